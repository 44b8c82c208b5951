package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: PlaceholderImpl implements it; no caller reads a member of it.
 */
public interface Tracker {
}
