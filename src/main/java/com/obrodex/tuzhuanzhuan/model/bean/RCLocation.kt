/*
 * Describes a rectangle by left, top, width and height, each defaulting to 0, and makes it
 * Parcelable so it can travel through a Parcel.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCLocation(val left:Int = 0,
                      val top:Int = 0,
                      val width:Int = 0,
                      val height:Int = 0): Parcelable {
    companion object CREATOR : Parcelable.Creator<RCLocation> {
        override fun createFromParcel(parcel: Parcel): RCLocation {
            // Reads the four Ints in the same order writeToParcel writes them.
            return RCLocation(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<RCLocation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(left)
        parcel.writeInt(top)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}
