/*
 * Holds the seven pay parameters as plain strings and carries them between screens as a
 * Parcelable. It writes and reads them in one fixed order.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 微信支付参数 (payapporder 返回的 payappurl): what the cashier hands to the WeChat SDK's PayReq.
 */
data class RCWechatInfo(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    var `package`: String = "",
    var sign: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is appid, partnerid, prepayid, noncestr, timestamp, package, sign. It
        // must match the constructor order read back in createFromParcel, so a new field has to be
        // added in both places.
        for (value in listOf(appid, partnerid, prepayid, noncestr, timestamp, `package`, sign)) parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<RCWechatInfo> {
        /**
         * The !! cannot fail for data this class wrote, since every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): RCWechatInfo = RCWechatInfo(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RCWechatInfo?> = arrayOfNulls(size)
    }
}
