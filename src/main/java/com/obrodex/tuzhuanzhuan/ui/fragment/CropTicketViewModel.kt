/*
 * Saves each OCR result in a record bean through the record repository, then publishes that bean
 * through read-only LiveData once the call succeeds.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import kotlinx.coroutines.launch

class CropTicketViewModel(private val localRepository: RecordRepository) : BaseViewModel() {
    private val mutableResult = MutableLiveData<RCOcrRecordBean>()
    val result: LiveData<RCOcrRecordBean> = mutableResult
    fun saveResult(ocrResultBean: RCOcrRecordBean?, isCreateRecord: Boolean) {
        viewModelScope.launch {
            // A null bean or a null ocrResult list makes the loop's !! throw inside this block.
            call(true, block = {
                for (result in ocrResultBean?.ocrResult!!) {
                    // Results are inserted in list order, and every insert gets the same
                    // isCreateRecord flag.
                    localRepository.insertResult(result, isCreateRecord)
                }
                return@call ocrResultBean
            }).onSuccess {
                mutableResult.value = it
            }
        }
    }
}
