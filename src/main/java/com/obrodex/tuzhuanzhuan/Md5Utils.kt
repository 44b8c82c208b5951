package com.obrodex.tuzhuanzhuan

import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest

/** The MD5 (hex) that the picture-enlarge upload sends with every part of a file. */
object Md5Utils {

    fun md5Full(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return hex(digest.digest())
    }

    /** For big files: the MD5 of the length and of 1 MiB taken at the start, the middle and the end. */
    fun md5Sampled(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        val sample = 1024 * 1024
        RandomAccessFile(file, "r").use { raf ->
            val length = raf.length()
            digest.update(length.toString().toByteArray())
            val buffer = ByteArray(sample)
            for (offset in listOf(0L, (length - sample) / 2, length - sample)) {
                raf.seek(offset.coerceAtLeast(0L))
                val read = raf.read(buffer)
                if (read > 0) digest.update(buffer, 0, read)
            }
        }
        return hex(digest.digest())
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
