/*
 * Carries a current width and height, an original width and height, and an angle as a Parcelable
 * value so it can be passed through a Parcel.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCImageSize(
        val width: Int,
        val height: Int,
        val originWidth: Int,
        val originHeight: Int,
        val angle: Float
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RCImageSize> {
        override fun createFromParcel(parcel: Parcel): RCImageSize {
            // Reads the fields in exactly the order writeToParcel writes them; swapping any two
            // Int reads would silently mix up the sizes.
            return RCImageSize(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readFloat())
        }

        override fun newArray(size: Int): Array<RCImageSize?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(originWidth)
        parcel.writeInt(originHeight)
        parcel.writeFloat(angle)
    }
}
