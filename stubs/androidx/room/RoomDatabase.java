// Stand-in for androidx.room:room-runtime (RoomDatabase): only the members this project calls.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of @Database classes, backed by an Android SQLite database file. Tables are created from the
 * @Database entities; DAO getters return run-time implementations of the @Dao interfaces.
 */
public abstract class RoomDatabase {
    private SQLiteOpenHelper openHelper;
    private Map<Class<?>, EntityInfo> entities;
    private final Map<Class<?>, Object> daos = new HashMap<>();

    public RoomDatabase() {
    }

    void init(SQLiteOpenHelper helper, Map<Class<?>, EntityInfo> entities) {
        this.openHelper = helper;
        this.entities = entities;
    }

    SQLiteDatabase writableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public boolean isOpen() {
        // Unlike Room, which reports false until the database has first been opened, this opens
        // the file to answer.
        return openHelper != null && openHelper.getWritableDatabase().isOpen();
    }

    public void close() {
        if (openHelper != null) {
            openHelper.close();
        }
    }

    /**
     * The one implementation of a DAO interface for this database. Called by the generated
     * implementation of each abstract DAO getter; not meant for app code.
     */
    public final synchronized Object obtainDao(Class<?> daoType) {
        Object dao = daos.get(daoType);
        if (dao == null) {
            dao = Proxy.newProxyInstance(daoType.getClassLoader(), new Class<?>[] {daoType},
                    new DaoHandler(this, daoType, entities));
            daos.put(daoType, dao);
        }
        return dao;
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Opens (creating if needed) the database file and returns the database object. */
        public T build() {
            ClassAnnotations annotations = ClassAnnotations.of(klass);
            Map<String, Object> database = annotations.forClass("Landroidx/room/Database;");
            if (database == null) {
                throw new IllegalArgumentException(klass.getName() + " is not annotated with @Database");
            }
            Map<Class<?>, EntityInfo> entities = new LinkedHashMap<>();
            Object[] entityDescriptors = (Object[]) database.get("entities");
            if (entityDescriptors != null) {
                for (Object descriptor : entityDescriptors) {
                    Class<?> entityClass = classForDescriptor((String) descriptor, klass.getClassLoader());
                    entities.put(entityClass, new EntityInfo(entityClass));
                }
            }
            Object versionValue = database.get("version");
            int version = versionValue == null ? 1 : (Integer) versionValue;
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (EntityInfo entity : entities.values()) {
                        db.execSQL(entity.createTableSql());
                    }
                }

                // When the version rises without migrations, Room throws IllegalStateException
                // unless destructive fallback was asked for on the builder; this stub always drops
                // and recreates.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // No migrations are known here, so the tables are rebuilt empty.
                    for (EntityInfo entity : entities.values()) {
                        db.execSQL("DROP TABLE IF EXISTS `" + entity.table + "`");
                    }
                    onCreate(db);
                }
            };
            T instance = DatabaseImplWriter.newInstance(klass);
            instance.init(helper, entities);
            return instance;
        }

        private static Class<?> classForDescriptor(String descriptor, ClassLoader loader) {
            String name = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
            try {
                return Class.forName(name, false, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Entity class not found: " + name, e);
            }
        }
    }
}
