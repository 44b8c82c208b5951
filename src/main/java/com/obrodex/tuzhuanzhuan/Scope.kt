package com.obrodex.tuzhuanzhuan

class Scope(
    val parent: Scope?,
    val descriptor: MenuItemBinding,
    val members: List<Member2>,
    val membersByName: Map<FunctionDescriptor, Member2>
) {
    /**
     * Returns true if the specified [descriptor] exists in this scope.
     * It could be this scope's own descriptor or that of a direct or recursive ancestor.
     *
     * @param descriptor the descriptor to find in the ancestor chain(s) of this scope
     * @return true if it exists
     */
    fun containsDescriptor(descriptor: MenuItemBinding): Boolean {
        // Matches by equals, not identity.
        if (descriptor == this.descriptor) {
            return true
        }
        // Walks up the parent chain recursively; the root scope, having no parent, ends the search
        // with false.
        return parent != null && parent.containsDescriptor(descriptor)
    }
}
