/*
 * Writes files with chosen modification times into the app's import and output folders, then
 * checks what the category loaders return. Suffixes match case-insensitively, and imports come
 * back newest first.
 */
package com.obrodex.tuzhuanzhuan.utils

import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.CategoryFormat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileSourcesTest {
    /**
     * Creates the parent folders, writes the name as the content, and sets the timestamp that
     * orders the listings.
     */
    private fun write(dir: File, name: String, modified: Long) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeText(name); setLastModified(modified) }

    @Test
    fun importsListTheCategorySuffixesNewestFirst() = runBlocking {
        val imports = FileUtils.getImportsDir()
        write(imports, "old.pdf", 1_000_000)
        write(imports, "new.PDF", 3_000_000)
        write(imports, "notes.txt", 2_000_000)

        assertEquals(listOf("new.PDF", "old.pdf"), getImportFiles(CategoryFormat.PDF).map { it.name })
        // notes.txt (2,000,000) sits between the two PDFs, so this category takes .txt files as
        // well as .pdf.
        assertEquals(listOf("new.PDF", "notes.txt", "old.pdf"),
            getImportFiles(CategoryFormat.DOCUMENT_TRANSLATE).map { it.name })
    }

    @Test
    fun appOutputsScanTheOutputFoldersAndOnlyTheShareSubfolders() = runBlocking {
        write(FileUtils.getPdfDir(), "merged.pdf", 1_000_000)
        val share = File(FileUtils.getStorageRoot(), "HDOCRFiles/Share")
        // A PDF lying directly in Share is expected to be skipped; only the one in a subfolder of
        // Share is listed.
        write(share, "loose.pdf", 2_000_000)
        write(File(share, "abc"), "shared.pdf", 3_000_000)
        write(FileUtils.getDownloadDir(), "result.docx", 4_000_000)

        // The expected order puts merged.pdf (1,000,000) ahead of the newer shared.pdf
        // (3,000,000), and the .docx is excluded by its suffix.
        assertEquals(listOf("merged.pdf", "shared.pdf"), getAppOutputFiles(CategoryFormat.PDF).map { it.name })
    }
}
