/*
 * Describes a purchasable VIP plan and makes it Parcelable so it can be passed between Android
 * components; the fixed plan objects subclass it with their own values.
 */
package com.obrodex.tuzhuanzhuan.global

import android.os.Parcel
import android.os.Parcelable

open class VipPackage(
    val id: Int = 0,
    var amount: Float = 0F,
    val originAmount: Float = 0F,
    val priceOfMonth: Float = 0F,
    val title: String = "",
    val desc: String = "",
    val deprecatedDesc: String = "",
    val discountInfo: String = "",
    val payPack: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeFloat(amount)
        out.writeFloat(originAmount)
        out.writeFloat(priceOfMonth)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(deprecatedDesc)
        out.writeString(discountInfo)
        out.writeString(payPack)
    }

    /**
     * Rebuilds a plain VipPackage, so a subclass object such as PackageYear comes back as a new
     * base instance, not the same singleton.
     */
    companion object CREATOR : Parcelable.Creator<VipPackage> {
        override fun createFromParcel(parcel: Parcel): VipPackage {
            return VipPackage(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VipPackage?> {
            return arrayOfNulls(size)
        }
    }
}
