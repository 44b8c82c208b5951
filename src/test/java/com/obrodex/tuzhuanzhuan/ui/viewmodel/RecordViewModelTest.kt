/*
 * Drives RecordViewModel and RCSearchViewModel against a LocalRepositoryImpl over an in-memory
 * Room database, so records are real rows and nothing is written to disk. await clears a LiveData,
 * starts a call, then polls the main looper until a value is posted. listed uses it to read the
 * names under a parent through queryRecord. The single test saves three records and a folder, then
 * checks search, rename, a copy followed by a move with a name clash, and deleting a folder with
 * its contents. The list is read again after each step.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.os.Looper
import androidx.room.Room
import com.obrodex.tuzhuanzhuan.LocalScanFileService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.local.AppDataBase
import com.obrodex.tuzhuanzhuan.model.repository.impl.LocalRepositoryImpl
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The records list as the records screens read it (recordList / records) after search, rename, move, copy, delete. */
@RunWith(RobolectricTestRunner::class)
class RecordViewModelTest {
    /**
     * allowMainThreadQueries lets the test thread's runBlocking calls reach the database; each
     * test instance builds its own database, which is closed after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The scan-file service keeps its interface defaults, and every call on the LocalService proxy
     * throws UnsupportedOperationException, so any step that reaches it fails.
     */
    private val repo = LocalRepositoryImpl(db.documentDao(), db.ocrResultDao(), db.convertDao(), db.specInfoDao(),
        db.pdfDao(), object : LocalScanFileService {}, java.lang.reflect.Proxy.newProxyInstance(LocalService::class.java.classLoader,
            arrayOf(LocalService::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as LocalService)
    private val vm = RecordViewModel(repo)

    @After
    fun close() = db.close()

    /** Runs the main looper until the view model posts (the store answers on its own threads). */
    private fun <T> await(data: androidx.lifecycle.MutableLiveData<T>, start: () -> Unit): T {
        // Cleared first so a value left from an earlier step is not taken as the answer.
        data.value = null
        start()
        // Up to 500 rounds of 10 ms, about 5 s, before giving up with "nothing posted".
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing posted")
    }

    /**
     * An empty parentId reads the top level; only the names are returned.
     */
    private fun listed(parentId: String = "") = await(vm.recordListData) { vm.queryRecord(parentId) }.map { it.recordName }

    @Test
    fun searchRenameMoveCopyAndDeleteChangeTheListedRecords() = runBlocking {
        val records = listOf("contract", "invoice", "invoice_copy").map {
            RCOcrRecordBean(recordName = it, uid = "u").also { r ->
                repo.saveRecord(r, listOf(RCOcrResultBean(originalFile = "/a/$it.jpg", txtContentSmart = "text of $it")))
            }
        }
        val folder = repo.createFolderRecord(RCOcrRecordBean(recordName = "work", recordType = RCRecordType.FOLDER, uid = "u"))
        assertEquals(setOf("work", "contract", "invoice", "invoice_copy"), listed().toSet())

        val search = RCSearchViewModel(repo)
        // records is exposed as LiveData and cast so await can clear it.
        val found = await(search.records as androidx.lifecycle.MutableLiveData) { search.searchRecord("voice", null) }
        // matched by name and by their text, each is listed once
        assertEquals(listOf("invoice", "invoice_copy"), found!!.map { it.recordName }.sorted())

        records[0].recordName = "lease"
        var renamed = false
        vm.rename(records[0], vm) { renamed = it }
        // The callback is checked right after rename returns, with no wait in between.
        assertEquals(true, renamed)
        assertEquals(setOf("work", "lease", "invoice", "invoice_copy"), listed().toSet())

        // a moved record whose name is taken in the folder gets the next free suffix
        vm.copyRecordLambda(folder, listOf(records[1]), null)
        // Copying invoice into the folder first takes that name there, so this move gives it
        // invoice_1.
        vm.moveRecord(folder, listOf(records[1]))
        // The move takes invoice off the top level, and the copy added nothing there.
        assertEquals(setOf("work", "lease", "invoice_copy"), listed().toSet())
        assertEquals(setOf("invoice", "invoice_1"), listed(folder.id).toSet())

        // deleting the folder takes its records with it
        await(vm.flagData) { vm.delete({ vm.flagData.value = true }, listOf(folder, records[2])) }
        assertEquals(listOf("lease"), listed())
        // Both records that were inside the folder are gone as well.
        assertEquals(emptyList<String>(), listed(folder.id))
    }
}
