// Stand-in for LitePal 3.x (org.litepal.crud.LitePalSupport): the base of model classes. save()
// inserts the object as a row of its class's table (creating the table on first use), or updates
// its row if the object was saved or loaded before.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        SQLiteDatabase db = Tables.db(getClass());
        String table = Tables.name(getClass());
        if (baseObjId > 0) {
            return db.update(table, Tables.values(this), "id=?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, Tables.values(this));
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }
}
