/*
 * Backs a screen that shows OCR results. It loads a stored record, asks the OCR service to correct
 * a result, builds files to share, writes edited results back and saves source images to the
 * gallery. Each action launches a coroutine and runs its body through the inherited call helper.
 * The outcome is reported by setting one of the private MutableLiveData fields, which observers
 * read through their read-only LiveData views, or by invoking a caller's callback.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.frame.base.ToastType
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.DocumentMerger
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.exportRecord
import com.obrodex.tuzhuanzhuan.withIoContext
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OCRResultViewModel(
    mLocalRepository: RecordRepository,
    mOcrRepository: OcrService
) : BaseOcrViewModel(mLocalRepository, mOcrRepository) {

    val isLoading = MutableLiveData<Boolean>()
    val isLoadingState: LiveData<Boolean> = isLoading

    private val _tipMessage = MutableLiveData<String>()
    val tipMessageState: LiveData<String> = _tipMessage

    private val _shareBean = MutableLiveData<RCShareBean>()
    val shareBeanState: LiveData<RCShareBean> = _shareBean

    private val _correctionResult = MutableLiveData<RCCorrectionResponse>()
    val correctionResultState: LiveData<RCCorrectionResponse> = _correctionResult

    private val _isSaving = MutableLiveData<Boolean>()
    val saveState: LiveData<Boolean> = _isSaving

    /**
     * idList is passed on as a new mutable copy, so the repository never receives the caller's
     * list. recordData changes only when a record is returned; a null result leaves its current
     * value as it was.
     */
    fun queryRecord(id: String, idList: List<String> = listOf()) {
        viewModelScope.launch {
            call {
                localRepository2.getRecordById(id, false, idList.toMutableList())?.let { recordData.value = it }
            }
        }
    }

    //纠错
    fun errorCorrection(ocrResultBean: RCOcrResultBean) {
        // An already corrected result gets an empty correction list at once, with no service call,
        // so observers still receive an emission.
        if (ocrResultBean.isCorrected) {
            _correctionResult.value = RCCorrectionResponse(mutableListOf())
            return
        }
        // Any exception escaping the coroutine is printed and then shown through showError, using
        // the message of an AppException wrapped around it.
        val handler = CoroutineExceptionHandler { _, exception ->
            println("Caught $exception")
            showError(AppException(exception).message)
        }
        //使用异常处理程序启动协同程序
        this.launch(handler) {
            call(true) {
                ocrRepository.correctResult(ocrResultBean)
            }.onSuccess {
                // The free-correction flag is cleared only inside onSuccess and only while
                // isExampleNext is false, so a failed correction does not change it.
                if (!AppPreferences.isExampleNext) {
                    AppPreferences.isFreeCorrection = false
                }
                _correctionResult.value = it
            }
        }

    }

    fun shareToPath(
        mActivity: BetterBaseActivity,
        name: String,
        type: RCShareType,
        content: String?,
        fileType: String
    ) {
        // The share file is created only inside the storage-permission callback. A null content
        // leaves shareBeanState unchanged, so nothing is emitted.
        PermissionHelper.requestStorage(
            activity = mActivity, call = {
                //存储权限
                viewModelScope.launch {
                    call(true) {
                        if (null != content) {
                            val create = localRepository2.createShare(
                                name,
                                type,
                                content,
                                fileType
                            )

                            _shareBean.value = create
                        }
                    }
                }
            }
        )
    }

    //分享图片
    fun shareToPic(bean: RCOcrRecordBean, type: RCShareType) {
        viewModelScope.launch {
            call(true) {
                //图片
                val fileName = FileUtils.instance.getShareFileName(".jpg")
                val shareImgPath = localRepository2.exportRecord(bean, fileName)
                val shareBean = RCShareBean(type, shareImgPath)
                _shareBean.value = shareBean
            }
        }

    }

    fun shareOrigin(record: RCOcrRecordBean?, block: (String) -> Unit) {
        viewModelScope.launch {
            call(true, ToastType.NONE) {
                if (record != null) {
                    val list = ListUtils.unique(
                        record.ocrResult.map { it.displayImage }
                    )
                    // The check is on the list returned by ListUtils.unique. With exactly one
                    // entry, that path goes straight to block; any other count, zero included,
                    // takes the zip branch.
                    if (list.size == 1) {
                        block.invoke(list[0])
                    } else {
                        //多张原图打包为zip
                        val zipFilePath =
                            FileUtils.instance.getCacheDir().path + "/" + record.recordName + "_原图.zip"
                        // success becomes true only after packZip returns inside withIoContext, so
                        // block receives the zip path only when packing did not throw.
                        var success = false
                        withIoContext {
                            DocumentMerger.packZip(list, zipFilePath)
                            success = true
                        }
                        if (success) {
                            block.invoke(zipFilePath)
                        }
                    }
                }
            }

        }
    }


    //更新识别结果
    fun upDateSQL(bean: RCOcrRecordBean, block: () -> Unit) {

        viewModelScope.launch {
            call {
                // Every OCR result of the bean is spread as varargs. _isSaving is set to true, and
                // block runs, only after saveResults returns.
                localRepository2.saveResults(
                    bean,
                    false, false,
                    *bean.ocrResult.toTypedArray()
                )
                _isSaving.value = true
                block.invoke()
            }
        }
    }

    /*保存原图到相册*/
    fun saveOrigin2Album(record: RCOcrRecordBean?) {
        viewModelScope.launch {
            call(true, ToastType.NONE) {
                if (record != null) {
                    // Unlike shareOrigin, this list is not passed through ListUtils.unique, so
                    // every result's display image goes to save2Gallery. The success toast follows
                    // only after the IO block finishes.
                    val list = record.ocrResult.map { it.displayImage }
                    withIoContext {
                        ImageUtil.save2Gallery(*list.toTypedArray())
                    }
                    AppUtils.showToastMessage(
                        AppUtils.context.getString(R.string.nav_tip_save_origin_success)
                    )
                }
            }
        }

    }

    //初始化照片
    fun initPic() {
        viewModelScope.launch {
            // The empty tip message is posted after a 200 ms delay; if viewModelScope is cancelled
            // first, it is never set.
            delay(200)
            _tipMessage.value = ""
        }
    }

}
