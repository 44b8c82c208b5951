/*
 * Runs a batch save of OCR results through the model's call helper. The work block is a
 * BatchSaveImageInner built from the constructor values and the caller's scope. On success,
 * BatchSaveImageSucceeded runs with the same model, Ref holder and list; on error,
 * BatchSaveImageFailed runs. The inner step and the success handler share one Ref holder, so a
 * record either one places there is visible to the other.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BatchSaveImageCoroutine(
    private val model: BaseOcrViewModel,
    private val ocrResultList: List<RCOcrResultBean>,
    private val result: Ref.ObjectRef<RCOcrRecordBean>,
    private val createRecordIfNeed: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.call(false, block = {
            BatchSaveImageInner(
                this@BatchSaveImageCoroutine.model,
                this@BatchSaveImageCoroutine.ocrResultList,
                this@BatchSaveImageCoroutine.result,
                this@BatchSaveImageCoroutine.createRecordIfNeed,
                scope
            ).invoke()
        })
            .onSuccess(
                block = BatchSaveImageSucceeded(
                    this@BatchSaveImageCoroutine.model,
                    this@BatchSaveImageCoroutine.result,
                    this@BatchSaveImageCoroutine.ocrResultList
                ))
            .onError(
                block = BatchSaveImageFailed(this@BatchSaveImageCoroutine.model))
    }
}
