/*
 * Loads a stored OCR record by id and saves an image file to the gallery. Each runs in a coroutine
 * on the view model's scope and goes through the inherited call helper.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.scancount

import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import kotlinx.coroutines.launch

class ImageCountViewModel(
        mLocalRepository: RecordRepository,
        mOcrRepository: OcrService
) : BaseOcrViewModel(mLocalRepository, mOcrRepository) {

    /**
     * 加载数据
     */
    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            // Only the bean's id is passed on; no other field of the bean is read here.
            call(false) {
                getRecordById(bean.id)
            }
        }
    }

    fun save2Album(path: String, block: () -> Unit) {
        viewModelScope.launch {
            call {
                ImageUtil.save2Gallery(path)
                // Runs only after save2Gallery returns, so if that call throws, the callback is
                // skipped.
                block()
            }
        }
    }
}
