/*
 * Wraps Java reflection lookups, reads, writes and calls so that the usual checked failures come
 * back as null, false or a silent no-op instead of exceptions. Callers first look up a Field or
 * Method on a class, then pass it with a target object to getValue, setValue or invokeMethod; only
 * invokeMethod accepts a null member, returning null for it.
 */
package co.ralverio.android.sdk.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {
    private static final String TAG = "ReflectionUtils";

    public static Field getField(Class clazz, String fieldName) {
        Field field;
        try {
            // getDeclaredField finds only fields declared on clazz itself, not inherited ones;
            // making it accessible lets later reads and writes reach private fields.
            field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (NoSuchFieldException ignore) {
            return null;
        }
        return field;
    }

    public static Method getMethod(Class clazz, String methodName) {
        Method mymethod = null;
        // getMethods lists public methods, inherited ones included, and the first name match wins
        // whatever its parameters, so overloaded names are ambiguous.
        Method[] methods = clazz.getMethods();
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                mymethod = method;
                mymethod.setAccessible(true);
                break;
            }
        }
        return mymethod;
    }

    public static Object getValue(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException ignore) {
            return null;
        }
    }

    public static Object invokeMethod(Object object, Method method, Object... args) {
        if (method == null) {
            return null;
        }

        try {
            // InvocationTargetException wraps an exception thrown by the called method itself;
            // both failures return null, the same as a method that legitimately returns null.
            return method.invoke(object, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.d(TAG, "Can't invoke method using reflection", e);
            return null;
        }
    }

    public static boolean isClass(String className) {
        try {
            // Class.forName also initializes the class when it is found.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    public static void setValue(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException ignore) {
        }
    }
}
