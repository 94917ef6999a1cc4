package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for agraham's Reflection library: methods and fields of Target by name. Types are
 * class names, a primitive spelled "java.lang.int" and so on.
 */
public class Reflection {
    public Object Target;

    private static Class<?> type(String name) throws ClassNotFoundException {
        // Only int, float and boolean map to primitives here. agraham's library also maps the
        // other primitive names, such as java.lang.long and java.lang.double.
        return switch (name) {
            case "java.lang.int" -> int.class;
            case "java.lang.float" -> float.class;
            case "java.lang.boolean" -> boolean.class;
            default -> Class.forName(name);
        };
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] types = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++)
            types[i] = type(names[i]);
        return types;
    }

    private Object run(String method, Object[] args, Class<?>[] types) throws Exception {
        Method m = Target.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(Target, args);
    }

    public Object RunMethod(String method) throws Exception {
        return run(method, new Object[0], new Class<?>[0]);
    }

    /** The argument is given as text, and converted to its type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = type(type);
        return run(method, new Object[] {t == int.class ? Integer.valueOf(arg) : t == float.class ? Float.valueOf(arg)
                : t == boolean.class ? Boolean.valueOf(arg) : arg}, new Class<?>[] {t});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return run(method, args, types(types));
    }

    public Object GetField(String field) throws Exception {
        for (Class<?> c = Target.getClass(); ; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null)
                    throw e;
            }
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        return Class.forName(className).getConstructor(types(types)).newInstance(args);
    }
}
