/*
 * Inserts one result through the repository, passing isCreateRecord on, and returns the record
 * bean the repository gives back.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

// 保存到本地数据库
suspend fun CropOneViewModel.saveResultBody(ocrResultBean: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean {
    return mLocalRepository.insertResult(ocrResultBean, isCreateRecord)
}
