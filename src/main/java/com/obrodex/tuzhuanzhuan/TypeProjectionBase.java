/*
 * Gives type projections value semantics. Two Member2 values are equal when their star flag,
 * projection kind and type all match.
 */
package com.obrodex.tuzhuanzhuan;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjectionBase implements Member2 {
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Member2)) return false;

        if (isStarProjection() != ((Member2)other).isStarProjection()) return false;
        if (projectionKind() != ((Member2)other).projectionKind()) return false;
        if (!getType().equals(((Member2)other).getType())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = projectionKind().hashCode();
        // Nothing types hash to 19 and star projections to 17; any other type uses its own hash.
        // The result is kind hash * 31 + that part, so equal objects hash alike.
        result = result * 31 + (TypeUtils.isNothingType(getType()) ? 19 : (isStarProjection() ? 17 : getType().hashCode()));
        return result;
    }

    @Override
    public String toString() {
        if (isStarProjection()) return "*";
        // Invariant projections print only the type. Others print the kind, then a space, then the
        // type.
        if (projectionKind() == Variance.INVARIANT) return getType().toString();

        return projectionKind() + " " + getType();
    }
}
