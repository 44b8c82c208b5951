package com.obrodex.tuzhuanzhuan

/** The single item of an ExpandHeader: the empty view of a list with no items. */
object PlaceholderItem
