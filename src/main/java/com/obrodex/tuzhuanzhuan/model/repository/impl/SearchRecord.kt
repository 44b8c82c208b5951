package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType

suspend fun LocalRepositoryImpl.searchRecord(parentId: String, searchKey: String): MutableList<RCOcrRecordBean> {
    // An empty parentId searches records under every parent.
    val recordBeansTemp = if (!TextUtils.isEmpty(parentId)) {
        ocrRecordDao.searchRecords(searchKey, parentId, RCRecordType.FILE)
    } else {
        ocrRecordDao.getRecordsByTypeAndName(searchKey, RCRecordType.FILE)
    }
    // Record matches come first; records reached through matching results are appended after them.
    val recordBeans = recordBeansTemp.toMutableList()
    val results = if (!TextUtils.isEmpty(parentId)) {
        ocrResultDao.searchByParentAndText(searchKey, parentId)
    } else {
        ocrResultDao.searchByText(searchKey)
    }
    // Each record is loaded once, together with the first matching result that refers to it; a
    // record already listed by its name is not added again
    val resultRecordIds = recordBeans.map { it.id }.toMutableList()
    results.forEach { result ->
        result.recordId.takeIf { !resultRecordIds.contains(it) }?.let {
            resultRecordIds.add(it)
            // A recordId with no stored record is skipped without adding its result.
            ocrRecordDao.getRecordById(it)?.run {
                this.addOcrResultBean(result)
                recordBeans.add(this)
            }
        }
    }
    return recordBeans
}
