/*
 * Implements NodeGroup by keeping nodes in a HashSet, so duplicates collapse into one.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.HashSet;
import java.util.Set;

public class NodeSetHolder<N> implements NodeGroup<N> {
    public final Set<N> nodes = new HashSet<N>();
}
