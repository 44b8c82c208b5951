/*
 * Declares one contract: implementers expose their annotations as a kotlin-reflect Annotations
 * value.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

interface AnnotationHolder {
    public val annotations: Annotations
}
