package com.obrodex.tuzhuanzhuan

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** Zip archives of the PDF tools' results: packing page images, unpacking a downloaded archive. */
object DocumentMerger {

    /** Packs the files into one archive at zipPath, each under its own name. */
    fun packZip(files: List<String>, zipPath: String) {
        ZipOutputStream(File(zipPath).outputStream()).use { zip ->
            files.forEach { path ->
                zip.putNextEntry(ZipEntry(File(path).name))
                File(path).inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }

    /** With no keyword every entry of an archive is unpacked. */
    fun isStrictMode(keyword: String?): Boolean = keyword.isNullOrBlank()

    /** Writes the entry name of zip under destDir (a folder for a directory entry) and adds it to files. */
    fun extractEntry(destDir: File, files: MutableList<File>, zip: ZipFile, entry: ZipEntry, name: String): Boolean {
        val file = File(destDir, name)
        files.add(file)
        if (entry.isDirectory) return file.isDirectory || file.mkdirs()
        file.parentFile?.mkdirs()
        zip.getInputStream(entry).use { input -> file.outputStream().use { input.copyTo(it) } }
        return true
    }
}
