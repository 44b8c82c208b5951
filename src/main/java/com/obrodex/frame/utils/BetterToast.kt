package com.obrodex.frame.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** The frame's toast helper (AppUtils.toast, made by App): shows a short toast on the main thread, from any thread. */
class BetterToast(private val context: Context) : Handler(Looper.getMainLooper()) {

    fun show(resId: Int) {
        post { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show() }
    }

    fun show(message: CharSequence?) {
        post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
