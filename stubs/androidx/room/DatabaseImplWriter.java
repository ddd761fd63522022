// Stand-in for androidx.room:room-runtime (helper): makes the concrete subclass of an @Database class.
package androidx.room;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's annotation processor normally writes "<Database>_Impl". Here the same class is written as
 * bytecode at run time: a public no-argument constructor, and for every abstract no-argument method
 * returning an interface (a DAO getter) a body "return (Dao) obtainDao(Dao.class)".
 */
final class DatabaseImplWriter {
    private DatabaseImplWriter() {}

    static <T extends RoomDatabase> T newInstance(Class<T> databaseClass) {
        List<Method> daoGetters = new ArrayList<>();
        Map<String, Method> seen = new LinkedHashMap<>();
        for (Class<?> c = databaseClass; c != null && c != RoomDatabase.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                String key = m.getName() + ClassAnnotations.descriptor(m);
                if (seen.containsKey(key)) {
                    continue;
                }
                seen.put(key, m);
                // Room also accepts an abstract class as a DAO, but only interface-returning
                // getters are implemented here.
                if (Modifier.isAbstract(m.getModifiers()) && m.getParameterCount() == 0 && m.getReturnType().isInterface()) {
                    daoGetters.add(m);
                }
            }
        }
        String implName = databaseClass.getName() + "_Impl";
        byte[] bytes = write(implName.replace('.', '/'), databaseClass.getName().replace('.', '/'), daoGetters);
        ClassLoader parent = databaseClass.getClassLoader();
        // Unlike Room's _Impl, which is loaded in the database's own package, this class is
        // defined in a new loader and so lands in a different runtime package. Package-private
        // getters are then not overridden and stay abstract, and a package-private superclass
        // constructor cannot be called.
        Class<?> impl = new ClassLoader(parent) {
            Class<?> define() {
                return defineClass(implName, bytes, 0, bytes.length);
            }
        }.define();
        try {
            return databaseClass.cast(impl.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + implName, e);
        }
    }

    private static final class Pool {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        final Map<String, Integer> cache = new LinkedHashMap<>();
        int next = 1;

        int utf8(String s) throws IOException {
            Integer index = cache.get("U" + s);
            if (index != null) return index;
            out.writeByte(1);
            out.writeUTF(s);
            cache.put("U" + s, next);
            return next++;
        }

        int classRef(String internalName) throws IOException {
            Integer index = cache.get("C" + internalName);
            if (index != null) return index;
            int name = utf8(internalName);
            out.writeByte(7);
            out.writeShort(name);
            cache.put("C" + internalName, next);
            return next++;
        }

        int methodRef(String owner, String name, String descriptor) throws IOException {
            int ownerIndex = classRef(owner);
            int nameIndex = utf8(name);
            int descIndex = utf8(descriptor);
            out.writeByte(12);
            out.writeShort(nameIndex);
            out.writeShort(descIndex);
            int nameAndType = next++;
            out.writeByte(10);
            out.writeShort(ownerIndex);
            out.writeShort(nameAndType);
            return next++;
        }
    }

    private static byte[] write(String implName, String superName, List<Method> daoGetters) {
        try {
            Pool pool = new Pool();
            int thisClass = pool.classRef(implName);
            int superClass = pool.classRef(superName);
            int superInit = pool.methodRef(superName, "<init>", "()V");
            int code = pool.utf8("Code");
            int init = pool.utf8("<init>");
            int voidDesc = pool.utf8("()V");
            int obtainDao = pool.methodRef("androidx/room/RoomDatabase", "obtainDao", "(Ljava/lang/Class;)Ljava/lang/Object;");

            ByteArrayOutputStream methodBytes = new ByteArrayOutputStream();
            DataOutputStream methods = new DataOutputStream(methodBytes);
            // public <init>() { super(); }
            writeMethod(methods, init, voidDesc, code, 1, new byte[] {
                    0x2a, (byte) 0xb7, (byte) (superInit >> 8), (byte) superInit, (byte) 0xb1});
            for (Method getter : daoGetters) {
                int name = pool.utf8(getter.getName());
                int desc = pool.utf8(ClassAnnotations.descriptor(getter));
                int dao = pool.classRef(getter.getReturnType().getName().replace('.', '/'));
                // aload_0; ldc_w Dao.class; invokevirtual obtainDao; checkcast Dao; areturn
                writeMethod(methods, name, desc, code, 2, new byte[] {
                        0x2a,
                        0x13, (byte) (dao >> 8), (byte) dao,
                        (byte) 0xb6, (byte) (obtainDao >> 8), (byte) obtainDao,
                        (byte) 0xc0, (byte) (dao >> 8), (byte) dao,
                        (byte) 0xb0});
            }

            ByteArrayOutputStream classBytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(classBytes);
            out.writeInt(0xCAFEBABE);
            out.writeShort(0);
            out.writeShort(52);
            out.writeShort(pool.next);
            pool.out.flush();
            out.write(pool.bytes.toByteArray());
            out.writeShort(0x0021); // public super
            out.writeShort(thisClass);
            out.writeShort(superClass);
            out.writeShort(0); // interfaces
            out.writeShort(0); // fields
            // Room's generated _Impl also overrides createOpenHelper, createInvalidationTracker
            // and clearAllTables. Here only the constructor and the DAO getters are written.
            out.writeShort(1 + daoGetters.size());
            methods.flush();
            out.write(methodBytes.toByteArray());
            out.writeShort(0); // attributes
            out.flush();
            return classBytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeMethod(DataOutputStream out, int name, int descriptor, int codeAttr, int maxStack,
            byte[] code) throws IOException {
        out.writeShort(0x0001); // public
        out.writeShort(name);
        out.writeShort(descriptor);
        out.writeShort(1);
        out.writeShort(codeAttr);
        out.writeInt(12 + code.length);
        out.writeShort(maxStack);
        out.writeShort(1); // max locals: this
        out.writeInt(code.length);
        out.write(code);
        out.writeShort(0); // exception table
        out.writeShort(0); // attributes
    }
}
