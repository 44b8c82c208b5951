package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: DelayTarget extends it; no caller reads a member of it.
 */
public interface Resumable {
}
