/*
 * Persists one recognition result by passing it straight to the view model's local repository.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

/**
 * 更新识别结果对象
 * */
suspend fun updateResult(model: RecordViewModel, ocrResultBean: RCOcrResultBean) {
    model.localRepository.updateResult(ocrResultBean)
}
