/*
 * Wraps a type delegate together with its annotations.
 */
package com.obrodex.tuzhuanzhuan

class AnnotatedTypeWrapper(
    delegate: AbstractTypeBase2,
    override val annotations: Annotations,
) : DelegatingType(delegate) {
    /**
     * Rewrapping a new delegate keeps the same annotations attached.
     */
    override fun withDelegate(delegate: AbstractTypeBase2): AbstractTypeBase {
        return AnnotatedTypeWrapper(
            delegate,
            annotations,
        )
    }
}
