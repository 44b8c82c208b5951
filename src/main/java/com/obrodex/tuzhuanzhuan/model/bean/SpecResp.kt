/*
 * Wraps the SpecInfo list the API returns and parcels it as a count followed by each element. Only
 * data is written, so no RCApiData state survives a round trip.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SpecResp(
    val data: List<SpecInfo>
) : RCApiData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecResp> = object : Parcelable.Creator<SpecResp> {
            override fun createFromParcel(source: Parcel): SpecResp {
                val list = mutableListOf<SpecInfo>()
                // The count written first bounds the loop. For example, an empty list writes 0 and
                // reads back as an empty list.
                val size = source.readInt()
                for (i in 0 until size) {
                    // The !! throws if a null element was read back.
                    list.add(source.readParcelable(
                        SpecResp::class.java.classLoader
                    )!!
                    )
                }
                return SpecResp(list)
            }

            override fun newArray(size: Int): Array<SpecResp?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = data
        dest.writeInt(list.size)
        for (i in list) {
            dest.writeParcelable(i, flags)
        }
    }
}
