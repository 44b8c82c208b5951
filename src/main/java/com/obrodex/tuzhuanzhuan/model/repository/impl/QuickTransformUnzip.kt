/*
 * Extracts a zip archive into destFile and skips any entry whose resolved path would fall outside
 * that directory. DocumentMerger.isStrictMode chooses which of two extraction loops runs. Each
 * entry is written by DocumentMerger.extractEntry, and a false return from it stops the loop. The
 * archive is closed in finally whatever happens. unzipDir receives destFile's absolute path only
 * when FileUtils.isNonEmptyFile accepts destFile.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.DocumentMerger
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

private fun isOutsideDir(destFile: File, entryName: String): Boolean {
    val base = destFile.canonicalFile
    // Both paths are canonicalised, so ".." segments and symbolic links are resolved before they
    // are compared.
    val target = File(base, entryName).canonicalFile
    // The separator suffix stops a sibling such as /a/out2 passing as inside /a/out. For example,
    // base /a/out with entry "../x" resolves to /a/x and is rejected.
    return target != base && !target.path.startsWith(base.path + File.separator)
}

internal suspend fun unzipForQuickTransform(source: File?, destFile: File, unzipDir: Ref.ObjectRef<String>) {
    if (source != null) {
        val fileList = ArrayList<File>()
        val zf = ZipFile(source)
        val entries = zf.entries()
        try {
            if (DocumentMerger.isStrictMode(null)) {
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    // Skip entries that would escape the destination directory
                    if (isOutsideDir(destFile, entry.name)) {
                        System.err.println("entryName: " + entry.name + " is dangerous!")
                        continue
                    }
                    if (!DocumentMerger.extractEntry(destFile, fileList, zf, entry, entry.name)) {
                        break;
                    }
                }
            } else {
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    if (isOutsideDir(destFile, entry.name)) {
                        System.out.println(("entryName: " + entry.name.toString() + " is dangerous!"))
                        continue
                    }
                    if (entry.name.startsWith((null as String?)!!)) {
                        if (!DocumentMerger.extractEntry(destFile, fileList, zf, entry, entry.name)) {
                            break;
                        }
                    }
                }
            }
        } finally {
            zf.close()
        }
    }
    // This check runs even when source is null, so an already populated destFile still sets
    // unzipDir.
    if (FileUtils.isNonEmptyFile(destFile)) {
        unzipDir.element = destFile.absolutePath
    }
}
