/*
 * Carries three nullable strings and makes them Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BaikeInfo(
    val baike_url: String?,
    val description: String?,
    val image_url: String?
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that exact
     * order, so reordering either side swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(baike_url)
        out.writeString(description)
        out.writeString(image_url)
    }

    override fun describeContents(): Int {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaikeInfo> {
        override fun createFromParcel(parcel: Parcel): BaikeInfo {
            return BaikeInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaikeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
