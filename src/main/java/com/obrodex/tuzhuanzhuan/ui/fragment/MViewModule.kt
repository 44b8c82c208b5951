/*
 * Adds a gallery export to the shared OCR view model by gathering a record's result images,
 * writing them on the IO context and then showing a tip.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.showToastMessage
import com.obrodex.tuzhuanzhuan.withIoContext
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import kotlinx.coroutines.launch

class MViewModule constructor(
    mLocalRepository: RecordRepository,
    mOcrRepository: OcrService
) : BaseOcrViewModel(mLocalRepository, mOcrRepository) {

    /** Saves the converted images of the record to the gallery, then shows a tip. */
    fun saveOrigin2Album(record: RCOcrRecordBean?) {
        viewModelScope.launch {
            call(true, ToastType.NONE) {
                // A null record skips both the save and the tip.
                record?.let {
                    /**
                     * Takes one image per OCR result, in result order.
                     */
                    val list = it.ocrResult.map { result -> result.displayImage }
                    /**
                     * Spreads the list into the vararg call and waits for the save to return.
                     */
                    withIoContext { ImageUtil.save2Gallery(*list.toTypedArray()) }
                    /**
                     * Runs only after the save returns.
                     */
                    showToastMessage(appContext.getString(R.string.save_and_share_tip))
                }
            }
        }
    }

}
