/*
 * Holds the repository it is given and exposes two LiveData fields, one for a list of record beans
 * and one for a single record bean.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class HomeViewModel(
    private var localRepository: RecordRepository
) : BaseViewModel() {

    val records = MutableLiveData<List<RCOcrRecordBean>>()
    val recordLiveData = MutableLiveData<RCOcrRecordBean>()
}
