package com.obrodex.tuzhuanzhuan

/** Clicks of the text input dialog's two buttons (FragmentInputBinding's handler). */
interface InputCallback {
    fun onCancel()
    fun onConfirm()
}
