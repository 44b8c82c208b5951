/*
 * Declares read access to a compiled Kotlin class: its ClassId, location and KotlinClassHeader,
 * plus walks over its members and strings that report to visitors. ClassVisitor.visitMember may
 * return a MethodVisitor, which receives values, enums, versions, nested annotations and arrays
 * before visitEnd; visitArray can hand back another MethodVisitor.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

/**
 * 对外提供kotlin生成的虚拟机的数据类
 */
interface KotlinJvmBinaryClass {
    fun getClassId(): ClassId

    fun getLocation(): String

    /**
     * 拿到 class header
     */
    fun getClassHeader(): KotlinClassHeader

    fun visitMembers(memberVisitor: ClassVisitor, cache: ByteArray?)

    fun visitStrings(visitor: Visitor, cache: ByteArray?)

    interface MethodVisitor {
        fun visitValue(name: ClassRef?, value: Any?)

        fun visitEnum(name: ClassRef, enumClassId: ClassId, enumEntry: ClassRef)

        fun visitVersion(name: ClassRef, version: Version)

        fun visitAnnotation(name: ClassRef) : AnnotationVisitor?

        fun visitArray(name: ClassRef, community: ClassId) : MethodVisitor?

        fun visitEnd()
    }

    interface ClassVisitor {
        fun visitMember(name: ClassId, source: SourceSupplier) : MethodVisitor?
    }

    /**
     * Adds nothing to ClassVisitor; it only names a distinct visitor type.
     */
    interface ExtendedClassVisitor : ClassVisitor

    interface AnnotationVisitor {
        fun visitValue(value: Any?)
        fun visitVersion(version: Version)
        fun visitEnum(classId: ClassId, enumEntry: ClassRef)
        fun visitEnd()
    }

    interface Visitor
}
