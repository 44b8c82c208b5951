/*
 * Turns an a_2 value into a HashSet, reading each element with JsonValueReader as the declared
 * element type. Any other source class, including subclasses, yields null, and from must not be
 * null.
 */
package com.obrodex.tuzhuanzhuan;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a_2;

public final class SetTypeAdapter implements TypeAdapterFactory {
    @Override
    public final boolean supports(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

    @Override
    public final Object convertToSet(Object from, Type toType) {
        if (!from.getClass().equals(a_2.class)) return null;
        a_2 set = (a_2) from;
        Set<Object> newSet = new HashSet<>();
        Type setType = Object.class;
        // A raw Set has no type argument, so elements are read as Object. Equal read results
        // collapse into one set entry.
        if (toType instanceof ParameterizedType) setType = ((ParameterizedType) toType).getActualTypeArguments()[0];
        for (int i = 0; i < set.a(); i++) {
            newSet.add(JsonValueReader.read(set.a(i),setType));
        }
        return newSet;
    }
}
