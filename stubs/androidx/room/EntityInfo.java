// Stand-in for androidx.room:room-runtime (helper): table mapping of an @Entity class.
package androidx.room;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One @Entity class: its table, its columns (one per field) and how rows become objects. */
final class EntityInfo {
    final Class<?> type;
    final String table;
    final List<Field> fields = new ArrayList<>();
    final List<String> columns = new ArrayList<>();
    Field primaryKey;
    String primaryKeyColumn;
    boolean autoGenerate;

    EntityInfo(Class<?> type) {
        this.type = type;
        ClassAnnotations annotations = ClassAnnotations.of(type);
        Map<String, Object> entity = annotations.forClass("Landroidx/room/Entity;");
        Object tableName = entity == null ? null : entity.get("tableName");
        this.table = tableName == null || "".equals(tableName) ? type.getSimpleName() : (String) tableName;
        // Only fields declared on this class become columns; Room also maps fields inherited from
        // superclasses.
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                    || annotations.forField(field.getName(), "Landroidx/room/Ignore;") != null) {
                continue;
            }
            field.setAccessible(true);
            Map<String, Object> columnInfo = annotations.forField(field.getName(), "Landroidx/room/ColumnInfo;");
            Object name = columnInfo == null ? null : columnInfo.get("name");
            String column = name == null || "[field-name]".equals(name) || "".equals(name) ? field.getName() : (String) name;
            fields.add(field);
            columns.add(column);
            Map<String, Object> pk = annotations.forField(field.getName(), "Landroidx/room/PrimaryKey;");
            if (pk != null) {
                primaryKey = field;
                primaryKeyColumn = column;
                autoGenerate = Boolean.TRUE.equals(pk.get("autoGenerate"));
            }
        }
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table).append("` (");
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append('`').append(columns.get(i)).append("` ").append(sqlType(field.getType()));
            if (field == primaryKey) {
                sql.append(" PRIMARY KEY");
                if (autoGenerate) {
                    sql.append(" AUTOINCREMENT");
                }
            }
            // Only primitive fields get NOT NULL here; Room also adds it for fields marked
            // @NonNull.
            if (field.getType().isPrimitive()) {
                sql.append(" NOT NULL");
            }
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return "INTEGER";
    }

    /** Column values of an object; an auto-generated key left at 0 is omitted so SQLite assigns it. */
    ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                Object value = field.get(entity);
                if (field == primaryKey && autoGenerate && (value == null || ((Number) value).longValue() == 0)) {
                    continue;
                }
                put(values, columns.get(i), value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    Object primaryKeyValue(Object entity) {
        try {
            return primaryKey.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /** Builds an object from the cursor's current row, through the constructor taking every column. */
    Object fromCursor(Cursor cursor) {
        Object[] args = new Object[fields.size()];
        for (int i = 0; i < fields.size(); i++) {
            int index = cursor.getColumnIndex(columns.get(i));
            args[i] = index < 0 ? defaultValue(fields.get(i).getType()) : read(cursor, index, fields.get(i).getType());
        }
        try {
            Constructor<?> all = findConstructor();
            if (all != null) {
                return all.newInstance(args);
            }
            Constructor<?> empty = type.getDeclaredConstructor();
            empty.setAccessible(true);
            Object entity = empty.newInstance();
            for (int i = 0; i < fields.size(); i++) {
                fields.get(i).set(entity, args[i]);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName() + " from a row", e);
        }
    }

    private Constructor<?> findConstructor() {
        outer:
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            // The constructor is matched by parameter types in field order; Room matches
            // constructor parameters by name.
            if (params.length != fields.size()) {
                continue;
            }
            for (int i = 0; i < params.length; i++) {
                if (params[i] != fields.get(i).getType()) {
                    continue outer;
                }
            }
            c.setAccessible(true);
            return c;
        }
        return null;
    }

    static Object read(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) {
            return defaultValue(t);
        }
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == short.class || t == Short.class) return cursor.getShort(index);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == byte[].class) return cursor.getBlob(index);
        return cursor.getString(index);
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == long.class) return 0L;
        if (t == double.class) return 0d;
        if (t == float.class) return 0f;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == char.class) return (char) 0;
        return 0;
    }
}
