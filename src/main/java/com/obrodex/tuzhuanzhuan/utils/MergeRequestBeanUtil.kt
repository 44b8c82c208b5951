/*
 * Holds one Gson instance, built by the network module on first access.
 */
package com.obrodex.tuzhuanzhuan.utils

import com.google.gson.Gson
import com.obrodex.tuzhuanzhuan.di.NetworkModule

object MergeRequestBeanUtil {

    val gson: Gson by lazy {
        NetworkModule.createGson()
    }
}
