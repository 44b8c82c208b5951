/*
 * Extends SourceSupplier with a read-only job property.
 */
package com.obrodex.tuzhuanzhuan

interface JobNode2 : SourceSupplier {
    val job: DeclarationDescriptorNonRoot

}
