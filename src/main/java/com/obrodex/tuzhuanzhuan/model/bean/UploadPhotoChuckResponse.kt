/*
 * Holds an upload response's done value and url, and makes it Parcelable by writing the int and
 * then the string; CREATOR reads them back in that same order.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class UploadPhotoChuckResponse(val done: Int, val url: String) : RCApiData(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(done)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadPhotoChuckResponse> {
            override fun newArray(size: Int) = arrayOfNulls<UploadPhotoChuckResponse>(size)

            // A null url read from the parcel makes the !! throw.
            override fun createFromParcel(source: Parcel) = UploadPhotoChuckResponse(source.readInt(), source.readString()!!)
        }
    }
}
