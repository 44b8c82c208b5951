/*
 * Shows centered toasts with a custom layout inflated once per QuickToast, reusing the same view
 * for every message. showToast cancels the previous toast, wraps contentView in a new one, runs
 * the caller's block to set the text, then applies gravity and duration and shows it.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.obrodex.tuzhuanzhuan.R

@SuppressLint("WrongConstant")
class QuickToast(private val context: Context) {

    private val contentView = LayoutInflater.from(context).inflate(R.layout.view_toast, null)
    private val textView = contentView.findViewById<TextView>(R.id.tv_text)!!

    private var toast: Toast? = null

    fun show(message: Int) {
        showToast {
            textView.setText(message)
        }
    }

    fun show(message: String) {
        // Empty text shows nothing and leaves any toast that is already showing in place.
        if (TextUtils.isEmpty(message)) {
            return
        }
        showToast {
            textView.text = message
        }
    }

    fun showToast(block: () -> Unit) {
        // 显示toast前先取消显示前一个toast
        toast?.cancel()

        toast = Toast(context)
        toast?.view = contentView

        block()

        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.duration = 1000
        toast?.show()
    }
}
