/*
 * Reads and writes one string kept in the rpCloseTime entry of AppPreferences, logging every value
 * saved.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.annotation.SuppressLint
import android.util.Log
import com.obrodex.tuzhuanzhuan.AppPreferences

object ABShuntProvider {

    fun get(): String {
        // Returns whatever AppPreferences currently holds, with no default applied here.
        return AppPreferences.rpCloseTime
    }

    @SuppressLint("LogNotTimber")
    fun save(Shunt: String) {
        Log.e("Shunt----->", "save: $Shunt")
        AppPreferences.rpCloseTime = Shunt
    }
}
