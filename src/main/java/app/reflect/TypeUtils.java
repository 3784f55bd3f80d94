/*
 * Reflection helpers that reduce a Type to its raw Class and recognize primitive, String and boxed
 * types.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    public static Class<?> toRawClass(Type type) {
        // Strips parameterization, so Map<String, List<Integer>> becomes Map.class; wildcards,
        // type variables and generic array types throw IllegalArgumentException.
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }

        return (Class<?>) type;
    }

    /**
     * True for primitives, String, Void and the eight boxed primitive classes; a null argument
     * throws NullPointerException at isPrimitive.
     */
    public static boolean isBasicType(Class<?> clz) {
        if (clz.isPrimitive()) return true;
        if (clz.equals(String.class)) return true;
        if (clz.equals(Integer.class)) return true;
        if (clz.equals(Long.class)) return true;
        if (clz.equals(Double.class)) return true;
        if (clz.equals(Float.class)) return true;
        if (clz.equals(Boolean.class)) return true;
        if (clz.equals(Short.class)) return true;
        if (clz.equals(Character.class)) return true;
        if (clz.equals(Byte.class)) return true;
        if (clz.equals(Void.class)) return true;
        return false;
    }

}
