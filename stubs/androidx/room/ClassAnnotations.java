// Stand-in for androidx.room:room-runtime (helper): reads Room's class-retention annotations.
package androidx.room;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's annotations (@Entity, @Query, ...) are kept only in the class file, not at run time, and
 * there is no annotation processor here. This reads them straight from a class's .class file:
 * for the class, each field and each method, annotation descriptor -> (element name -> value).
 * Values are String, Integer/Long/..., Boolean, String[] {enumType, name}, a class descriptor
 * String for class literals, or Object[] for arrays.
 */
final class ClassAnnotations {
    /** Key for the class itself; fields are "f:name", methods "m:name" + descriptor. */
    static final String CLASS_KEY = "class";

    private final Map<String, Map<String, Map<String, Object>>> byMember = new HashMap<>();

    private ClassAnnotations() {}

    static ClassAnnotations of(Class<?> type) {
        String resource = type.getName().replace('.', '/') + ".class";
        ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader() : ClassLoader.getSystemClassLoader();
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("Cannot read class file of " + type.getName());
            }
            ClassAnnotations result = new ClassAnnotations();
            result.parse(new DataInputStream(in));
            return result;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read class file of " + type.getName(), e);
        }
    }

    Map<String, Object> forClass(String annotationDescriptor) {
        return find(CLASS_KEY, annotationDescriptor);
    }

    Map<String, Object> forField(String fieldName, String annotationDescriptor) {
        return find("f:" + fieldName, annotationDescriptor);
    }

    Map<String, Object> forMethod(String name, String descriptor, String annotationDescriptor) {
        return find("m:" + name + descriptor, annotationDescriptor);
    }

    private Map<String, Object> find(String member, String annotationDescriptor) {
        Map<String, Map<String, Object>> annotations = byMember.get(member);
        return annotations == null ? null : annotations.get(annotationDescriptor);
    }

    // ---- class file parsing ----

    private Object[] pool;

    private void parse(DataInputStream in) throws IOException {
        if (in.readInt() != 0xCAFEBABE) {
            throw new IOException("not a class file");
        }
        in.readUnsignedShort();
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        pool = new Object[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: pool[i] = in.readUTF(); break;
                case 3: pool[i] = in.readInt(); break;
                case 4: pool[i] = in.readFloat(); break;
                case 5: pool[i] = in.readLong(); i++; break;
                case 6: pool[i] = in.readDouble(); i++; break;
                case 7: case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        in.readUnsignedShort(); // access
        in.readUnsignedShort(); // this
        in.readUnsignedShort(); // super
        int interfaces = in.readUnsignedShort();
        for (int i = 0; i < interfaces; i++) {
            in.readUnsignedShort();
        }
        int fields = in.readUnsignedShort();
        for (int i = 0; i < fields; i++) {
            in.readUnsignedShort();
            String name = (String) pool[in.readUnsignedShort()];
            in.readUnsignedShort();
            readAttributes(in, "f:" + name);
        }
        int methods = in.readUnsignedShort();
        for (int i = 0; i < methods; i++) {
            in.readUnsignedShort();
            String name = (String) pool[in.readUnsignedShort()];
            String descriptor = (String) pool[in.readUnsignedShort()];
            readAttributes(in, "m:" + name + descriptor);
        }
        readAttributes(in, CLASS_KEY);
    }

    private void readAttributes(DataInputStream in, String member) throws IOException {
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            String name = (String) pool[in.readUnsignedShort()];
            int length = in.readInt();
            if ("RuntimeInvisibleAnnotations".equals(name) || "RuntimeVisibleAnnotations".equals(name)) {
                int annotations = in.readUnsignedShort();
                Map<String, Map<String, Object>> target = byMember.computeIfAbsent(member, k -> new HashMap<>());
                for (int a = 0; a < annotations; a++) {
                    String type = (String) pool[in.readUnsignedShort()];
                    target.put(type, readAnnotationBody(in));
                }
            } else {
                in.skipBytes(length);
            }
        }
    }

    private Map<String, Object> readAnnotationBody(DataInputStream in) throws IOException {
        Map<String, Object> values = new HashMap<>();
        int pairs = in.readUnsignedShort();
        for (int p = 0; p < pairs; p++) {
            String name = (String) pool[in.readUnsignedShort()];
            values.put(name, readElementValue(in));
        }
        return values;
    }

    private Object readElementValue(DataInputStream in) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 'B': case 'C': case 'D': case 'F': case 'I': case 'J': case 'S': case 's':
                return pool[in.readUnsignedShort()];
            case 'Z':
                return ((Integer) pool[in.readUnsignedShort()]) != 0;
            case 'e':
                return new String[] {(String) pool[in.readUnsignedShort()], (String) pool[in.readUnsignedShort()]};
            case 'c':
                return pool[in.readUnsignedShort()];
            case '@':
                in.readUnsignedShort();
                return readAnnotationBody(in);
            case '[': {
                int n = in.readUnsignedShort();
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    items.add(readElementValue(in));
                }
                return items.toArray();
            }
            default:
                throw new IOException("bad element value tag " + (char) tag);
        }
    }

    // ---- descriptors ----

    static String descriptor(Class<?> type) {
        if (type.isArray()) {
            return type.getName().replace('.', '/');
        }
        if (type == void.class) return "V";
        if (type == boolean.class) return "Z";
        if (type == byte.class) return "B";
        if (type == char.class) return "C";
        if (type == short.class) return "S";
        if (type == int.class) return "I";
        if (type == long.class) return "J";
        if (type == float.class) return "F";
        if (type == double.class) return "D";
        return "L" + type.getName().replace('.', '/') + ";";
    }

    static String descriptor(java.lang.reflect.Method method) {
        StringBuilder sb = new StringBuilder("(");
        for (Class<?> p : method.getParameterTypes()) {
            sb.append(descriptor(p));
        }
        return sb.append(')').append(descriptor(method.getReturnType())).toString();
    }
}
