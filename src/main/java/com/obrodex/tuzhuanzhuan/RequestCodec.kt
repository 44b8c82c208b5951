/*
 * Defines the steps an HTTP codec performs over one connection. It writes the request headers,
 * streams the request body into the returned Sink, then flushes and finishes the request. It then
 * reads the response headers, which may come back as null, and reads the response body from the
 * returned Source. Every step except getConnection and cancel may throw IOException.
 */
package com.obrodex.tuzhuanzhuan

import okio.Source
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import java.io.IOException

interface RequestCodec {
    /**
     * 将请求头写进sink
     */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)
    /**
     * 将request body 写进[Sink],将返回write stream.
     */
    @Throws(IOException::class)
    fun openResponseBody(request: Request, contentLength: Long): Sink

    /**
     * 刷新请求
     */
    @Throws(IOException::class)
    fun flushRequest()

    /**
     * 结束请求
     */
    @Throws(IOException::class)
    fun finishRequest()

    /**
     * 读取响应头
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /**
     * 创建一个response body 得到一个 [Source].
     */
    @Throws(IOException::class)
    fun createRequestBody(response: Response): Source

    /**
     * 返回上报的响应数据长度
     */
    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    /**
     * 获取connection
     */
    fun getConnection(): Connection

    /**
     * 取消请求
     */
    fun cancel()
}
