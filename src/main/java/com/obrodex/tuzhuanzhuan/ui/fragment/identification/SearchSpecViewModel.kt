/*
 * Searches the local repository for specs that match a key and exposes the results as read-only
 * LiveData named specs.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo

class SearchSpecViewModel(private val localRepository:RecordRepository):BaseViewModel() {
    private val mutableSpecs=MutableLiveData<List<SpecInfo>>()
    val specs:LiveData<List<SpecInfo>>
    init {
        specs=mutableSpecs
    }
    fun searchByKey(key:String){
        launch {
            call(false, ToastType.NONE) {
                // postValue can be called from any thread, and observers of specs receive the
                // list.
                mutableSpecs.postValue(localRepository.listSpecs(key))
            }
        }
    }
}
