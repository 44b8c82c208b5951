/*
 * Shows a non-focusable popup of three color swatches. A click logs an analytics event, marks that
 * swatch as selected and then passes the chosen color int to colorCallback.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class ColorPickerPopup(context: AppCompatActivity) :
    BaseBindingPopup<ColorPickerBinding>(
        LayoutInflater.from(context).inflate(R.layout.pop_sign_color, null),
        true
    ) {
    /**
     * The owner sets this to receive the picked color; when it is null, clicks still log and
     * highlight but deliver nothing.
     */
    var colorCallback: ((Int) -> Unit)? = null

    init {
        // Leaving the popup unfocusable keeps focus with the window underneath.
        isFocusable = false
        isOutsideTouchable = true
        dataBinding.bindClicks(this)
    }

    /**
     * Each branch runs in the same order (track, highlight, callback), so the swatches update
     * before the owner reacts; views that match no branch are ignored.
     */
    override fun onViewClick(v: View) {
        when (v) {
            dataBinding.black -> {
                SensorsHelper.trackClick("创建签名页", name = "黑色")
                highlightColor(0)
                colorCallback?.invoke(Color.parseColor("#1E1F26"))
            }
            dataBinding.red -> {
                SensorsHelper.trackClick("创建签名页", name = "红色")
                highlightColor(1)
                colorCallback?.invoke(Color.parseColor("#F32C18"))
            }
            dataBinding.blue -> {
                SensorsHelper.trackClick("创建签名页", name = "蓝色")
                highlightColor(2)
                colorCallback?.invoke(Color.parseColor("#4F8DFF"))
            }
        }
    }

    // Shows the selected image for the swatch at index i (0 black, 1 red, 2 blue)
    // and the unselected image for the others.
    fun highlightColor(i: Int) {
        dataBinding.black.setImageResource(
            if (i == 0) R.mipmap.ic_water_mark_black_s else R.mipmap.ic_water_mark_black_n
        )
        dataBinding.red.setImageResource(
            if (i == 1) R.mipmap.ic_water_mark_red_s else R.mipmap.ic_water_mark_red_n
        )
        dataBinding.blue.setImageResource(
            if (i == 2) R.mipmap.ic_water_mark_blue_s else R.mipmap.ic_water_mark_blue_n
        )
    }

}
