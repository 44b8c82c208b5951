/*
 * Searches stored records by key and optional parent, publishing each result through records;
 * starting a new search cancels the previous one so a slower, older query cannot overwrite newer
 * results.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RCSearchViewModel(private val mLocalRepository: RecordRepository) : RecordViewModel(mLocalRepository) {
    private var job: Job? = null
    private val mutableRecords: MutableLiveData<List<RCOcrRecordBean>?> = MutableLiveData()
    /**
     * Read-only view for observers; it holds null until the first successful search.
     */
    val records: LiveData<List<RCOcrRecordBean>?> = mutableRecords

    fun searchRecord(searchKey: String, parentId: String?) {
        // Cancel a search that is still running before starting a new one
        if (job != null) {
            job?.cancel()
            job = null
        }
        job = viewModelScope.launch {
            call {
                // A null parentId is passed on as an empty string.
                mLocalRepository.findRecords(searchKey, parentId.orEmpty())
            }.onSuccess {
                // Only a successful result replaces the list, so a failed search leaves the
                // earlier results in place.
                mutableRecords.value = it
            }
        }
    }
}
