/*
 * Runs the chosen counting model on one image, stores the outputs on the result, saves it under a
 * new timestamp-named record and publishes that record.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager

suspend fun CropOneViewModel.imageCountBody(ocrResultBean: RCOcrResultBean, modelBean: ModelManager.ModelBean) {
    // 得到名字
    val recordName = LocalHelper.buildTimestampName(ocrResultBean.ocrType.des)
    // 生成
    val image2TxtToZipPath = mLocalRepository.processWithModel(recordName, ocrResultBean, modelBean)
    // 存储
    val recordBean =
        RCOcrRecordBean(recordName, ocrResultBean.ocrType, cover = ocrResultBean.displayImage)
    // First is the produced file path and second the text (null becomes empty); both are set
    // before saving so the stored result carries them.
    ocrResultBean.downloadFile = image2TxtToZipPath.first
    ocrResultBean.textContent = image2TxtToZipPath.second ?: ""
    recordBean.ocrResult = mutableListOf(ocrResultBean)
    mLocalRepository.saveResults(recordBean, true, true, *mutableListOf(ocrResultBean).toTypedArray())

    mutableRecord.value = recordBean

    mutableLoading.value = false
}
