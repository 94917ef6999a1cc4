/*
 * Resolves calls by reflection over public members. RunMethod keeps the methods of that name whose
 * static-ness matches the mode, then invokes the first whose parameter count and boxed types
 * accept the arguments. setObject clears static mode, so InitializeStatic sets the flag after
 * calling it.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Stand-in for B4A's JavaObject: calls the wrapped object's (or, after InitializeStatic, the
 * class's) methods by name, the overload chosen by the number and types of the arguments.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean isStatic;

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        isStatic = true;
    }

    public void InitializeContext(BA ba) {
        setObject(ba.context);
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Constructor<?> c = (Constructor<?>) match(Class.forName(className).getConstructors(), args);
        setObject(c.newInstance(args));
    }

    @Override
    public void setObject(Object object) {
        super.setObject(object);
        isStatic = false;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Class<?> c = isStatic ? (Class<?>) getObject() : getObject().getClass();
        java.util.List<Method> named = new java.util.ArrayList<>();
        for (Method m : c.getMethods())
            if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) == isStatic)
                named.add(m);
        Method m = (Method) match(named.toArray(new Method[0]), args);
        m.setAccessible(true);
        return m.invoke(isStatic ? null : getObject(), args);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    public Object GetField(String field) throws Exception {
        return (isStatic ? (Class<?>) getObject() : getObject().getClass()).getField(field).get(isStatic ? null : getObject());
    }

    private static Executable match(Executable[] candidates, Object[] args) throws NoSuchMethodException {
        next:
        for (Executable e : candidates) {
            Class<?>[] types = e.getParameterTypes();
            if (types.length != args.length)
                continue;
            for (int i = 0; i < types.length; i++)
                if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i]))
                    continue next;
            return e;
        }
        throw new NoSuchMethodException("No method matches " + args.length + " arguments.");
    }

    private static Class<?> box(Class<?> t) {
        return !t.isPrimitive() ? t : t == int.class ? Integer.class : t == boolean.class ? Boolean.class
                : t == float.class ? Float.class : t == long.class ? Long.class : t == double.class ? Double.class : Object.class;
    }
}
