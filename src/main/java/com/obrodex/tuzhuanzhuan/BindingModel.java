package com.obrodex.tuzhuanzhuan;

/**
 * Marker type with no members: DialogDetailBinding holds it as its variable; no caller reads a member of it.
 */
public interface BindingModel {
}
