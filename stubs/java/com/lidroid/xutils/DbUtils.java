// Stand-in for xUtils 2 (com.lidroid.xutils, not served by the registry): a small SQLite object store, only the members this app calls.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores plain objects in SQLite: one table per class (its name with '.' as '_'), one column per instance field of a
 * simple type; an int/long field named "id" or "_id" is the auto-increment key, filled in by save.
 */
public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private final SQLiteDatabase db;

    private DbUtils(DaoConfig config) {
        db = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
        // Here only the stored version number is rewritten and the existing tables and rows are
        // kept. xUtils, when a non-zero stored version differs, calls the config's upgrade
        // listener or, without one, drops every table.
        if (db.getVersion() != config.dbVersion) db.setVersion(config.dbVersion);
    }

    public static synchronized DbUtils create(DaoConfig config) {
        DbUtils utils = INSTANCES.get(config.dbName);
        if (utils == null) {
            utils = new DbUtils(config);
            INSTANCES.put(config.dbName, utils);
        }
        return utils;
    }

    private static String table(Class<?> type) {
        return "\"" + type.getName().replace('.', '_') + "\"";
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            // Fields of any other type, such as java.util.Date or byte[], are silently left out of
            // the table and never stored here. xUtils maps such types through its column
            // converters.
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static boolean isId(Field f) {
        return (f.getName().equals("id") || f.getName().equals("_id"))
                && (f.getType() == int.class || f.getType() == Integer.class || f.getType() == long.class || f.getType() == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    public void createTableIfNotExist(Class<?> type) throws DbException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type)).append(" (");
        boolean first = true;
        boolean hasId = false;
        for (Field f : columns(type)) {
            if (!first) sql.append(", ");
            first = false;
            sql.append('"').append(f.getName()).append("\" ");
            if (isId(f) && !hasId) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                hasId = true;
            } else {
                sql.append(sqlType(f.getType()));
            }
        }
        sql.append(')');
        try {
            db.execSQL(sql.toString());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void save(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : columns(entity.getClass())) {
                Object v = f.get(entity);
                if (isId(f) && idField == null) {
                    idField = f;
                    if (v == null || ((Number) v).longValue() == 0) continue;
                }
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number && !(v instanceof Double) && !(v instanceof Float)) values.put(f.getName(), ((Number) v).longValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).doubleValue());
                else values.put(f.getName(), v.toString());
            }
            long rowId = db.insertOrThrow(table(entity.getClass()), null, values);
            // Writing the new row id back into the entity is what xUtils does only in
            // saveBindingId. Its plain save leaves the id field as it was.
            if (idField != null) {
                Class<?> t = idField.getType();
                if (t == int.class || t == Integer.class) idField.set(entity, (int) rowId);
                else idField.set(entity, rowId);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> type) throws DbException {
        // A missing table is created here, so the result is an empty list. xUtils returns null
        // from findAll when the table does not exist yet.
        createTableIfNotExist(type);
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(table(type), null, null, null, null, null, null)) {
            List<Field> fields = columns(type);
            while (c.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(item, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(item, c.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
                    else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
                    else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
                }
                list.add(item);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return list;
    }

    public void deleteAll(Class<?> type) throws DbException {
        createTableIfNotExist(type);
        try {
            db.delete(table(type), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public static class DaoConfig {
        final Context context;
        String dbName = "xUtils.db";
        int dbVersion = 1;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public void setDbName(String dbName) { this.dbName = dbName; }

        public void setDbVersion(int dbVersion) { this.dbVersion = dbVersion; }
    }
}
