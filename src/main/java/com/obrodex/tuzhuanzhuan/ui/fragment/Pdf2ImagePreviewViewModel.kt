/*
 * Holds the preview's image paths. The fragment writes mutableImages and observes images, which is
 * a read-only view of the same LiveData.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

class Pdf2ImagePreviewViewModel(
    mLocalRepository: RecordRepository
) : RecordViewModel(mLocalRepository) {

    val mutableImages = MutableLiveData<List<String?>?>()
    val images: LiveData<List<String?>?> = mutableImages
}
