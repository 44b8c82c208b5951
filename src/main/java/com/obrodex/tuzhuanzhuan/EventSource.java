package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: DelayTarget and TreeNode extend it; no caller reads a member of it.
 */
public interface EventSource {
}
