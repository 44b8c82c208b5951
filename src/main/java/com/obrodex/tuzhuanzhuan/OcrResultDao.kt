package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

/**
 * Room access to t_ocr_result (the pages of a record); OcrResultDaoImpl holds the SQL.
 */
interface OcrResultDao {
    suspend fun searchByText(keyword: String): List<RCOcrResultBean>

    suspend fun findByRecordId(recordId: String): List<RCOcrResultBean>

    suspend fun searchByParentAndText(keyword: String, parentId: String): List<RCOcrResultBean>

    suspend fun insertAll(vararg beans: RCOcrResultBean)

    suspend fun findByIds(ids: List<String>): List<RCOcrResultBean>

    suspend fun deleteAll(vararg beans: RCOcrResultBean)

    suspend fun findByRecordIdSorted(recordId: String): List<RCOcrResultBean>
}
