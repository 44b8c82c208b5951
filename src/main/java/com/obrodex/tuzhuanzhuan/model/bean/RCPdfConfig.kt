/*
 * Holds the options used to build a PDF and round-trips them through a Parcel. The Parcel stores
 * no field names, so writeToParcel and createFromParcel must read and write every field in the
 * same order.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.obrodex.tuzhuanzhuan.AppPreferences

/**
 * The haveAdMask default queries AppPreferences each time an instance is built without that
 * argument, so a VIP user starts with it false.
 */
data class RCPdfConfig(
        var password: String = "",
        var compressLevel: Int = 0,
        var direction: RCPdfDirection = RCPdfDirection.Auto,
        var size: RCPdfSize = RCPdfSize.A4,
        var haveAdMask: Boolean = !AppPreferences.userInfo.isVip(),
        var mask: RCMask? = null,
        var pdfPath: String = "",
        var compressSize: RCCompressSize = RCCompressSize()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
        parcel.writeInt(compressLevel)
        // Enums travel by constant name and are read back with valueOf, so renaming a constant
        // breaks parcels that were already written.
        parcel.writeString(direction.name)
        parcel.writeString(size.name)
        parcel.writeInt(if (haveAdMask) 1 else 0)
        // An int flag goes before the optional mask, 0 for null and 1 for present, so the reader
        // knows whether mask data follows.
        if (mask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mask!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(pdfPath)
        compressSize.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RCPdfConfig> {
        override fun createFromParcel(parcel: Parcel): RCPdfConfig {
            val config = RCPdfConfig(
                    password = parcel.readString()!!,
                    compressLevel = parcel.readInt(),
                    direction = RCPdfDirection.valueOf(parcel.readString()!!),
                    size = RCPdfSize.valueOf(parcel.readString()!!),
                    haveAdMask = parcel.readInt() != 0,
                    mask = if (parcel.readInt() == 0) {
                        null
                    } else {
                        RCMask.CREATOR.createFromParcel(parcel)
                    },
                    pdfPath = parcel.readString()!!,
                    compressSize = RCCompressSize.CREATOR.createFromParcel(parcel)
            )
            return config
        }

        override fun newArray(size: Int): Array<RCPdfConfig?> {
            return arrayOfNulls(size)
        }
    }
}
