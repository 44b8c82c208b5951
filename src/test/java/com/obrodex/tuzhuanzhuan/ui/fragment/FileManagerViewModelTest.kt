/*
 * Checks, against an in-memory Room database and a real folder tree in the cache directory, that
 * the file manager view model lists subfolders ahead of files, with files in name order (b.pdf is
 * written before a.txt yet listed after it), and that passing a listed folder's path lists that
 * folder's own contents.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Looper
import androidx.room.Room
import com.obrodex.tuzhuanzhuan.LocalScanFileService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.model.local.AppDataBase
import com.obrodex.tuzhuanzhuan.model.repository.impl.LocalRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileManagerViewModelTest {
    @Test
    fun browsingAFolderListsItsFoldersFirstThenItsFilesAndEntersASubfolder() {
        val app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the repository's queries run on the test thread without Room
        // rejecting them.
        val db = Room.inMemoryDatabaseBuilder(app, AppDataBase::class.java).allowMainThreadQueries().build()
        // The LocalService argument is a reflection proxy whose every method throws
        // UnsupportedOperationException, so browsing has to complete without calling it.
        val repo = LocalRepositoryImpl(db.documentDao(), db.ocrResultDao(), db.convertDao(), db.specInfoDao(),
            db.pdfDao(), object : LocalScanFileService {}, java.lang.reflect.Proxy.newProxyInstance(LocalService::class.java.classLoader,
            arrayOf(LocalService::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as LocalService)
        val root = File(app.cacheDir, "sd").apply { mkdirs() }
        File(root, "b.pdf").writeText("pdf")
        File(root, "Download").mkdirs()
        File(root, "a.txt").writeText("txt")
        File(root, "Download/report.docx").writeText("doc")
        val viewModel = FileManagerViewModel(repo)

        viewModel.setSDFile(root.absolutePath)
        // Idling the main looper runs the work setSDFile queued there, so files holds the listing
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val listed = viewModel.files.value!!
        assertEquals(listOf("Download", "a.txt", "b.pdf"), listed.map { it.name })
        assertEquals(listOf(true, false, false), listed.map { it.isDirectory })

        // listed[0] is Download, the only folder, so this enters it and expects its one file.
        viewModel.setSDFile(listed[0].path)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("report.docx"), viewModel.files.value!!.map { it.name })
        db.close()
    }
}
