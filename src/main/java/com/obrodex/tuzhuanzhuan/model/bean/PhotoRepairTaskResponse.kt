/*
 * Carries the three strings of a photo repair task result and makes them Parcelable. writeToParcel
 * and CREATOR must use the same field order: task_id, video_url, cover_url.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PhotoRepairTaskResponse(
        val task_id: String,
        val video_url: String,
        val cover_url: String
) : RCApiData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel. Reordering one side
        // without the other silently swaps the values.
        with(out) {
            writeString(task_id)
            writeString(video_url)
            writeString(cover_url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoRepairTaskResponse> = object : Parcelable.Creator<PhotoRepairTaskResponse> {
            override fun createFromParcel(parcel: Parcel): PhotoRepairTaskResponse {
                // Each readString is forced non-null with !!, so a parcel holding a null string
                // throws NullPointerException here.
                return PhotoRepairTaskResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PhotoRepairTaskResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
