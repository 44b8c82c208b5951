/*
 * Builds a readable string for a type and sends nullability changes to subclass copies. toString
 * writes each annotation in brackets, then the type name, any arguments in angle brackets, and a
 * trailing question mark when nullable; copyWithNullability forwards to withNullability.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

abstract class AbstractTypeBase2 : AbstractTypeParent(), ViewHolderFactory, BaseEventMarker {
    override fun toString(): String {
        val buffer = StringBuilder()
        for (annotation in annotations) {
            val parts = arrayOf<String>("[", DescriptorRenderer.祸.renderAnnotation(annotation), "] ")
            for (element in parts) {
                buffer.append(element)
            }
        }
        buffer.append(typeName)
        // Example: a nullable List with one argument String and no annotations prints
        // List<String>?.
        if (arguments.isNotEmpty()) {
            arguments.joinTo(buffer, ", ", "<", ">")
        }
        if (isMarkedNullable) {
            buffer.append("?")
        }
        return buffer.toString()
    }

    override fun copyWithNullability(nullable: Boolean): AbstractTypeParent {
        return withNullability(nullable)
    }

    abstract fun withAnnotations(annotations: Annotations): AbstractTypeBase2

    abstract fun withNullability(nullable: Boolean): AbstractTypeBase2
}
