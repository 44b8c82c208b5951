/*
 * Rewrites successful non-GET responses whose body is a JSON object, so that the object gains a
 * requestUrl field holding the request URL. The body is buffered in full and decoded to a string,
 * and the field is inserted right after the opening brace. A new response is then built that
 * copies each attribute of the old one but carries the new body. GET requests, status codes other
 * than 200, null bodies and bodies not wrapped in braces pass through unchanged.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8

class RequestUrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        var response: Response = chain.proceed(original)
        // Lowercasing makes the method check case-insensitive, so both GET and get skip the
        // rewrite.
        val method: String = original.method.lowercase()
        //非get请求添加requestUrl
        if (method == "get") return response
        val responseBody: ResponseBody? = response.body
        if (response.code == 200 && responseBody != null) {
            //得到response中的source
            val source = responseBody.source()
            //设置Buffer大小
            source.request(Long.MAX_VALUE)
            //返回的json数据
            val buffer: Buffer = source.buffer
            var charset: Charset = UTF_8
            val contentType = responseBody.contentType()
            //新的json
            var newBodyStr: String
            // The Content-Type charset is used when present; without a Content-Type or a charset
            // parameter, UTF-8 is used.
            charset = contentType?.charset(charset) ?: charset
            //获取到原始的字符串
            val bodyString = buffer.clone().readString(charset)

            //带有 "{" 说明返回的是json对象
            if (bodyString.startsWith("{") && bodyString.endsWith("}")) {
                val temp = StringBuilder(bodyString)
                //插入 数据
                val sep = if (bodyString.substring(1, bodyString.length - 1).isBlank()) "" else ","
                temp.insert(1, """"${"requestUrl"}":"${original.url}"$sep""")
                newBodyStr = temp.toString()
                //response 添加body
                val request = response.request
                val protocol = response.protocol
                val code = response.code
                val message = response.message
                val handshake = response.handshake
                val headersBuilder = response.headers.newBuilder()
                val networkResponse = response.networkResponse
                val cacheResponse = response.cacheResponse
                val priorResponse = response.priorResponse
                val sentRequestAtMillis = response.sentRequestAtMillis
                val receivedResponseAtMillis = response.receivedResponseAtMillis
                // 新body沿用原来的contentType, 没有charset时补上utf-8
                var bodyContentType = responseBody.contentType()
                var bodyCharset: Charset = Charsets.UTF_8
                if (bodyContentType != null) {
                    val resolved = bodyContentType.charset(null)
                    if (resolved == null) {
                        // A Content-Type with no charset gets charset=utf-8 appended, so the
                        // declared charset matches the UTF-8 bytes written below.
                        bodyContentType = "$bodyContentType; charset=utf-8".toMediaTypeOrNull()
                    } else {
                        bodyCharset = resolved
                    }
                }
                val newBuffer = Buffer()
                // Encodes with the same charset the text was decoded with: the declared one if
                // present, otherwise UTF-8.
                newBuffer.writeString(newBodyStr, 0, newBodyStr.length, bodyCharset)
                // The content length is the encoded byte count rather than the string length, so
                // multibyte characters are counted correctly.
                val newBody = newBuffer.asResponseBody(bodyContentType, newBuffer.size)
                check(code >= 0) { "code < 0: $code" }
                checkNotNull(request) { "request == null" }
                checkNotNull(protocol) { "protocol == null" }
                checkNotNull(message) { "message == null" }
                // Every attribute is copied explicitly, so only the body differs from the original
                // response.
                response = response.newBuilder().request(request).protocol(protocol).message(message).code(code)
                    .handshake(handshake).headers(headersBuilder.build()).body(newBody)
                    .networkResponse(networkResponse).cacheResponse(cacheResponse).priorResponse(priorResponse)
                    .sentRequestAtMillis(sentRequestAtMillis).receivedResponseAtMillis(receivedResponseAtMillis)
                    .build()
            }
        }
        return response
    }
}
