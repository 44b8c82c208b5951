/*
 * Represents a parcelable home menu entry with an icon, a name string resource, a description and
 * an optional OCR type. writeToParcel and createFromParcel must keep the same field order. The
 * nullable OCR type is stored as a 0/1 presence flag, followed by its enum name only when present.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class HomeMenu(
    val id: Int,
    val icon: Int,
    @StringRes val nameRes: Int,
    val desc: String = "",
    var ocrType: RCOcrType? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeMenu> {
        override fun createFromParcel(parcel: Parcel) = HomeMenu(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else RCOcrType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<HomeMenu?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(icon)
        out.writeInt(nameRes)
        out.writeString(desc)
        // A null type writes only the flag 0, so the reader skips readString. A present type
        // writes 1 and then its name, which valueOf maps back to the enum.
        if (ocrType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(requireNotNull(ocrType).name)
        }
    }

}
