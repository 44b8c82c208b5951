/*
 * Carries the task tag returned when a transfer task is added, along with the shared code, message
 * and request URL fields. Only tasktag is written to and read from the parcel, so after
 * unparceling the inherited fields keep their default values.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 添加任务接口返回，包含任务标识。
 */
data class RCAddTransTaskResponse(
        var tasktag: String
) : RCApiData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tasktag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCAddTransTaskResponse> {
            override fun createFromParcel(parcel: Parcel): RCAddTransTaskResponse {
                return RCAddTransTaskResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RCAddTransTaskResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
