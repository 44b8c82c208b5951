/*
 * Holds a directory's file list for observers: setSDFile loads it from the repository in a
 * coroutine and sets it on mutableFiles, which files exposes as read-only LiveData.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCFileBean

class FileManagerViewModel constructor(
    private val repository: RecordRepository
) : BaseViewModel() {

    val mutableFiles = MutableLiveData<ArrayList<RCFileBean>>()
    val files: LiveData<ArrayList<RCFileBean>> = mutableFiles

    fun setSDFile(path: String) {
        launch {
            mutableFiles.value = repository.getFiles(path)
        }

    }
}
