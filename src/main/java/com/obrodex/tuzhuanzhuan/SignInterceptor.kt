/*
 * An OkHttp interceptor that signs each request. It gathers the query parameters and adds
 * timestamp, deviceid and productinfo. It copies each entry into the headers and adds an MD5 over
 * the joined pairs plus a fixed suffix as datasign.
 */
package com.obrodex.tuzhuanzhuan

import android.util.Log
import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.Response

class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var url = request.url

        val parameterNames: Set<String> = url.queryParameterNames
        val headers = request.headers.newBuilder()
        // TreeMap sorts the keys, so the signed string has a stable order, for example deviceid
        // before timestamp.
        val queryMap = TreeMap<String, Any>()
        for (name in parameterNames) {
            val value = url.queryParameter(name)
            if (value != null) {
                queryMap[name] = value
            }
        }
        // A non-empty none parameter strips every original parameter, including none, from the
        // URL. Those values stay in the headers and signature, but none itself is dropped.
        if (queryMap.containsKey("none") && queryMap["none"].toString().isNotEmpty()) {
            val nameKeys: MutableSet<String> = queryMap.keys
            for (key in nameKeys) {
                url = url.newBuilder().removeAllQueryParameters(key).build()
            }
            queryMap.remove("none")
        }
        if (!queryMap.containsKey("timestamp")) {
            // An existing timestamp is kept as given. Otherwise the stored offset is added to the
            // milliseconds before dividing by 1000.
            queryMap.put("timestamp", ((System.currentTimeMillis() + AppPreferences.diffTime) / 1000))
        }

        queryMap.put("deviceid", getDeviceId())
        queryMap.put("productinfo", "08BA0178EB6A9526EBEAACBF48B9489D8BA1D1BB860263B681E97202E5F73399FE8A32123E747388")
        val nameKeys: MutableSet<String> = queryMap.keys
        var paramBuilder = StringBuilder()
        for (key in nameKeys) {
            paramBuilder.append("&").append(key).append("=")
            paramBuilder.append(queryMap[key])
            headers.add(key, queryMap[key].toString())
        }
        // This removes the leading '&', so "&a=1&b=2" becomes "a=1&b=2". The builder is never
        // empty, because deviceid and productinfo are always added.
        val paramString = paramBuilder.deleteCharAt(0).append("SIGN_SALT_PLACEHOLDER").toString()
        val datasign = FragmentUtils.md5Hex(paramString)
        //参数拼接和签名结束
        headers.add("datasign", datasign)
        val build = request
                .newBuilder()
                .url(url)
                .headers(headers.build())
                .build()
        build.let {
            Log.e("request3------->", it.toString())
        }
        return chain.proceed(build)
    }
}
