/*
 * A Parcelable API result that carries one paypack string.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RCPayParamBean(
    var paypack: String) : RCApiData(), Parcelable
