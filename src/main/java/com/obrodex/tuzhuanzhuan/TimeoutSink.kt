/*
 * Wraps a sink so that each close, flush and write call on it runs between the async timeout's
 * enter and exit. When exit reports a timeout, the call throws the timeout exception, with the
 * IOException as cause if one occurred. Otherwise errors propagate after exit. Writes are split on
 * segment boundaries so that each chunk is timed separately.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException

internal class TimeoutSink(val timeout: AsyncTimeout, val sink: Sink) : Sink {
	@Throws(IOException::class)
	override fun close() {
		val timeout = timeout
		timeout.enter()
		try {
			try {
				sink.close()
			} catch (e: java.io.IOException) {
				throw if (timeout.exit()) timeout.timeoutException(e) else e
			}
		} catch (e: Throwable) {
			timeout.exit()
			throw e
		}
		// Reached only after a successful close, so a timeout that fired during it still fails the
		// call, with no cause.
		if (timeout.exit()) throw timeout.timeoutException(null)
	}

	@Throws(IOException::class)
	override fun flush() {
		val timeout = timeout
		timeout.enter()
		try {
			try {
				sink.flush()
			} catch (e: java.io.IOException) {
				throw if (timeout.exit()) timeout.timeoutException(e) else e
			}
		} catch (e: Throwable) {
			timeout.exit()
			throw e
		}
		if (timeout.exit()) throw timeout.timeoutException(null)
	}

	override fun timeout(): Timeout {
		return timeout
	}

	override fun toString(): String {
		return ConcatUtils.newBuilderWith("AsyncTimeout.sink(").append(sink).append(')').toString()
	}

	@Throws(IOException::class)
	override fun write(source: Buffer2, byteCount: Long) {
		var byteCount = byteCount
		// Rejects a byteCount that is negative or larger than the buffer's size.
		CoroutineLauncher.checkOffsetAndCount(source.size, 0, byteCount)
		while (byteCount > 0L) {
			// Count how many bytes to write. This loop guarantees we split on a segment boundary.
			var toWrite = 0L
			var s = source.head!!
			// Whole segments are summed until the total reaches 65536 or the rest. With 8192-byte
			// segments and 100000 bytes, the first chunk is 65536 and the second 34464.
			while (toWrite < 65536) {
				val segmentSize = s.limit - s.pos
				toWrite += segmentSize.toLong()
				if (toWrite >= byteCount) {
					toWrite = byteCount
					break
				}
				s = s.next!!
			}

			// Emit one write. Only this section is subject to the timeout.
			val timeout = timeout
			timeout.enter()
			try {
				try {
					sink.write(source, toWrite)
				} catch (e: java.io.IOException) {
					throw if (timeout.exit()) timeout.timeoutException(e) else e
				}
			} catch (e: Throwable) {
				timeout.exit()
				throw e
			}
			if (timeout.exit()) throw timeout.timeoutException(null)
			byteCount -= toWrite
		}
	}
}
