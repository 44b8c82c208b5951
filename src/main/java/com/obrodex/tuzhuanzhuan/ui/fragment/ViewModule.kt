package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.TranslationService
import com.obrodex.tuzhuanzhuan.ValidationConfig
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel

/**
 * Adds nothing and passes both repositories straight to BaseOcrViewModel.
 */
class ViewModule (mLocalRepository: TranslationService, mOcrRepository: ValidationConfig) :
    BaseOcrViewModel(mLocalRepository, mOcrRepository){
}
