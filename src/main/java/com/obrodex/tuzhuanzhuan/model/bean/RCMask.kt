/*
 * Holds the text, alpha, text size, color and scale of a watermark, and makes them Parcelable so
 * they can be passed through a Parcel.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.obrodex.tuzhuanzhuan.AppPreferences

data class RCMask(
        var text: String = "侵权必究",
        var alpha: Float = AppPreferences.waterMarkAlpha,
        var textSize: Float = AppPreferences.waterMarkTextSize,
        var textColor: Int = AppPreferences.waterMarkTextColor,
        var scale: Float = 1f
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RCMask> {
        override fun createFromParcel(parcel: Parcel): RCMask {
            // writeToParcel always writes a non-null String first, so the !! holds for parcels it
            // produced; the read order must match the write order.
            return RCMask(parcel.readString()!!,parcel.readFloat(),parcel.readFloat(),parcel.readInt(),parcel.readFloat())
        }

        override fun newArray(size: Int): Array<RCMask?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeFloat(alpha)
        parcel.writeFloat(textSize)
        parcel.writeInt(textColor)
        parcel.writeFloat(scale)
    }
}
