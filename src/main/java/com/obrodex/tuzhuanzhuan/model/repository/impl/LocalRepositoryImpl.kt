/*
 * Serves records and their pages from DAOs. Records (files, folders and the ID folder) are rows
 * linked to their parent by parentId, and pages point to their record by recordId, ordered by
 * sortIndex. Reads attach pages to file records and child counts to folders. Writes store the
 * record through asLite() and its pages by a separate call. PDF, watermark and album jobs pick
 * their pages through pages(), so they work whether or not the record already has its pages
 * loaded.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.LocalScanFileService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrRecordDao2
import com.obrodex.tuzhuanzhuan.OcrResultDao
import com.obrodex.tuzhuanzhuan.RCSignDataSource
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ScanFileDao
import com.obrodex.tuzhuanzhuan.SpecRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCFileBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.bean.RCSign
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.model.local.imagePathList2Watermark
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import android.provider.MediaStore
import java.io.File

/**
 * The records kept in ocr.db (AppUtils.provideDatabase), built by AppUtils.provideLocalRepository.
 */
class LocalRepositoryImpl(
    val ocrRecordDao: OcrRecordDao2,
    val ocrResultDao: OcrResultDao,
    val scanFileDao: ScanFileDao,
    val specInfoDao: SpecRepository,
    val signDao: RCSignDataSource,
    val localScanFileService: LocalScanFileService,
    val localService: LocalService
) : RecordRepository {

    /**
     * Only file records get their pages, sorted. Both folder kinds get just their direct child
     * count instead, and a null count becomes 0.
     */
    override suspend fun queryRecord(parentId: String): List<RCOcrRecordBean> =
        ocrRecordDao.getChildRecords(parentId).onEach { record ->
            if (record.recordType == RCRecordType.FILE) {
                record.ocrResult = ocrResultDao.findByRecordIdSorted(record.id)
            } else {
                record.childSize = ocrRecordDao.countChildren(record.id) ?: 0
            }
        }

    /**
     * With recursive set, all direct children come first, then each non-file child's subtree in
     * turn, depth first. No pages are attached either way.
     */
    override suspend fun queryRecords(parentId: String, recursive: Boolean): List<RCOcrRecordBean> {
        val records = ocrRecordDao.getChildRecords(parentId)
        if (!recursive) return records
        return records + records.filter { it.recordType != RCRecordType.FILE }
            .flatMap { queryRecords(it.id, true) }
    }

    override suspend fun findRecords(searchKey: String, parentId: String): List<RCOcrRecordBean> =
        searchRecord(parentId, searchKey)

    override suspend fun getRecordById(id: String, isLite: Boolean, listIds: MutableList<String>): RCOcrRecordBean? {
        val record = ocrRecordDao.getRecordById(id) ?: return null
        // the screens that ask for the lite record (sign, PDF, watermark and image previews) show its pages too
        record.ocrResult = if (listIds.isEmpty()) {
            ocrResultDao.findByRecordIdSorted(id)
        } else {
            // With listIds given, just those pages are attached, chosen by id rather than by the
            // record's recordId.
            ocrResultDao.findByIds(listIds)
        }
        return record
    }

    /**
     * In lite mode the pages are not loaded, so ocrResult stays as the DAO returned it.
     */
    override suspend fun getRecordsByRecordType(recordType: RCRecordType, parentId: String, isLite: Boolean): List<RCOcrRecordBean> =
        ocrRecordDao.getRecordsByTypeAndParent(recordType, parentId).onEach {
            if (!isLite) it.ocrResult = ocrResultDao.findByRecordIdSorted(it.id)
        }

    override suspend fun getResultsByRecordId(recordId: String): List<RCOcrResultBean> =
        ocrResultDao.findByRecordIdSorted(recordId)

    /**
     * Pages are stamped with this record's id and their list position before anything is written.
     * A later findByRecordIdSorted therefore returns them in the order given here.
     */
    override suspend fun saveRecord(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>) {
        ocrResultList.forEachIndexed { index, result ->
            result.recordId = record.id
            result.sortIndex = index
        }
        // a card record goes into the ID folder (made with the first), which the files tab's card types and /app/idList read
        if (record.isIdPageType && record.recordType == RCRecordType.FILE && record.parentId.isEmpty()) record.parentId =
            (ocrRecordDao.getRecordsByTypeAndParent(RCRecordType.IDFOLDER, "").firstOrNull() ?: RCOcrRecordBean(recordName =
                com.obrodex.tuzhuanzhuan.AppUtils.getOcrTypeTitle(record.ocrType), recordType = RCRecordType.IDFOLDER).also { ocrRecordDao.insertRecord(it) }).id
        // Both values come from the page count. Three pages give multigraph true and childSize 3;
        // an empty list gives false and 0.
        record.multigraph = ocrResultList.size > 1
        record.childSize = ocrResultList.size
        // An existing cover is kept. Otherwise the first page's cropped image is used, or its
        // original when it has no crop, and the cover is null when there are no pages.
        if (record.cover.isNullOrEmpty()) {
            record.cover = ocrResultList.firstOrNull()?.displayImage
        }
        // The record row is written before its pages. ocrResult is set only after both writes, so
        // the in-memory record matches what was stored.
        ocrRecordDao.insertRecord(record.asLite())
        insertResults(*ocrResultList.toTypedArray())
        record.ocrResult = ocrResultList
    }

    override suspend fun insertResults(vararg results: RCOcrResultBean) {
        ocrResultDao.insertAll(*results)
    }

    /**
     * Updating uses insertRecord, the same call that creates records.
     */
    override suspend fun updateRecord(record: RCOcrRecordBean) {
        ocrRecordDao.insertRecord(record.asLite())
    }

    override suspend fun updateResult(result: RCOcrResultBean) {
        ocrResultDao.insertAll(result)
    }

    override suspend fun deleteResults(results: List<RCOcrResultBean>) = ocrResultDao.deleteAll(*results.toTypedArray())

    /**
     * childSize falls by the number of pages removed. For example, 3 minus 2 leaves 1, so the
     * record is updated; at 0 or below the whole record and any pages left are deleted.
     */
    override suspend fun deleteResult(results: List<RCOcrResultBean>, record: RCOcrRecordBean) {
        ocrResultDao.deleteAll(*results.toTypedArray())
        record.childSize -= results.size
        if (record.childSize <= 0) {
            deleteRecords(record)
        } else {
            updateRecord(record)
        }
    }

    override suspend fun createFolderRecord(record: RCOcrRecordBean): RCOcrRecordBean {
        ocrRecordDao.insertRecord(record.asLite())
        return record
    }

    /**
     * Depth first: a folder's children, with their pages, go before its own pages and row. A file
     * record loses its pages, then its row.
     */
    override suspend fun deleteRecords(vararg records: RCOcrRecordBean) {
        records.forEach { record ->
            if (record.recordType != RCRecordType.FILE) {
                deleteRecords(*ocrRecordDao.getChildRecords(record.id).toTypedArray())
            }
            ocrResultDao.deleteAll(*ocrResultDao.findByRecordId(record.id).toTypedArray())
        }
        ocrRecordDao.deleteRecords(*records)
    }

    /**
     * Only builds the record in memory, and nothing is stored until saveRecord. Each image serves
     * as both original and crop, so it is what displayImage shows.
     */
    override suspend fun createRecord(images: List<String>, ocrType: RCOcrType): RCOcrRecordBean {
        val record = RCOcrRecordBean(recordName = LocalHelper.buildTimestampName(ocrType.des), ocrType = ocrType, cover = images.firstOrNull() ?: "")
        images.forEach { record.addOcrResultBean(RCOcrResultBean(ocrType = ocrType, recordId = record.id, originalFile = it, cropFile = it)) }
        return record
    }

    /**
     * The varargs become a list for saveRecord, which renumbers sortIndex in argument order.
     */
    override suspend fun saveResults(record: RCOcrRecordBean, asPhoto: Boolean, asPdf: Boolean, vararg ocrResultList: RCOcrResultBean) =
        saveRecord(record, ocrResultList.toList())

    override suspend fun insertResult(result: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean =
        saveImage(result, isCreateRecord)

    /**
     * When renaming a record that has a PDF, RenameUpdateRecordLambda runs on the PDF path before
     * the row is saved.
     */
    override suspend fun updateRecord(record: RCOcrRecordBean, rename: Boolean, viewModel: RecordViewModel) {
        if (rename && record.pdfConfig.pdfPath.isNotEmpty()) RenameUpdateRecordLambda(record)(record.pdfConfig.pdfPath)
        updateRecord(record)
    }

    /**
     * Pages come from the given list if there is one. Otherwise they are the record's loaded
     * pages, or are read from the database when none are loaded.
     */
    private suspend fun pages(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>?) =
        ocrResultList ?: record.ocrResult.ifEmpty { getResultsByRecordId(record.id) }

    override suspend fun picToPDF(record: RCOcrRecordBean): String {
        image2Pdf(record, null)
        return record.pdfConfig.pdfPath
    }

    /**
     * The new PDF path is saved on the record so later screens find it. createPdf names the file
     * after recordName.
     */
    override suspend fun image2Pdf(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>?) {
        record.pdfConfig.pdfPath = LocalPicToPDF.createPdf(pages(record, ocrResultList), record.pdfConfig, record.recordName)
        updateRecord(record)
    }

    override suspend fun imageWatermark(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>?) {
        val results = pages(record, ocrResultList)
        // A null result from imagePathList2Watermark is stored as an empty pdfPath.
        record.pdfConfig.pdfPath = imagePathList2Watermark(record.pdfConfig, results.map { it.displayImage }, record.recordName, results) ?: ""
        updateRecord(record)
    }

    override suspend fun createShare(name: String, type: RCShareType, content: String, fileType: String): RCShareBean {
        val file = File(FileUtils.getShareFilePath(fileType, name))
        FileUtils.write(file, content)
        return RCShareBean(type, file.path)
    }

    /**
     * Each page's shown image (crop or original) is inserted into the system gallery under the
     * record's name.
     */
    override suspend fun saveCorpFile2Album(record: RCOcrRecordBean) {
        pages(record, null).forEach {
            MediaStore.Images.Media.insertImage(com.obrodex.tuzhuanzhuan.context.contentResolver, it.displayImage, record.recordName, null)
        }
    }

    /**
     * Directories come first, then names in case-insensitive order. A path that cannot be listed
     * gives an empty list, since listFiles returns null. Each id is the absolute path's hashCode.
     */
    override suspend fun getFiles(path: String): ArrayList<RCFileBean> =
        (File(path).listFiles() ?: emptyArray())
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
            .mapTo(ArrayList()) { RCFileBean(it.absolutePath.hashCode(), it.name, it.absolutePath, it.isDirectory) }

    override suspend fun getSpecs(): List<SpecInfo> = specInfoDao.loadAllSpecs()

    override suspend fun getSigns(): List<RCSign> = signDao.loadSigns()

    override suspend fun saveSign(sign: RCSign) = signDao.saveSign(sign)

    override suspend fun deleteSign(sign: RCSign) = signDao.removeSign(sign)

    override suspend fun saveSpecs(vararg specs: SpecInfo) = specInfoDao.saveSpecs(arrayOf(*specs))

    override suspend fun listSpecs(key: String): List<SpecInfo> = specInfoDao.findSpecs(key)

    /**
     * ID photo making here and image counting below are passed to localService unchanged.
     */
    override suspend fun getSpecParams(path: String, specInfo: SpecInfo) = localService.makeIdPhotos(path, specInfo)

    override suspend fun processWithModel(recordName: String, ocrResultBean: RCOcrResultBean, modelBean: ModelManager.ModelBean) =
        localService.imageCount(recordName, ocrResultBean, modelBean)
}
