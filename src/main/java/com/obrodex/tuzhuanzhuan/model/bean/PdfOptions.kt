/*
 * Bundles a name, path, optional password and length so they can be passed through a Parcel;
 * equality and hashing look only at name, path and password.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * PDF参数：文件名、路径、密码、长度
 */
data class PdfOptions(
    val name: String = "",
    val path: String = "",
    val pwd: String? = null,
    val length: Long = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(path)
        out.writeString(pwd)
        out.writeLong(length)
    }

    /**
     * length is not compared, so two options that differ only in length are equal; hashCode
     * matches this by also leaving length out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PdfOptions

        if (name != other.name) return false
        if (path != other.path) return false
        if (pwd != other.pwd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (pwd?.hashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PdfOptions> {
        override fun createFromParcel(parcel: Parcel): PdfOptions {
            // Fields are read in the order writeToParcel wrote them: name, path, pwd, then length;
            // name and path must be non-null or the !! throws.
            return PdfOptions(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PdfOptions?> {
            return arrayOfNulls(size)
        }
    }
}
