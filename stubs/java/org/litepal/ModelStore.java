// Small replacement of an SQLite object-storage library for this project.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Storage behind {@link LitePal} and {@link LitePalSupport}; not meant for the app itself. */
public final class ModelStore {
    private static final String DEFAULT_NAME = "litepal.db";
    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<String> readyTables = new HashSet<>();

    private ModelStore() {
    }

    static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null) {
            helper.close();
        }
        helper = null;
        readyTables.clear();
    }

    /** Inserts obj (rowId 0) or updates its row; returns the row id, or -1 on failure. */
    public static synchronized long save(LitePalSupport obj, long rowId) {
        try {
            Class<?> type = obj.getClass();
            SQLiteDatabase db = database();
            String table = tableFor(db, type);
            ContentValues values = new ContentValues();
            for (Field f : columns(type)) {
                put(values, f.getName(), f.get(obj));
            }
            if (rowId > 0) {
                int n = db.update(table, values, "id = ?", new String[] {String.valueOf(rowId)});
                if (n > 0) {
                    return rowId;
                }
            }
            return db.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    static synchronized <T> List<T> query(Class<T> type, String orderBy, String limit) {
        SQLiteDatabase db = database();
        String table = tableFor(db, type);
        List<Field> fields = columns(type);
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(table, null, null, null, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                T row = newInstance(type);
                for (Field f : fields) {
                    int col = c.getColumnIndex(f.getName());
                    if (col >= 0) {
                        read(c, col, f, row);
                    }
                }
                if (row instanceof LitePalSupport) {
                    setRowId((LitePalSupport) row, c.getLong(c.getColumnIndexOrThrow("id")));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read rows of " + type.getName(), e);
        }
        return rows;
    }

    private static SQLiteDatabase database() {
        if (helper == null) {
            if (appContext == null) {
                // If initialize was never called, this stub first tries the running application's
                // context through reflection. LitePal instead throws its own exception when its
                // application context is missing.
                appContext = currentApplication();
            }
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            // Only dbname is read from litepal.xml, and the schema version stays fixed at 1.
            // LitePal also reads the version and the mapping list from that file, and creates
            // tables only for the listed classes.
            helper = new SQLiteOpenHelper(appContext, databaseName(appContext), null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created on first use of each model class.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Reads dbname from assets/litepal.xml; falls back to litepal.db. */
    private static String databaseName(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "dbname".equalsIgnoreCase(parser.getName())) {
                    String name = parser.getAttributeValue(null, "value");
                    if (name != null && !name.trim().isEmpty()) {
                        name = name.trim();
                        return name.toLowerCase(Locale.ROOT).endsWith(".db") ? name : name + ".db";
                    }
                }
            }
        } catch (Exception ignored) {
            // No or unreadable litepal.xml: use the default name.
        }
        return DEFAULT_NAME;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Creates the class's table, or adds missing columns, the first time it is used. */
    private static String tableFor(SQLiteDatabase db, Class<?> type) {
        String table = type.getSimpleName().toLowerCase(Locale.ROOT);
        if (readyTables.contains(table)) {
            return table;
        }
        List<Field> fields = columns(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table
                + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameCol = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameCol).toLowerCase(Locale.ROOT));
            }
        }
        for (Field f : fields) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                // Columns are only ever added here. A column whose field was removed or retyped
                // stays as it is, whereas LitePal changes the schema when the version in
                // litepal.xml rises.
                db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + f.getName() + "\" "
                        + sqlType(f.getType()));
            }
        }
        readyTables.add(table);
        return table;
    }

    /** Storable fields declared below LitePalSupport; a field named id is left to the id column. */
    private static List<Field> columns(Class<?> type) {
        List<Field> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // A model's own id field is never read back here, so it stays at its default after a find.
        // LitePal fills a declared id field with the row id.
        seen.add("id");
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null
                        || !seen.add(f.getName().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    private static String sqlType(Class<?> t) {
        if (t == long.class || t == Long.class || t == int.class || t == Integer.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        // Fields of any other type are skipped, java.util.Date among them, so they are neither
        // stored nor restored. LitePal does store Date fields.
        return null;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Long) {
            values.put(key, (Long) v);
        } else if (v instanceof Integer) {
            values.put(key, (Integer) v);
        } else if (v instanceof Boolean) {
            values.put(key, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Double) {
            values.put(key, (Double) v);
        } else if (v instanceof Float) {
            values.put(key, (Float) v);
        } else {
            values.put(key, v.toString());
        }
    }

    private static void read(Cursor c, int col, Field f, Object row) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(col)) {
            if (!t.isPrimitive()) {
                f.set(row, null);
            }
            return;
        }
        if (t == long.class || t == Long.class) {
            f.set(row, c.getLong(col));
        } else if (t == int.class || t == Integer.class) {
            f.set(row, c.getInt(col));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(row, c.getLong(col) != 0);
        } else if (t == double.class || t == Double.class) {
            f.set(row, c.getDouble(col));
        } else if (t == float.class || t == Float.class) {
            f.set(row, c.getFloat(col));
        } else {
            f.set(row, c.getString(col));
        }
    }

    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        Constructor<T> ctor = type.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    private static void setRowId(LitePalSupport row, long id) throws ReflectiveOperationException {
        Field f = LitePalSupport.class.getDeclaredField("savedRowId");
        f.setAccessible(true);
        f.setLong(row, id);
    }
}
