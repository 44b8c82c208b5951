package com.obrodex.tuzhuanzhuan

import android.view.View

/** Runs [action] on each click of this view (CustomToggleButton's tabs). */
fun View.setClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
