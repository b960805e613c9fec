/*
 * Stand-in for LitePal's table mapping (LitePal is not served by any registry): one table per
 * model class, named after it, with an id column and a column per field of a plain type.
 */
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class Tables {
    private Tables() {
    }

    /** Creates the model's table if needed and returns its name. */
    public static String ensure(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return table;
    }

    /** The fields stored as columns: plain-typed, not static or transient, and not id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.getName().equals("id")
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Only String, int, long, boolean, double and float, with their wrappers, map to a column type
     * here; any other type gets null, so columns leaves that field out and it is neither stored
     * nor read back, unlike LitePal, which also stores fields such as short, char and
     * java.util.Date.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    public static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            String column = field.getName().toLowerCase();
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                values.put(column, value.toString());
            } else {
                values.put(column, (String) value);
            }
        }
        return values;
    }

    public static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else {
                    field.set(model, cursor.getFloat(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
    }

    /** The model's id, 0 when it has none yet. */
    public static long getId(Object model) throws IllegalAccessException {
        Field field = idField(model.getClass());
        Object value = field == null ? null : field.get(model);
        return value == null ? 0 : ((Number) value).longValue();
    }

    public static void setId(Object model, long id) throws IllegalAccessException {
        Field field = idField(model.getClass());
        if (field == null) {
            return;
        }
        Class<?> type = field.getType();
        field.set(model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            }
        }
        return null;
    }
}
