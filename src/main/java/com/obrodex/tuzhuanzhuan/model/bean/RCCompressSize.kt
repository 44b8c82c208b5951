/*
 * Records lengths for three compression levels, each starting at zero. The three Longs are written
 * to the parcel in level order and read back in the same order. reset zeroes them in place so that
 * one instance can be reused.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 三级压缩后每级的长度。
 */
data class RCCompressSize(
        var level1Size: Long = 0,
        var level2Size: Long = 0,
        var level3Size: Long = 0
) :

        Parcelable {

    /**
     * The order level1, level2, level3 must match the three reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(level1Size)
        parcel.writeLong(level2Size)
        parcel.writeLong(level3Size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCCompressSize> {
            override fun createFromParcel(parcel: Parcel): RCCompressSize {
                return RCCompressSize(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<RCCompressSize?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Changes this instance rather than creating a new one, so every holder of the same reference
     * sees the zeroed sizes.
     */
    fun reset() {
        level1Size = 0L
        level2Size = 0L
        level3Size = 0L
    }
}
