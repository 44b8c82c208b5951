/*
 * Processes one image through the repository method matching its repair type. It then either
 * publishes the processed result directly or saves it under a new record and publishes that
 * record.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper

// 老照片修复
suspend fun CropOneViewModel.oldPhotoRepairBody(ocrResultBean: RCOcrResultBean) {
    mutableLoading.value = true
    // 按类型调用对应的处理接口
    when (ocrResultBean.ocrType) {
        RCOcrType.OldPhotoRepair -> {
            mOcrRepository.removeResult(ocrResultBean)
        }
        RCOcrType.PaintBlackAndWhitePhoto -> {
            mOcrRepository.exportResult(ocrResultBean)
        }
        RCOcrType.PhotoZoomPro -> {
            mOcrRepository.saveResult(ocrResultBean)
        }
        RCOcrType.FuzzyFaceRepair -> {
            mOcrRepository.shareResult(ocrResultBean)
        }
        else -> Unit
    }
    // 修复
    when (ocrResultBean.ocrType) {
        // PhotoZoomPro results are only published through ocrResult, with no record saved.
        RCOcrType.PhotoZoomPro -> {
            mutableOcrResult.value = ocrResultBean
        }
        else -> {
            // 生成记录名字
            val recordName = LocalHelper.buildTimestampName(ocrResultBean.ocrType.des)
            // 保存记录
            val recordBean = RCOcrRecordBean(recordName, ocrResultBean.ocrType, cover = ocrResultBean.displayImage)
            // 存储
            mLocalRepository.saveResults(recordBean, true, true, *mutableListOf(ocrResultBean).toTypedArray())
            // 保存
            mutableRecord.value = recordBean
        }
    }

    mutableLoading.value = false
}
