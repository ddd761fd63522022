// Stand-in for androidx.room:room-runtime (helper): runs the methods of a @Dao interface.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements a DAO interface at run time from its @Insert / @Delete / @Query methods. Suspend
 * methods (last parameter a Continuation) run the statement on the calling thread and return the
 * result directly. Query parameters (":name") are matched to method parameters by order of first
 * appearance; a collection or array parameter expands to a list of placeholders.
 */
final class DaoHandler implements InvocationHandler {
    private static final Pattern NAMED_ARG = Pattern.compile(":(\\w+)");

    private final RoomDatabase database;
    private final ClassAnnotations annotations;
    private final Map<Class<?>, EntityInfo> entities;

    DaoHandler(RoomDatabase database, Class<?> daoType, Map<Class<?>, EntityInfo> entities) {
        this.database = database;
        this.annotations = ClassAnnotations.of(daoType);
        this.entities = entities;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "DAO proxy for " + method.getDeclaringClass().getName();
            }
        }
        Object[] params = args == null ? new Object[0] : args;
        Type resultType = method.getGenericReturnType();
        Class<?>[] paramTypes = method.getParameterTypes();
        boolean suspend = paramTypes.length > 0
                && "kotlin.coroutines.Continuation".equals(paramTypes[paramTypes.length - 1].getName());
        if (suspend) {
            resultType = continuationResultType(method.getGenericParameterTypes()[paramTypes.length - 1]);
            Object[] trimmed = new Object[params.length - 1];
            System.arraycopy(params, 0, trimmed, 0, trimmed.length);
            params = trimmed;
        }
        String descriptor = ClassAnnotations.descriptor(method);
        Object result;
        Map<String, Object> query = annotations.forMethod(method.getName(), descriptor, "Landroidx/room/Query;");
        Map<String, Object> insert = annotations.forMethod(method.getName(), descriptor, "Landroidx/room/Insert;");
        Map<String, Object> delete = annotations.forMethod(method.getName(), descriptor, "Landroidx/room/Delete;");
        if (query != null) {
            result = query((String) query.get("value"), params, resultType);
        } else if (insert != null) {
            Object strategy = insert.get("onConflict");
            result = insert(params, strategy == null ? 3 : (Integer) strategy, resultType);
        } else if (delete != null) {
            result = delete(params, resultType);
        } else {
            // Room also runs @Update, @Upsert, @RawQuery and @Transaction methods, but here they
            // throw.
            throw new UnsupportedOperationException("No Room annotation on " + method);
        }
        if (suspend && result == null && isUnit(resultType)) {
            return kotlin.Unit.INSTANCE;
        }
        return result;
    }

    private static Type continuationResultType(Type continuation) {
        if (continuation instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) continuation).getActualTypeArguments()[0];
            if (arg instanceof WildcardType) {
                Type[] lower = ((WildcardType) arg).getLowerBounds();
                return lower.length > 0 ? lower[0] : ((WildcardType) arg).getUpperBounds()[0];
            }
            return arg;
        }
        return Object.class;
    }

    private static boolean isUnit(Type type) {
        return type == void.class || type == Void.class || type == kotlin.Unit.class;
    }

    // ---- @Insert / @Delete ----

    private static List<Object> flatten(Object[] params) {
        List<Object> items = new ArrayList<>();
        for (Object param : params) {
            if (param == null) {
                continue;
            }
            if (param.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(param); i++) {
                    items.add(Array.get(param, i));
                }
            } else if (param instanceof Collection) {
                items.addAll((Collection<?>) param);
            } else {
                items.add(param);
            }
        }
        return items;
    }

    private EntityInfo entityOf(Object item) {
        EntityInfo info = entities.get(item.getClass());
        if (info == null) {
            throw new IllegalArgumentException(item.getClass().getName() + " is not an entity of this database");
        }
        return info;
    }

    private Object insert(Object[] params, int onConflict, Type resultType) {
        int conflict;
        switch (onConflict) {
            case 1: conflict = SQLiteDatabase.CONFLICT_REPLACE; break;
            case 2: conflict = SQLiteDatabase.CONFLICT_ROLLBACK; break;
            case 4: conflict = SQLiteDatabase.CONFLICT_FAIL; break;
            case 5: conflict = SQLiteDatabase.CONFLICT_IGNORE; break;
            default: conflict = SQLiteDatabase.CONFLICT_ABORT; break;
        }
        SQLiteDatabase db = database.writableDatabase();
        List<Long> ids = new ArrayList<>();
        db.beginTransaction();
        try {
            for (Object item : flatten(params)) {
                EntityInfo info = entityOf(item);
                long rowId = db.insertWithOnConflict(info.table, null, info.toValues(item), conflict);
                if (rowId == -1 && conflict != SQLiteDatabase.CONFLICT_IGNORE) {
                    throw new android.database.SQLException("Insert into " + info.table + " failed");
                }
                ids.add(rowId);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (resultType == long.class || resultType == Long.class) {
            return ids.isEmpty() ? -1L : ids.get(0);
        }
        if (resultType == long[].class) {
            long[] array = new long[ids.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = ids.get(i);
            }
            return array;
        }
        if (resultType instanceof ParameterizedType) {
            return ids;
        }
        return null;
    }

    private Object delete(Object[] params, Type resultType) {
        SQLiteDatabase db = database.writableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object item : flatten(params)) {
                EntityInfo info = entityOf(item);
                Object key = info.primaryKeyValue(item);
                count += db.delete(info.table, "`" + info.primaryKeyColumn + "` = ?",
                        new String[] {String.valueOf(key)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return resultType == int.class || resultType == Integer.class ? (Object) count : null;
    }

    // ---- @Query ----

    private Object query(String sql, Object[] params, Type resultType) {
        Map<String, Object> byName = new LinkedHashMap<>();
        Matcher names = NAMED_ARG.matcher(sql);
        while (names.find()) {
            // Parameters are matched to names by order of first appearance in the SQL, not by
            // parameter name as in Room. For example, "x = :b AND y = :a" binds the first method
            // parameter to :b.
            if (!byName.containsKey(names.group(1)) && byName.size() < params.length) {
                byName.put(names.group(1), params[byName.size()]);
            }
        }
        List<Object> bindArgs = new ArrayList<>();
        StringBuffer expanded = new StringBuffer();
        Matcher m = NAMED_ARG.matcher(sql);
        while (m.find()) {
            Object value = byName.get(m.group(1));
            List<Object> values = value == null ? null : flattenValue(value);
            StringBuilder placeholders = new StringBuilder();
            if (values == null) {
                placeholders.append('?');
                bindArgs.add(null);
            } else {
                for (int i = 0; i < values.size(); i++) {
                    placeholders.append(i == 0 ? "?" : ",?");
                }
                bindArgs.addAll(values);
            }
            m.appendReplacement(expanded, placeholders.toString());
        }
        m.appendTail(expanded);
        String finalSql = expanded.toString();
        String verb = finalSql.trim().split("\\s+")[0].toUpperCase(java.util.Locale.ROOT);
        if (verb.equals("SELECT") || verb.equals("WITH")) {
            return select(finalSql, bindArgs, resultType);
        }
        SQLiteStatement statement = database.writableDatabase().compileStatement(finalSql);
        try {
            bind(statement, bindArgs);
            int changed = statement.executeUpdateDelete();
            return resultType == int.class || resultType == Integer.class ? (Object) changed : null;
        } finally {
            statement.close();
        }
    }

    private static List<Object> flattenValue(Object value) {
        List<Object> values = new ArrayList<>();
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else if (value.getClass().isArray() && !(value instanceof byte[])) {
            for (int i = 0; i < Array.getLength(value); i++) {
                values.add(Array.get(value, i));
            }
        } else {
            values.add(value);
        }
        return values;
    }

    private static void bind(SQLiteStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            int index = i + 1;
            if (arg == null) {
                statement.bindNull(index);
            } else if (arg instanceof Boolean) {
                statement.bindLong(index, ((Boolean) arg) ? 1 : 0);
            } else if (arg instanceof Float || arg instanceof Double) {
                statement.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                statement.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof byte[]) {
                statement.bindBlob(index, (byte[]) arg);
            } else {
                statement.bindString(index, arg.toString());
            }
        }
    }

    private Object select(String sql, List<Object> bindArgs, Type resultType) {
        String[] selectionArgs = new String[bindArgs.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            Object arg = bindArgs.get(i);
            // Every SELECT argument is bound as text, unlike Room, which binds numbers as integers
            // and byte arrays as blobs.
            selectionArgs[i] = arg == null ? null : arg instanceof Boolean ? (((Boolean) arg) ? "1" : "0") : arg.toString();
        }
        boolean list = resultType instanceof ParameterizedType
                && Collection.class.isAssignableFrom((Class<?>) ((ParameterizedType) resultType).getRawType());
        Type element = list ? ((ParameterizedType) resultType).getActualTypeArguments()[0] : resultType;
        if (element instanceof WildcardType) {
            element = ((WildcardType) element).getUpperBounds()[0];
        }
        Class<?> elementClass = element instanceof Class ? (Class<?>) element
                : (Class<?>) ((ParameterizedType) element).getRawType();
        EntityInfo entity = entities.get(elementClass);
        List<Object> rows = new ArrayList<>();
        try (Cursor cursor = database.writableDatabase().rawQuery(sql, selectionArgs)) {
            while (cursor.moveToNext()) {
                rows.add(entity != null ? entity.fromCursor(cursor) : EntityInfo.read(cursor, 0, elementClass));
                if (!list) {
                    break;
                }
            }
        }
        if (list) {
            return rows;
        }
        return rows.isEmpty() ? null : rows.get(0);
    }
}
