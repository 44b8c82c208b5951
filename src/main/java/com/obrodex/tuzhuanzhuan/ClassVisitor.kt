/*
 * Declares a one-method visitor over ImageProcessCallback and a NoOpVisitor that ignores it.
 */
package com.obrodex.tuzhuanzhuan

public interface ClassVisitor {
    public fun visit(classDescriptor: ImageProcessCallback)

    object NoOpVisitor : ClassVisitor {
        override fun visit(classDescriptor: ImageProcessCallback) {}
    }
}
