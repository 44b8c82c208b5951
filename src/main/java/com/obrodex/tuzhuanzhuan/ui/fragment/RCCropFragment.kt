/*
 * Holds a view model that pairs a RecordRepository with observable OCR results. The enclosing
 * class has no members of its own.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

class RCCropFragment {

    class CropViewModel(
            val localRepository: RecordRepository
    ) : BaseViewModel()
    {
        val ocrResults = MutableLiveData<List<RCOcrResultBean>>()
    }
}
