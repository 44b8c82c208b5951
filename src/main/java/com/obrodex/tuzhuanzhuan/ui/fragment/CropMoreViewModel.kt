/*
 * Provides a view model with no members of its own; both constructor arguments pass straight to
 * BaseOcrViewModel.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel

class CropMoreViewModel(mLocalRepository: RecordRepository, mOcrRepository: OcrService) :
    BaseOcrViewModel(mLocalRepository, mOcrRepository)
