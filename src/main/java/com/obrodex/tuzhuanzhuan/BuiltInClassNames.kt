/*
 * Builds, once when the object is first used, a set of top-level ClassIds for each numeric
 * primitive type in the kotlin package, plus String, Boolean and Enum, taken from the standard
 * name tables.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

object BuiltInClassNames {
    //数字基本类型、String、Boolean、Enum 的顶层 ClassId
    @JvmField
    val builtInNames: Set<ClassId> = (
            PrimitiveType.NUMBER_TYPES.map { StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(it.typeName) } +
                    StandardNames.FqNames.string.toSafe() +
                    StandardNames.FqNames._boolean.toSafe() +
                    StandardNames.FqNames._enum.toSafe()
            ).map(ClassId::topLevel).toSet()
}
