/*
 * Declares read-only state, plus a resolve step that may return null.
 */
package com.obrodex.tuzhuanzhuan

interface IncompleteState : DeclarationDescriptorNonRoot {

    val isCancelling: Boolean

    val nodes: Collection<Named>

    val rootCause: ClassId?

    fun resolve(): IncompleteResolution?

}
