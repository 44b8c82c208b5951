package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.ItemTouchHelper

/** The item-touch helper of the page grids: drags rows as its callback says. */
class PageItemTouchHelper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback)
