/*
 * Passes both repositories unchanged to BaseOcrViewModel and adds no members of its own.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel

class ViewModule (mLocalRepository: RecordRepository, mOcrRepository: OcrService) :
    BaseOcrViewModel(mLocalRepository, mOcrRepository){
}
