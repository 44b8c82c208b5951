package com.obrodex.tuzhuanzhuan

import android.view.View

/** sets [block] as the view's click listener */
fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }
