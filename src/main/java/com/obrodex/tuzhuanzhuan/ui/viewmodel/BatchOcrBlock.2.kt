package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.CoroutineScope
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import kotlin.jvm.internal.Ref

/**
 * @param isObjectRecognition 是否物体识别
 * @param ocrType 识别类型
 */
internal suspend fun BaseOcrViewModel.batchOcrBlock(
    coroutineScope: CoroutineScope,
    tempList: ArrayList<RCOcrResultBean>,
    isObjectRecognition: Boolean,
    ocrType: RCOcrType,
    result: Ref.ObjectRef<RCOcrRecordBean?>,
    isAgainOcr: Boolean,
    langType: RCLangType,
    isVip: Boolean,
    needDownload: Boolean
) {
    // batchOcrBody runs inside call; the success handler gets tempList and the shared result ref,
    // while the failure handler gets only tempList.
    call(false) {
        batchOcrBody(
            this@batchOcrBlock, tempList,
            isObjectRecognition, ocrType,
            result, isAgainOcr, langType, isVip, needDownload,
            coroutineScope
        )
    }.onSuccess(batchOcrSuccess(tempList, result, this))
        .onFailure(batchOcrFailure(tempList, this))
}
