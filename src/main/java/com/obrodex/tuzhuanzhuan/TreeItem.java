package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: TreeNode and TypedConfig use it; no caller reads a member of it.
 */
public interface TreeItem {
}
