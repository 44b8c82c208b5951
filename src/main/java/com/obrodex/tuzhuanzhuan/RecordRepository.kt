package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.model.bean.RCFileBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.bean.RCSign
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

/**
 * The user's records kept in the local database (also named TranslationService and LocalRepository
 * by some callers); LocalRepositoryImpl implements it.
 */
interface RecordRepository {
    /** The records and folders directly inside a folder ("" is the top level), folders first. */
    suspend fun queryRecord(parentId: String = ""): List<RCOcrRecordBean>

    suspend fun queryRecords(parentId: String = "", recursive: Boolean = false): List<RCOcrRecordBean>

    /** Records whose name, or whose recognised text, contains searchKey. */
    suspend fun findRecords(searchKey: String, parentId: String = ""): List<RCOcrRecordBean>

    suspend fun getRecordById(id: String, isLite: Boolean = false, listIds: MutableList<String> = mutableListOf()): RCOcrRecordBean?

    /** The records of one type directly inside a folder; without isLite, each with its results. */
    suspend fun getRecordsByRecordType(recordType: RCRecordType, parentId: String = "", isLite: Boolean = false): List<RCOcrRecordBean>

    suspend fun getResultsByRecordId(recordId: String): List<RCOcrResultBean>

    suspend fun saveRecord(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>)

    suspend fun insertResults(vararg results: RCOcrResultBean)

    suspend fun updateRecord(record: RCOcrRecordBean)

    suspend fun updateResult(result: RCOcrResultBean)

    /** Deletes pages of a record; the record goes with its last page. */
    suspend fun deleteResult(results: List<RCOcrResultBean>, record: RCOcrRecordBean)

    /** Deletes the rows of these pages, leaving their record as it is. */
    suspend fun deleteResults(results: List<RCOcrResultBean>)

    suspend fun createFolderRecord(record: RCOcrRecordBean): RCOcrRecordBean

    /** Deletes the records with their results; a folder takes its contents with it. */
    suspend fun deleteRecords(vararg records: RCOcrRecordBean)

    /** Stores the record with the given results as its pages (each result joined to the record). */
    /** A new record (not yet saved) holding one page for each image path. */
    suspend fun createRecord(images: List<String>, ocrType: RCOcrType): RCOcrRecordBean

    suspend fun saveResults(record: RCOcrRecordBean, asPhoto: Boolean, asPdf: Boolean, vararg ocrResultList: RCOcrResultBean)

    /** Crops the result's image and stores the result; with isCreateRecord, in a new record it returns. */
    suspend fun insertResult(result: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean

    /** Updates the record; with rename, the record's PDF follows its new name. */
    suspend fun updateRecord(record: RCOcrRecordBean, rename: Boolean, viewModel: RecordViewModel)

    /** Builds the record's pages into one PDF; returns its path. */
    suspend fun picToPDF(record: RCOcrRecordBean): String

    /** Builds the record's PDF from the given pages (the record's own when null). */
    suspend fun image2Pdf(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>?)

    /** Builds the record's watermarked output from the given pages (the record's own when null). */
    suspend fun imageWatermark(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>?)

    /** Writes [content] to a new share file named [name] + [fileType] and returns it for the share [type]. */
    suspend fun createShare(name: String, type: RCShareType, content: String, fileType: String): RCShareBean

    /** Counts the objects in the result's image with the model; returns the marked image's path and the count text. */
    suspend fun processWithModel(recordName: String, ocrResultBean: RCOcrResultBean, modelBean: ModelManager.ModelBean): Pair<String?, String?>

    /** Copies the record's final images into the system photo album. */
    suspend fun saveCorpFile2Album(record: RCOcrRecordBean)

    /** The folders and files in the folder at path, folders first, each by name. */
    suspend fun getFiles(path: String): ArrayList<RCFileBean>

    /** The ID-photo specs kept in the spec_info table. */
    suspend fun getSpecs(): List<SpecInfo>

    suspend fun saveSpecs(vararg specs: SpecInfo)

    /** The kept specs whose name contains key. */
    suspend fun listSpecs(key: String): List<SpecInfo>

    /** The saved signatures (t_sign), newest first. */
    suspend fun getSigns(): List<RCSign>

    suspend fun saveSign(sign: RCSign)

    suspend fun deleteSign(sign: RCSign)

    /** The ID photos of the cut-out photo at path in the size of specInfo, one per colour, keyed by colour name. */
    suspend fun getSpecParams(path: String, specInfo: SpecInfo): LinkedHashMap<String, String>
}

/** Stores the record with the pages it holds. */
suspend fun RecordRepository.saveRecord(record: RCOcrRecordBean) = saveRecord(record, record.ocrResult)

/** Stores the record as it now stands (its new PDF path), so a later share reuses the file. */
suspend fun RecordRepository.ensureExported(record: RCOcrRecordBean) = updateRecord(record)

/** Writes the record's page images one under another into a single JPEG at outPath (the long picture) and returns outPath. */
suspend fun RecordRepository.exportRecord(record: RCOcrRecordBean, outPath: String): String {
    val pages = record.ocrResult.ifEmpty { getResultsByRecordId(record.id) }
        .mapNotNull { android.graphics.BitmapFactory.decodeFile(it.displayImage) }
    val width = pages.maxOf { it.width }
    val out = android.graphics.Bitmap.createBitmap(width, pages.sumOf { it.height }, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(out)
    canvas.drawColor(android.graphics.Color.WHITE)
    var top = 0f
    pages.forEach { canvas.drawBitmap(it, 0f, top, null); top += it.height }
    java.io.FileOutputStream(outPath).use { out.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    return outPath
}
