/*
 * Holds the source and target translation languages for document upload as LiveData, starting at
 * ZH to EN; the mutable fields are public, so callers set them directly.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType

class DocumentUploadViewModel constructor(): BaseViewModel() {

    val mutableFromLang = MutableLiveData<RCTranLangType>()
    val fromLang: LiveData<RCTranLangType> = mutableFromLang

    val mutableToLang = MutableLiveData<RCTranLangType>()
    val toLang: LiveData<RCTranLangType> = mutableToLang

    init {
        mutableFromLang.value = RCTranLangType.ZH
        mutableToLang.value = RCTranLangType.EN
    }
}
