/*
 * Wraps a source so that every byte read is also copied into a cache body. The closed flag makes
 * the cache outcome happen at most once: reaching the end closes cacheBody, while a read error or
 * a close before the data is drained runs cacheSink instead.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException
import java.util.concurrent.TimeUnit

class TeeSource(
        val source: ByteSourceReader, val cacheSink: Executable, val cacheBody: CacheBody) : Source {

    var closed = false

    @Throws(IOException::class)
    override fun close() {
        //未读完且无法在100毫秒内丢弃剩余数据时，执行cacheSink
        if (!closed && !ByteStreamUtil.discard(this, 100, TimeUnit.MILLISECONDS)) {
            // Set before execute so a later read error or close does not run cacheSink again.
            closed = true
            cacheSink.execute()
        }
        source.close()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        val bytesRead:Long
        try {
            //从source读取数据，返回读取的字节数
            bytesRead = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                cacheSink.execute()
            }
            throw e
        }

        //若本次读取的字节大小为-1，说明source已经读取完毕
        if (bytesRead == -1L) {
            // End of data is the normal outcome, so the cache body is closed rather than cacheSink
            // being run.
            if (!closed) {
                closed = true
                cacheBody.close()
            }
            return -1
        }

        //将数据从sink保存到cacheBody的内部缓冲区buffer中
        sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
        cacheBody.trim()
        return bytesRead
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }
}
