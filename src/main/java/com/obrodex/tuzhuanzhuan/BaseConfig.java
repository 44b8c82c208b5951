package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: TypedConfig extends it; no caller reads a member of it.
 */
public interface BaseConfig {
}
