/*
 * Adds a nullable qualified-name getter to NamedDescriptor and BaseCallbackMarker.
 */
package com.obrodex.tuzhuanzhuan

interface QualifiedNamed<T> : NamedDescriptor, BaseCallbackMarker {
    fun getQualifiedName(): String?
}
