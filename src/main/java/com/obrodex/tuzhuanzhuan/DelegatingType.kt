/*
 * A base type that forwards to a delegate. Passing a different annotations instance wraps this
 * type in AnnotatedTypeWrapper, while passing the same instance returns this. A nullability change
 * is rebuilt from the delegate, and this type's annotations are put back on the result.
 */
package com.obrodex.tuzhuanzhuan

abstract class DelegatingType(override val delegate: AbstractTypeBase2) : AbstractTypeBase() {

    override fun replaceAnnotations(newAnnotations: Annotations): AbstractTypeParent =
            if (newAnnotations !== annotations) AnnotatedTypeWrapper(this, newAnnotations) else this

    override fun withAnnotations(newAnnotations: Annotations): AbstractTypeBase2 =
            if (newAnnotations !== annotations) AnnotatedTypeWrapper(this, newAnnotations) else this

    override fun makeNullable(nullable: Boolean): AbstractTypeBase2 =
            if (nullable == isMarkedNullable) this else delegate.makeNullable(nullable).withAnnotations(annotations)
}
