/*
 * Bundles one conversion mode code with six string resources for its screens: title, start text,
 * result title and subtitle, continue text and input tip. All seven values are stored in a parcel
 * as plain ints.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ImageConvertTypeInfo(
    @ImageConvertType
    val imageConvertType: Int,
    @StringRes
    val titleRes: Int,
    @StringRes
    val startTextRes: Int,
    @StringRes
    val resultTitleRes: Int,
    @StringRes
    val resultSubtitleRes: Int,
    @StringRes
    val continueTextRes: Int,
    @StringRes
    val inputTipRes: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageConvertTypeInfo> {
        override fun createFromParcel(parcel: Parcel): ImageConvertTypeInfo {
            // The seven reads map to constructor parameters purely by position, so they must
            // follow writeToParcel's order exactly. Changing a field in only one place silently
            // shifts every later value.
            return ImageConvertTypeInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageConvertTypeInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(imageConvertType)
        out.writeInt(titleRes)
        out.writeInt(startTextRes)
        out.writeInt(resultTitleRes)
        out.writeInt(resultSubtitleRes)
        out.writeInt(continueTextRes)
        out.writeInt(inputTipRes)
    }
}
