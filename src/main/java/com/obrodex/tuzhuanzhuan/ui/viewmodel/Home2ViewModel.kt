/*
 * Adds a LiveData list of record beans on top of the repository handling that RecordViewModel
 * provides.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class Home2ViewModel(
    localRepository: RecordRepository
) : RecordViewModel(localRepository) {

    val records = MutableLiveData<List<RCOcrRecordBean>>()

}
