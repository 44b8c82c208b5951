/*
 * Sends one image to the OCR service, checks the returned result and, if it has content, saves it
 * under a fresh timestamp-named record and publishes that record. An empty result instead posts an
 * error message, ends the tracking task as failed and clears loading without saving.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper

// OCR 识别
suspend fun CropOneViewModel.ocrBody(ocrResultBean: RCOcrResultBean, recordBean: RCOcrRecordBean?) {
    val imageToTxtLine = mOcrRepository.updateResult(ocrResultBean)
    // Object-recognition results fail on an empty list; text results fail on empty text unless the
    // image is a long picture, which proceeds even with no text.
    if (imageToTxtLine.isObjectRecognition) {
        if (imageToTxtLine.objectRecognitionResult.isEmpty()) {
            SensorsHelper.endTask(ocrResultBean.ocrType.des, false)
            postErrorCode(R.string.ocr_error_recognition)
            mutableLoading.value = false
            return
        }
    } else {
        if (TextUtils.isEmpty(imageToTxtLine.txtContentLine)) {
            if (!ocrResultBean.isLongPicture) {
                SensorsHelper.endTask(ocrResultBean.ocrType.des, false)
                postErrorCode(R.string.dialog_message_ocr_none)
                mutableLoading.value = false
                return
            }
        }
    }
    SensorsHelper.endTask(ocrResultBean.ocrType.des)
    // Destructuring takes the first two components of the returned result as its type and
    // language.
    val (ocrType, langType) = imageToTxtLine
    val recordBean2 = if (recordBean == null) {
        // 生成记录名字
        val recordName = LocalHelper.buildTimestampName(ocrType.des)
        // 保存记录
        RCOcrRecordBean(recordName, ocrType, langType)
    } else {
        // 生成记录名字
        val recordName = LocalHelper.buildTimestampName(ocrType.des)
        // 复制记录
        recordBean.copy(recordName, langtype = langType, createTime = System.currentTimeMillis())
    }
    // 存储
    mLocalRepository.saveResults(recordBean2, true, true, imageToTxtLine)

    // 保存
    mutableRecord.value = recordBean2

    mutableLoading.value = false
}
