/*
 * Builds a signed JSON request body from any object. The object is serialized, read back as a
 * key-sorted map, and a salted key=value string of that map is passed to FragmentUtils.md5Hex. The
 * result is stored under datasign before the map is serialized again.
 */
package com.obrodex.tuzhuanzhuan.utils

import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.di.NetworkModule
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

object ConvertObjectToMap {

    private val gson by lazy {
        NetworkModule.createGson()
    }

    fun <T : Any> toSignedRequestBody(data: T): RequestBody = run {
        val json = gson.toJson(data)
        // TreeMap sorts the keys, so pairs are always signed in a fixed alphabetical order.
        val ret = gson.fromJson<TreeMap<String, Any>>(
            json, object :
                TypeToken<TreeMap<String, Any>>() {}.type
        ).also {
            val restString = StringBuilder().run {
                it.forEach { entry ->
                    if (entry.key != "fileopenpwd") {
                        append("&")
                        append(entry.key)
                        append("=")
                        val t = entry.value
                        when (t) {
                            is Long -> {
                                append(t)
                            }
                            is String -> {
                                append(t)
                            }
                            is Int -> {
                                append(t)
                            }
                            is Float -> {
                                // Fractional numbers are truncated for signing, so 12.7 signs as
                                // 12 while the body keeps 12.7.
                                append(t.toInt())
                            }
                            is Double -> {
                                append(t.toInt())
                            }
                            is Boolean -> {
                                append(t)
                            }
                            else -> {
                                // Nested objects and lists are signed as their JSON text.
                                val tv = gson.toJson(t)
                                append(tv)
                            }
                        }
                    }
                }
                // Drops the leading ampersand, so {a=1, b=x} gives a=1&b=x; with an empty map this
                // call throws.
                deleteCharAt(0)
            }
            // Signing salt appended before hashing
            restString.also { s ->
                s.append(
                    "SIGN_KEY_PLACEHOLDER"
                )
            }

            val sign = FragmentUtils.md5Hex(restString.toString())
            // datasign is added after hashing, so it never signs itself.
            it["datasign"] = sign
        }
        gson.toJson(ret).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

}
