package com.obrodex.tuzhuanzhuan

import android.view.View

/** Click listener that drops clicks coming faster than AppUtils.shouldAcceptClick allows. */
fun View.onSafeClick(block: () -> Unit) = setOnClickListener { if (AppUtils.shouldAcceptClick()) block() }
