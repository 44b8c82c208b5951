package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCFileBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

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

    suspend fun getResultsByRecordId(recordId: String): List<RCOcrResultBean>

    suspend fun saveRecord(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>)

    suspend fun insertResults(vararg results: RCOcrResultBean)

    suspend fun updateRecord(record: RCOcrRecordBean)

    suspend fun updateResult(result: RCOcrResultBean)

    /** Deletes pages of a record; the record goes with its last page. */
    suspend fun deleteResult(results: List<RCOcrResultBean>, record: RCOcrRecordBean)

    suspend fun createFolderRecord(record: RCOcrRecordBean): RCOcrRecordBean

    /** Deletes the records with their results; a folder takes its contents with it. */
    suspend fun deleteRecords(vararg records: RCOcrRecordBean)

    /** The folders and files in the folder at path, folders first, each by name. */
    suspend fun getFiles(path: String): ArrayList<RCFileBean>
}
