/*
 * Parcelable VIP grant pairing an auth type with a value that RCUser reads as an end time.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RCVip(
    var id: String,
    var auth_type: String = "",
    var auth_value: Long = 0
) : Parcelable
