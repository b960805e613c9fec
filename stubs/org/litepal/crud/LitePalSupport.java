/*
 * Stand-in for LitePal's model base class (LitePal is not served by any registry).
 */
package org.litepal.crud;

import org.litepal.LitePal;
import org.litepal.Tables;

public class LitePalSupport {

    /** Inserts the model, or updates its row once it has an id; fills in the id on insert. */
    public boolean save() {
        try {
            String table = Tables.ensure(getClass());
            long id = Tables.getId(this);
            if (id > 0) {
                return LitePal.getDatabase().update(table, Tables.values(this), "id = ?",
                        new String[]{String.valueOf(id)}) > 0;
            }
            id = LitePal.getDatabase().insert(table, null, Tables.values(this));
            if (id < 0) {
                return false;
            }
            Tables.setId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
