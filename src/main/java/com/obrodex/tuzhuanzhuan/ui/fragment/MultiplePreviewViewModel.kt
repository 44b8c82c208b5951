/*
 * Holds the repositories and observable state for a preview page that runs OCR on one result. The
 * page observes result and progress, while the scan extensions write through the mutable backing
 * fields.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlinx.coroutines.Job

class MultiplePreviewViewModel(
    mLocalRepository: RecordRepository,
    mOcrRepository: OcrService
): BaseViewModel() {

    var localRepository = mLocalRepository
    val ocrRepository = mOcrRepository

    //用于页面
    val resultData = MutableLiveData<RCOcrResultBean>()
    /**
     * Read-only view, so observers cannot post values themselves.
     */
    val result: LiveData<RCOcrResultBean> = resultData
    val progressData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressData

    //job
    var job: Job? = null

}
