/*
 * Turns a declaration into a wrapper that reports no source file and exposes the declaration as
 * its job. The declaration must be a JavaMethod, or the cast throws.
 */
package com.obrodex.tuzhuanzhuan

object JavaElementFactory : Converter3 {

    override fun convert(javaElement: DeclarationDescriptorNonRoot): JobNode2 =
            Wrapper(javaElement as JavaMethod)


    class Wrapper(@JvmField val javaElement: JavaMethod) : JobNode2 {
        override fun getSource(): SourceFile = SourceFile.NO_SOURCE_FILE

        override val job: DeclarationDescriptorNonRoot get() = javaElement

        override fun toString() =
                "${Wrapper::class.java.simpleName}: $javaElement"
    }
}
