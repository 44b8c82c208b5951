package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.EmptyCoroutineScopeHolder
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

open class BaseOcrViewModel(mLocalRepository: RecordRepository, mOcrRepository: OcrService) :
    RecordViewModel(mLocalRepository) {

    var ocrRepository: OcrService = mOcrRepository
    var localRepository2 = mLocalRepository
    private var job: Job? = null

    /**
     * 任务失败后进度直接到100%,提示错误信息
     */
    val failProgressLive: LiveData<Int>
        get() = failProgress

    internal val failProgress = MutableLiveData<Int>()


    /**
     * 批量识别任务
     */
    val progressLive: LiveData<Int>
        get() = progress

    internal val progress = MutableLiveData<Int>()


    /**
     * 批量识别结果
     */
    val recordResultLive: LiveData<RCOcrRecordBean>
        get() = recordResult

    internal val recordResult = MutableLiveData<RCOcrRecordBean>()


    /**
     * 单次识别结果
     */
    val singleResultLive: LiveData<RCOcrResultBean>
        get() = singleResult

    val singleResult = MutableLiveData<RCOcrResultBean>()


    /**
     * 加载状态
     */
    val loadingLive: LiveData<Boolean>
        get() = loading2

    internal val loading2 = MutableLiveData<Boolean>()

    /**
     * 进行批量识别
     * ||ocrResultList 要识别的bean
     * ||knownRecordBean 已经创建了的RCOcrRecordBean
     * ||needDownload 图片是否先下载在识别
     * ||createRecordIfNeed 为true时任务不绑定viewModelScope
     */
    fun batchOcr(
        ocrResultList: List<RCOcrResultBean>,
        knownRecordBean: RCOcrRecordBean? = null,
        needDownload: Boolean = false,
        createRecordIfNeed: Boolean = false
    ) {
        ocrResultList.firstOrNull()?.let { SensorsHelper.instance.startTask(it.ocrType.des) }
        loading2.postValue(true)
        progress.postValue(10)
        //先复制一份
        val list = ArrayList<RCOcrResultBean>()
        // Copy so that later changes to the caller's list don't alter the running batch.
        list.addAll(ocrResultList)
        if (list.isEmpty()) {
            showError("image is empty")
            return
        }
        // Any uncaught failure shows the error and pushes failProgress to 100, so the progress
        // ends instead of stalling.
        val handler = CoroutineExceptionHandler { _, e ->
            println("Caught $e")
            showError(AppException(e).message)
            failProgress.postValue(100)
        }
        // The first item decides object recognition, OCR type and language for the whole batch.
        val isObjectRecognition = list[0].isObjectRecognition
        val (ocrType, langType) = list[0]
        // This is false only for a single Image2Word image; two Image2Word images give true.
        val recognizeAll = ocrType != RCOcrType.Image2Word || list.size != 1
        val isVip = AppPreferences.userInfo.isVip()
        // With createRecordIfNeed the job is not tied to viewModelScope, so it keeps running after
        // the ViewModel is cleared.
        val scope = if (createRecordIfNeed) EmptyCoroutineScopeHolder else viewModelScope
        val result = Ref.ObjectRef<RCOcrRecordBean?>().apply { element = knownRecordBean }
        job = launch(handler, scope) {
            batchOcrBlock(this, list, isObjectRecognition, ocrType, result, recognizeAll, langType, isVip, needDownload)
        }
    }


    /**
     * 将已完成数映射为10%~90%的进度
     */
    internal fun updateProgress(current: Int, total: Int) {
        // For example, 3 of 10 done gives 27, 0 done gives 0 raised to 10, and all done gives 90.
        var c = (current * 90f / total).toInt()
        if (c < 10) {
            c = 10
        }
        progress.postValue(c)
    }

    fun cancelOcr() {
        // Only a live job is cancelled; it then posts 100 and hides loading so the UI closes the
        // task.
        if (job != null && job?.isCancelled == false) {
            job?.cancel(CancellationException())
            progress.postValue(100)
            loading2.postValue(false)
        }
    }

    /**
     * 合并保存
     * ocrResultList = 批量识别结果
     */
    fun batchSaveImagepictureTool(ocrResultList: List<RCOcrResultBean>, createRecordIfNeed: Boolean = false) {
        if(ocrResultList.isNullOrEmpty()) {
            showError("image is empty")
            return
        }
        val result = Ref.ObjectRef<RCOcrRecordBean?>()
        launch(CoroutineExceptionHandler { _, e ->
            println("Caught $e")
            showError(AppException(e).message)
            failProgress.postValue(100)
        }) {
            call(false) { saveImagesInBatches(this@launch, ocrResultList.toMutableList(), createRecordIfNeed, result) }
                .onSuccess { saveProgressBlock(it, result, ocrResultList) }
                .onFailure { saveFailureBlock(it) }
        }
    }
}
