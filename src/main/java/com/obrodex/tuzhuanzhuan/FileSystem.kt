package com.obrodex.tuzhuanzhuan

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileSystem {

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink

    /** Like [sink], but appends to the file instead of replacing it.  */
    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun size(file: File): Long

    /** Renames `from` to `to`.  */
    @Throws(IOException::class)
    fun rename(from: File, to: File)

    /**
     * Clears what is inside the directory; the directory is passed, not each file.
     */
    @Throws(IOException::class)
    fun deleteContents(directory: File)

    companion object {
        /** The host filesystem.  */
        @JvmField
        val SYSTEM: FileSystem = SystemFileSystem()
    }
}
