package com.obrodex.tuzhuanzhuan.utils

import com.google.gson.Gson
import com.obrodex.tuzhuanzhuan.AppUtils

object MergeRequestBeanUtil {

    /**
     * Built on first access, then shared by all callers.
     */
    val gson: Gson by lazy {
        AppUtils.createGson()
    }
}
