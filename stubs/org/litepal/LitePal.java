/*
 * Stand-in for LitePal (not served by any registry): a small ORM on Android's SQLite. A model's
 * table holds its fields; every value goes in as an SQL parameter.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LitePal {
    private static Context appContext;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    /** Must run before the first query; App.onCreate calls it. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            // The file name is fixed here, whereas LitePal reads the database name from
            // litepal.xml.
            database = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** A query sorted by the given order clause, e.g. "id desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(Tables.ensure(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }
}
