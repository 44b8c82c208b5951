/*
 * Handles one batch item and always posts it to singleResult. For non-VIP users, only an item
 * equal to the list's first is recognized and the others are stored unrecognized; items already
 * recognized skip the service.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.ex.OcrException

suspend fun BaseOcrViewModel.batchOcrItem(
    isVip: Boolean,item: RCOcrResultBean, tempList: ArrayList<RCOcrResultBean>, model: BaseOcrViewModel, needDownload: Boolean
): RCOcrResultBean? {
    //非会员情况下
    //只有第一条进行识别，其余的存储但不识别
    if (!isVip and (item != tempList[0])) {
        model.localRepository2.insertResult(item, false)
        model.singleResult.postValue(item)
        return item
    }
    return if (item.isHaveOcr) {
        //已经识别，则无需再次识别
        model.singleResult.postValue(item)
        item
    } else {//未识别
        // An OcrException returns the untouched item, and any other exception reaches the caller.
        try {
            val bean = model.ocrRepository.updateResult(item, needDownload)
            model.singleResult.postValue(bean)
            bean
        } catch (e: OcrException) {
            //失败时返回原数据
            e.printStackTrace()
            model.singleResult.postValue(item)
            item
        }
    }
}
