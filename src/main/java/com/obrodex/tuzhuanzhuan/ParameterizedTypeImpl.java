/*
 * Value holder for a generic type built from its type arguments, owner type and raw type, which
 * the three getters return unchanged.
 */
package com.obrodex.tuzhuanzhuan;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] typeArguments;
    public final Type ownerType;
    public final Type rawType;

    public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType) {
        this.typeArguments = typeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments()  {
        return typeArguments;
    }

    @Override
    public Type getOwnerType()  {
        return ownerType;
    }

    @Override
    public Type getRawType()  {
        return rawType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The exact class check means that any other ParameterizedType implementation, including
        // the JDK's own, never compares equal, even for the same type.
        if (obj == null || ParameterizedTypeImpl.class != obj.getClass()) {
            return false;
        }

        ParameterizedTypeImpl that = (ParameterizedTypeImpl) obj;

        // Arrays.equals and the null checks let a null argument array, owner or raw type match
        // only another null.
        return Arrays.equals(typeArguments, that.typeArguments)
                && (ownerType != null ? ownerType.equals(that.ownerType) : that.ownerType == null)
                && (rawType != null ? rawType.equals(that.rawType) : that.rawType == null);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the factor 31, so equal objects hash
        // alike; a null field counts as 0.
        int result = typeArguments != null ? Arrays.hashCode(typeArguments) : 0;
        result = 31 * result + (ownerType != null ? ownerType.hashCode() : 0);
        result = 31 * result + (rawType != null ? rawType.hashCode() : 0);
        return result;
    }

}
