// Stand-in for LitePal 3.x (org.litepal.FluentQuery): a query built by LitePal.where.
package org.litepal;

import java.util.List;

import org.litepal.crud.Tables;
import org.litepal.crud.async.FindMultiExecutor;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(modelClass, conditions);
    }

    /** Runs find on a background thread once a callback is given to listen. */
    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(this, modelClass);
    }
}
