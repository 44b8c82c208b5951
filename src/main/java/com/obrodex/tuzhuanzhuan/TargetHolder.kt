/*
 * A BaseHolder that also exposes the class descriptor it targets.
 */
package com.obrodex.tuzhuanzhuan

interface TargetHolder : BaseHolder {
    val target: ClassDescriptor
}
