package com.obrodex.tuzhuanzhuan

/**
 * 提供 item type
 */
public interface ItemTyped {
    public fun getItemType(): Int
}
