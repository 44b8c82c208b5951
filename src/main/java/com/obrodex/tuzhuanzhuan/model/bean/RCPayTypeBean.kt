/*
 * Carries an order number, a gateway string and a nested RCWechatInfo, and flattens them into a
 * Parcel and back. The writer and the creator must keep the same field order.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCPayTypeBean(var orderno: String, var paygateway: String, var payappurl: RCWechatInfo = RCWechatInfo()) : RCApiData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderno)
        parcel.writeString(paygateway)
        // The nested info is written inline with no null marker, so the reader always expects it
        // to be present.
        payappurl.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RCPayTypeBean> {
        override fun createFromParcel(parcel: Parcel): RCPayTypeBean {
            // Reads both strings and then the nested info, in the order they were written. A null
            // string fails on !!.
            return RCPayTypeBean(parcel.readString()!!, parcel.readString()!!, RCWechatInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RCPayTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
