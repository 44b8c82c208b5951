/*
 * Checks LocalRepositoryImpl against an in-memory Room database. Each test saves records with
 * their OCR result pages through save, then lists, searches, renames, moves, opens and deletes
 * them, and checks what queryRecord, findRecords, getRecordById and getResultsByRecordId return.
 * The database and repository are fields, so JUnit builds a fresh, empty database for each test,
 * and close() releases it afterwards. The two service arguments carry no behaviour of their own:
 * the scan-file service implements none of its members, and any call on the LocalService proxy
 * throws UnsupportedOperationException.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.obrodex.tuzhuanzhuan.LocalScanFileService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.local.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalRepositoryImplTest {
    /**
     * allowMainThreadQueries lets the DAOs run on the runBlocking thread, which under Robolectric
     * is the main thread, without Room throwing.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
        .allowMainThreadQueries().build()
    /**
     * All five DAOs come from the same database, so rows written through one are visible to the
     * queries of the others.
     */
    private val repo = LocalRepositoryImpl(db.documentDao(), db.ocrResultDao(), db.convertDao(), db.specInfoDao(),
        db.pdfDao(), object : LocalScanFileService {}, java.lang.reflect.Proxy.newProxyInstance(LocalService::class.java.classLoader,
            arrayOf(LocalService::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as LocalService)

    @After
    fun close() = db.close()

    /**
     * Saves a record with two pages. The first page has file /a/<name>.jpg and smart text [text];
     * the second always has /a/<name>2.jpg and "page two". The tests compare the returned bean's
     * id with the ids the repository lists, so that id must match the stored row.
     */
    private suspend fun save(name: String, text: String): RCOcrRecordBean {
        val record = RCOcrRecordBean(recordName = name, uid = "u1")
        repo.saveRecord(record, listOf(RCOcrResultBean(originalFile = "/a/$name.jpg", txtContentSmart = text),
            RCOcrResultBean(originalFile = "/a/${name}2.jpg", txtContentSmart = "page two")))
        return record
    }

    /**
     * Called with no argument, it lists the top level. Test two shows this: after the move, the
     * record leaves names() and shows up under names(folder.id).
     */
    private suspend fun names(parentId: String = "") = repo.queryRecord(parentId).map { it.recordName }

    @Test
    fun savedRecordsAreListedSearchedRenamedAndOpened() = runBlocking {
        val contract = save("contract", "rent of the flat")
        save("invoice", "total 12 yuan")

        // Compared as sets, because this test does not fix the listing order.
        assertEquals(setOf("contract", "invoice"), names().toSet())
        val listed = repo.queryRecord().first { it.id == contract.id }
        assertEquals(listOf("/a/contract.jpg", "/a/contract2.jpg"), listed.ocrResult.map { it.originalFile })
        // With two pages saved, multigraph is expected to be true.
        assertTrue(listed.multigraph)

        // by name, by recognised text, and no match
        assertEquals(listOf("invoice"), repo.findRecords("voi").map { it.recordName })
        // "flat" occurs only in the contract's first page. The hit comes back carrying just that
        // matching page, not both, as the single() on the next lines shows.
        val byText = repo.findRecords("flat")
        assertEquals(listOf(contract.id), byText.map { it.id })
        assertEquals("rent of the flat", byText[0].ocrResult.single().txtContentSmart)
        assertTrue(repo.findRecords("nothing like it").isEmpty())

        // The rename is made on the bean and then written with updateRecord. After that the old
        // name is no longer listed, and "lea" finds the new one.
        contract.recordName = "lease"
        repo.updateRecord(contract)
        assertEquals(setOf("lease", "invoice"), names().toSet())
        assertEquals(listOf("lease"), repo.findRecords("lea").map { it.recordName })

        // A full open returns both pages in saved order, with realTimeText equal to the smart text
        // each page was saved with.
        val opened = repo.getRecordById(contract.id)!!
        assertEquals(listOf("rent of the flat", "page two"), opened.ocrResult.map { it.realTimeText })
        // With isLite and a list holding only the second page's id, ocrResult is narrowed to that
        // one page.
        val someOf = repo.getRecordById(contract.id, isLite = true, mutableListOf(opened.ocrResult[1].id))!!
        assertEquals(listOf("page two"), someOf.ocrResult.map { it.realTimeText })
    }

    @Test
    fun movingIntoAFolderAndDeletingTheFolderTakesItsRecordsAndResults() = runBlocking {
        // createFolderRecord returns the folder bean, and its id is then used as a parentId.
        val folder = repo.createFolderRecord(RCOcrRecordBean(recordName = "work", recordType = RCRecordType.FOLDER, uid = "u1"))
        val moved = save("contract", "rent of the flat")
        save("invoice", "total 12 yuan")

        // A move is only a parentId change written through updateRecord.
        moved.parentId = folder.id
        repo.updateRecord(moved)
        // Here the exact order is asserted: the folder comes ahead of the remaining top-level
        // record.
        assertEquals(listOf("work", "invoice"), names())
        // childSize counts the one record moved into the folder.
        assertEquals(1, repo.queryRecord().first { it.id == folder.id }.childSize)
        assertEquals(listOf("contract"), names(folder.id))
        // Given a parent, findRecords searches only inside it. The invoice still sits at the top
        // level, so "total" finds nothing in the folder.
        assertEquals(listOf(moved.id), repo.findRecords("flat", folder.id).map { it.id })
        assertTrue(repo.findRecords("total", folder.id).isEmpty())

        // Deleting the folder also removes its record, that record's result rows and its search
        // hits, while the top-level invoice stays.
        repo.deleteRecords(folder)
        assertEquals(listOf("invoice"), names())
        assertNull(repo.getRecordById(moved.id))
        assertTrue(repo.getResultsByRecordId(moved.id).isEmpty())
        assertTrue(repo.findRecords("flat").isEmpty())
    }

    @Test
    fun deletingPagesKeepsTheRecordUntilItsLastPageGoes() = runBlocking {
        val record = save("contract", "rent of the flat")
        // Both result rows of the record, in the order they were saved.
        val pages = repo.getResultsByRecordId(record.id)

        // With one page removed, the record stays and keeps only "page two".
        repo.deleteResult(pages.take(1), record)
        assertEquals(listOf("page two"), repo.getRecordById(record.id)!!.ocrResult.map { it.txtContentSmart })

        // This call is given a freshly read record rather than the bean from save. Removing its
        // last page also removes the record, so nothing is left listed.
        repo.deleteResult(pages.drop(1), repo.getRecordById(record.id)!!)
        assertNull(repo.getRecordById(record.id))
        assertTrue(names().isEmpty())
    }
}
