package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.obrodex.album.camerax.CameraLightMode

/** The flash-mode menu under a camera screen's title bar: a tap on a mode hands it to onSelect and closes the menu. */
class CameraLightPopup private constructor(content: View, onSelect: (CameraLightMode) -> Unit) :
    PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    constructor(activity: Activity, onSelect: (CameraLightMode) -> Unit) :
        this(LayoutInflater.from(activity).inflate(R.layout.pop_camera_light, null), onSelect)

    init {
        mapOf(R.id.light_auto to CameraLightMode.AUTO, R.id.light_open to CameraLightMode.OPEN,
            R.id.light_close to CameraLightMode.CLOSE, R.id.light_always to CameraLightMode.ALWAYS
        ).forEach { (id, mode) ->
            content.findViewById<View>(id)!!.setOnClickListener {
                onSelect(mode)
                dismiss()
            }
        }
    }
}
