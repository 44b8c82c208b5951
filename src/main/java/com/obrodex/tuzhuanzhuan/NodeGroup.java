package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: NodeSetHolder implements it; no caller reads a member of it.
 */
public interface NodeGroup<N> {
}
