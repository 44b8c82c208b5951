/*
 * Pairs a result of any type with annotations that may be null.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

data class EnhancementResult<out T>(val result: T, val enhancementAnnotations: Annotations?)
