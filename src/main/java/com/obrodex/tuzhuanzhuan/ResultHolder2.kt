/*
 * A ResponseBody that returns its three constructor values unchanged: target as content type,
 * duration as content length, source as the byte source.
 */
package com.obrodex.tuzhuanzhuan

class ResultHolder2(@JvmField val source: ByteSourceReader,
                    @JvmField val target: MediaType?,
                    @JvmField val duration: Long) : ResponseBody() {

    override fun getContentType(): MediaType? {
        return this.target
    }

    override fun getContentLength(): Long {
        return this.duration
    }

    override fun source(): ByteSourceReader {
        return this.source
    }
}
