/*
 * Parcelable signature record whose id and creation time default to a random UUID and the current
 * clock time. Its fields are written to the parcel and read back in one fixed order.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

data class RCSign(
        var id: String = UUID.randomUUID().toString(),
        var createTime: Long = System.currentTimeMillis(),
        var path: String,
        val width: Int,
        val height: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createTime)
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCSign> {
        override fun createFromParcel(parcel: Parcel): RCSign {
            // Reads must follow the writeToParcel order of id, createTime, path, width and height.
            // A null string read here fails the non-null assertion.
            return RCSign(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<RCSign?> {
            return arrayOfNulls(size)
        }
    }
}
