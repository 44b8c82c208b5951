package com.obrodex.tuzhuanzhuan

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A small dialog whose bar shows how far the watermark removal has come. */
class ProgressPopup(context: Context) : Dialog(context) {
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        setContentView(bar)
        setCancelable(false)
    }

    fun setProgress(value: Int, max: Int) {
        bar.max = max
        bar.progress = value
    }
}
