/*
 * Represents an ID photo result that is both API data and parcelable. It stores the source id, the
 * spec, the image string and a size list. The list is written as its length followed by each
 * element, so the reader can rebuild a list of exactly that length.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class IdPhotoResponse(
    val source_id: Int,
    val photo_spec: Int,
    val photo_image: String,
    val photo_size: List<Int>
) : RCApiData(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(source_id)
        out.writeInt(photo_spec)
        out.writeString(photo_image)
        out.writeInt(photo_size.size)
        photo_size.forEach {
            out.writeInt(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<IdPhotoResponse> {
        override fun createFromParcel(parcel: Parcel): IdPhotoResponse {
            val source_id = parcel.readInt()
            val photo_spec = parcel.readInt()
            val photo_image = parcel.readString()!!
            val size = parcel.readInt()
            // List(size) calls the lambda size times in order, consuming one int per element. An
            // empty list round-trips as a count of 0 with no elements after it.
            val photo_size = List(size) {
                parcel.readInt()
            }
            return IdPhotoResponse(source_id, photo_spec, photo_image, photo_size)
        }

        override fun newArray(size: Int): Array<IdPhotoResponse?> = arrayOfNulls(size)
    }
}
