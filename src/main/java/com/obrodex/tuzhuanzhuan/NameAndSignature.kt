/*
 * Pairs a name with a signature string, and compares by both.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.name.Name as ClassRef

data class NameAndSignature(val name: ClassRef, val signature: String)
