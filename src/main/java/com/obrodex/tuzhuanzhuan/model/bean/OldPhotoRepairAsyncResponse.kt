/*
 * Carries a single task_id string that can travel through a Parcel, and also serves as an
 * RCApiData subtype.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OldPhotoRepairAsyncResponse(val task_id: String) : RCApiData(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(task_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OldPhotoRepairAsyncResponse> {
        override fun createFromParcel(parcel: Parcel): OldPhotoRepairAsyncResponse {
            // Reads back the one string that writeToParcel wrote; a null there throws, since
            // task_id is non-null.
            return OldPhotoRepairAsyncResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OldPhotoRepairAsyncResponse?> {
            return arrayOfNulls(size)
        }
    }
}
