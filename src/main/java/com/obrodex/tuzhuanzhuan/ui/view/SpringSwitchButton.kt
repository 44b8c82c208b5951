package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obrodex.tuzhuanzhuan.R

/**
 * The shooting-mode switch of the camera screen: on (left) sends each shot on by itself, off collects shots.
 * A tap flips it and tells the listener; setSwitchState sets it quietly.
 */
class SpringSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface Listener {
        fun onModeChanged(left: Boolean)
    }

    var isOn = true
        private set
    var listener: Listener? = null

    init {
        setSwitchState(true)
        setOnClickListener {
            setSwitchState(!isOn)
            listener?.onModeChanged(isOn)
        }
    }

    fun setSwitchState(on: Boolean) {
        isOn = on
        setText(if (on) R.string.capture_single else R.string.capture_continuous)
    }
}
