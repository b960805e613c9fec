/*
 * Stand-in for LitePal's query builder (LitePal is not served by any registry).
 */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private String orderBy;

    FluentQuery() {
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /** Every row of the model's table, as model objects. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(Tables.ensure(modelClass), null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                models.add(Tables.read(cursor, modelClass));
            }
        }
        return models;
    }
}
