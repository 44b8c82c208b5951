/*
 * Saves a record's images to the gallery: save2Album launches in viewModelScope, passes a block to
 * the inherited call with true, and the block picks image paths, hands them to
 * ImageUtil.save2Gallery and sets saveResultLiveData to true.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import kotlinx.coroutines.launch
import java.io.File

class PdfTransformResultViewModel(mLocalRepository: RecordRepository) :
    RecordViewModel(mLocalRepository) {

    /**
     * This class only ever posts true, so a null return from the block leaves observers without an
     * update.
     */
    private val _saveResult = MutableLiveData<Boolean>()
    val saveResultLiveData: LiveData<Boolean> = _saveResult

    // Saves the unzipped page files when the first result has an unzip directory,
    // otherwise the display images of all OCR results.
    fun save2Album(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            call(true) {
                val firstResult = ocrRecordBean.firstResult ?: return@call null
                // An empty unZipDir is treated like null and falls through to the displayImage
                // branch.
                firstResult.unZipDir?.takeUnless { it.isNullOrEmpty() }?.let {
                    val files = File(it).listFiles() ?: return@call null
                    ImageUtil.save2Gallery(*Array(files.size) { i -> files[i].absolutePath })
                    _saveResult.value = true
                    return@call files
                }
                // Keeps ocrResult order; an empty list still calls save2Gallery with no paths and
                // posts true.
                ocrRecordBean.ocrResult.map { it.displayImage }.let {
                    ImageUtil.save2Gallery(*it.toTypedArray())
                    _saveResult.value = true
                    return@call it
                }
            }
        }
    }
}
