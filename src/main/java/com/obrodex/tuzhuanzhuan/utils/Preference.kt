/*
 * A property delegate that stores one value under the key name in an MMKV store used through the
 * SharedPreferences interface. On first access, prefs opens the multi-process MMKV store, moves
 * any data from the "profile" SharedPreferences file into it, and clears that file. Reads and
 * writes pick the accessor from the runtime type of default or value, and any type other than the
 * five primitives is stored as a Gson JSON string.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obrodex.tuzhuanzhuan.context
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class Preference<T : Any>(
    val name: String,
    val default: T
) {
    val prefs: SharedPreferences by lazy {
        val named = "SharedPreferences_Migrated_MMKV"
        val mode = MMKV.MULTI_PROCESS_MODE
        val mmkv = MMKV.mmkvWithID(named, mode)
        // This local name shadows the key property only inside this block.
        val name = "profile"
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // Once the commit empties the file, later instances skip the import.
        if (preferences.all.isNotEmpty()) {
            mmkv.importFromSharedPreferences(preferences)
            preferences.edit().clear().commit()
        }
        mmkv
    }

    val gson: Gson by lazy { GsonBuilder().create() }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = prefs
        // For example, default 0L reads through getLong, while a data-class default returns
        // default itself when the key is missing.
        return when (default) {
            is Long -> prefs.getLong(name, default)
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Boolean -> prefs.getBoolean(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> prefs.getString(name, null)?.let { gson.fromJson(it, default.javaClass) } ?: default
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val prefs = prefs
        val key = name
        with(prefs.edit()) {
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, gson.toJson(value))
            }
        }
    }
}
