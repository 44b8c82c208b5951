/*
 * Backs a multi-page OCR preview screen. It loads a stored OCR record by id from the local
 * repository into recordLiveData, and saves the images of the page currently shown in the pager to
 * the gallery. Both actions run in viewModelScope through call.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.PreviewBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.context
import com.obrodex.tuzhuanzhuan.showToastMessage
import com.obrodex.tuzhuanzhuan.withIoContext
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import kotlinx.coroutines.launch

class McMultiplePreviewViewModel : BaseViewModel {
    val indexLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Read-only view of indexLiveData for observers; only indexLiveData can be written.
     */
    val index: LiveData<Int> = indexLiveData
    val recordLiveData = MutableLiveData<RCOcrRecordBean>()

    var localRepository :RecordRepository
    val ocrRepository : OcrService

    constructor(mLocalRepository: RecordRepository, mOcrRepository: OcrService){
        this.localRepository = mLocalRepository
        this.ocrRepository = mOcrRepository
    }

    /**
     * 根据ocrrecord的id，查询本地ocrRecord、ocrList
     * @param id
     */
    fun getRecordById(
                                      id: String,
                                      isLite: Boolean = false,
                                      listIds: List<String>) {
        viewModelScope.launch {
            call {
                // listIds is passed as a new mutable list built from the given one.
                localRepository.getRecordById(id, isLite, listIds.toMutableList())
            }.onSuccess {
               recordLiveData.value = it
            }
        }

    }

    /**
     * 保存到相册
     */
    fun saveOrigin2Album(
        record: ArrayList<RCOcrResultBean>,
        mDataBinding: PreviewBinding
    ) {
        viewModelScope.launch {
            call(isLoading = true, type = ToastType.NONE) {
                // Keeps results whose sortIndex equals the pager's current page, e.g. page 2 keeps
                // sortIndex 2; at least one must match, or filterList[0] throws.
                val filterList = record.filter {
                    return@filter it.sortIndex == mDataBinding.viewpager.currentItem
                }
                val list =
                        ListUtils.arrayToList(filterList[0].convertImgPath)
                // The gallery write runs on the IO context, and the toast after it shows only once
                // all images are saved.
                withIoContext {
                    val arr = list.toTypedArray()
                    ImageUtil.save2Gallery(*arr)
                }
                showToastMessage(context.getString(R.string.native_picture_save))
            }
        }
    }
}
