/*
 * Parcelable signature placement with an optional float array, page size, edit flag and elf value.
 * Equality and hashing use only id, path and the array contents, so two beans that differ only in
 * width, height, page size, edit flag or elf compare equal.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCSignBean(
        val id: String,
        val path: String,
        val width: Int,
        val height: Int,
        var floatArray: FloatArray? = null,
        var pageWidth: Float = 0f,
        var pageHeight: Float = 0f,
        var isEdit: Boolean = false,
        var elf: Float = 1f
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RCSignBean
        if (id != other.id) return false
        if (path != other.path) return false
        // Compares the arrays by content, not by reference, and treats two null arrays as equal.
        if (floatArray != null) {
            if (other.floatArray == null) return false
            if (!floatArray!!.contentEquals(other.floatArray!!)) return false
        } else if (other.floatArray != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        // A null array contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (floatArray?.contentHashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloatArray(floatArray)
        parcel.writeFloat(pageWidth)
        parcel.writeFloat(pageHeight)
        // The flag is stored as 1 or 0 and is decoded in createFromParcel with readInt() != 0.
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeFloat(elf)
    }

    companion object CREATOR : Parcelable.Creator<RCSignBean> {
        override fun createFromParcel(parcel: Parcel): RCSignBean {
            return RCSignBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createFloatArray(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readFloat())
        }

        override fun newArray(size: Int): Array<RCSignBean?> {
            return arrayOfNulls(size)
        }
    }

}
