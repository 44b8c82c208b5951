/*
 * Holds an integer x/y pair and stores it in a Parcel as two ints.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCPoint(val x: Int, val y: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    companion object CREATOR : Parcelable.Creator<RCPoint> {
        override fun createFromParcel(parcel: Parcel): RCPoint {
            // Kotlin evaluates arguments left to right, so the first int read becomes x and the
            // second becomes y. This matches the write order.
            return RCPoint(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RCPoint?> {
            return arrayOfNulls(size)
        }
    }
}
