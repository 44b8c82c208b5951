/*
 * Suspend data-access calls for OCR records and folders: lookups by id, parent, type and name,
 * plus insert and delete; each must be made from a coroutine.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType

/**
 * Room access to t_ocr_table (records and folders); OcrRecordDaoImpl holds the SQL.
 */
interface OcrRecordDao2 {
    suspend fun countChildren(parentId: String): Int?

    suspend fun deleteRecords(vararg records: RCOcrRecordBean)

    suspend fun getChildRecords(parentId: String): List<RCOcrRecordBean>

    suspend fun getRecordById(id: String): RCOcrRecordBean?

    suspend fun getRecordsByOcrType(ocrType: RCOcrType): List<RCOcrRecordBean>

    suspend fun getRecordsByTypeAndName(name: String, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun getRecordsByTypeAndParent(recordType: RCRecordType, parentId: String): List<RCOcrRecordBean>

    suspend fun insertRecord(record: RCOcrRecordBean)

    /**
     * All three arguments are Strings, so passing them in another order compiles but queries with
     * the wrong values.
     */
    suspend fun findSiblingIds(recordName: String, currentId: String, parentId: String): List<String>

    /**
     * recordName and parentId are both Strings, so their order is not checked by the compiler.
     */
    suspend fun searchRecords(recordName: String, parentId: String, recordType: RCRecordType): List<RCOcrRecordBean>
}
