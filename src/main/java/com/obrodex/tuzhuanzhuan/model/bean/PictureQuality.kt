/*
 * A source-only StringDef that limits annotated Strings to three quality constants; nothing is
 * checked at runtime.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(PictureQuality.low, PictureQuality.middle, PictureQuality.high)
internal annotation class PictureQuality{
    companion object {
        const val low = "low"
        const val middle = "middle"
        const val high = "High"
    }
}
