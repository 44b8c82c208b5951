package com.obrodex.tuzhuanzhuan

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

/** Closes the keyboard when the list is touched outside its inputs; the touch goes on to the list. */
class KeyboardHideTouchListener(private val fragment: Fragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) fragment.activity?.let { AppUtils.hideKeyboard(it) }
        return false
    }
}
