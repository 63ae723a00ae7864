// Stand-in for LitePal 3.x (org.litepal.crud.async.FindMultiExecutor): runs a FluentQuery.find on a
// background thread and hands the rows to the callback on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.litepal.FluentQuery;
import org.litepal.crud.callback.FindMultiCallback;

public class FindMultiExecutor<T> {
    private final FluentQuery query;
    private final Class<T> modelClass;

    public FindMultiExecutor(FluentQuery query, Class<T> modelClass) {
        this.query = query;
        this.modelClass = modelClass;
    }

    public void listen(FindMultiCallback<T> callback) {
        new Thread(() -> {
            List<T> list = query.find(modelClass);
            new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(list));
        }, "litepal-find").start();
    }
}
