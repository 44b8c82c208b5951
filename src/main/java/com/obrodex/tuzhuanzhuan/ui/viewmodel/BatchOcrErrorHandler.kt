/*
 * Failure callback: it ends the analytics task for the first item's OCR type with false, sets
 * progress to 100 and turns off loading2; tempList must not be empty.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

// batchOcr 失败回调
class BatchOcrErrorHandler(
    private val tempList: ArrayList<RCOcrResultBean>,
    private val model: BaseOcrViewModel
) : (AppException) -> Unit {

    override fun invoke(error: AppException) {
        SensorsHelper.endTask(tempList[0].ocrType.des, false)
        model.progress.postValue(100)
        model.loading2.postValue(false)
    }

}
