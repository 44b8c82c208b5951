/*
 * Represents a parcelable ID photo template that pairs a name resource and an icon with a required
 * OCR type. The type is stored as its enum name and restored with valueOf.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * 证照模板列表 - 每一个证照
 */
data class IdPhotoBean(
    @StringRes val nameRes: Int,
    val icon: Int,
    val ocrType: RCOcrType,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdPhotoBean> {
        override fun createFromParcel(parcel: Parcel): IdPhotoBean {
            // Reads in the same order writeToParcel writes: name resource, icon, then type name. A
            // name that matches no constant makes valueOf throw.
            return IdPhotoBean(parcel.readInt(), parcel.readInt(), RCOcrType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<IdPhotoBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(nameRes)
        out.writeInt(icon)
        out.writeString(ocrType.name)
    }
}
