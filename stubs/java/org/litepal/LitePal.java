// Stand-in for LitePal 3.x (org.litepal.LitePal): a small ORM over SQLite. Each model class (a
// LitePalSupport subclass) gets a real table of its own, named after the class, with an
// "id INTEGER PRIMARY KEY AUTOINCREMENT" column and one column per field (see crud.Tables), in
// databases/litepal.db of the app. assets/litepal.xml is not read.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Tables;

public class LitePal {

    public static void initialize(Context context) {
        Tables.open(context);
    }

    /** conditions[0] is the WHERE clause with ? marks, the rest are the values bound to them. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows of modelClass's table that match conditions (all rows without any). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.delete(modelClass, conditions);
    }
}
