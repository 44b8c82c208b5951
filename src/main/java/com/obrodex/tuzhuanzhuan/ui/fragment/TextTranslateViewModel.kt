/*
 * Keeps the source and target language choice for a text translation screen, translates text
 * through the OCR service, and creates system shares through the record repository. Both public
 * actions launch in viewModelScope and go through the base class's call helper. Success values go
 * to translatedText or to the caller's callback, and an exception's message goes to showError. The
 * init block sets the language defaults, and requestTranslation relies on them.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import kotlinx.coroutines.launch

class TextTranslateViewModel(
    private val localRepository: RecordRepository,
    private val ocrRepository: OcrService
) : BaseViewModel() {
    /**
     * Views can write this directly, so it must never be set to null, because requestTranslation
     * unwraps it with !!.
     */
    val translateFromState = MutableLiveData<RCTranLangType>()
    val translateFrom: LiveData<RCTranLangType> = translateFromState

    val translateToState = MutableLiveData<RCTranLangType>()
    val translateTo: LiveData<RCTranLangType> = translateToState

    private val translatedTextState = MutableLiveData<String>()
    val translatedText: LiveData<String> = translatedTextState

    /**
     * Starts with automatic source detection and English as the target, so both language values
     * are non-null before any translate call.
     */
    init {
        translateFromState.value = RCTranLangType.AUTO
        translateToState.value = RCTranLangType.EN
    }

    private suspend fun requestTranslation(content: String): String {
        val from = translateFrom.value!!.value
        val to = translateTo.value!!.value
        val translation = ocrRepository.uploadImage(from, to, content)
        // A null or empty translation counts as a failure, so the error path runs instead of
        // posting blank text.
        if (TextUtils.isEmpty(translation)) throw OcrException(20013)
        return translation
    }

    /** Translates [content] between the selected languages and posts the result to [translatedText]. */
    fun translate(content: String) {
        viewModelScope.launch {
            // The translated text is sent with postValue, so observers receive it on the main
            // thread.
            call(true, block = { requestTranslation(content) })
                .onSuccess { translatedTextState.postValue(it) }
                .exception?.let { showError(it.message) }
        }
    }

    private suspend fun requestShare(name: String, content: String, fileType: String): RCShareBean {
        // The share type is always SYSTEM here, whatever the caller passes.
        return localRepository.createShare(name, RCShareType.SYSTEM, content, fileType)
    }

    /** Creates a system share for the content and hands the resulting path to [block]. */
    fun share(
        name: String,
        content: String,
        fileType: String,
        block: ((String) -> Unit)?
    ) {
        viewModelScope.launch {
            // If block is null, the created share's path is not used.
            call(true, block = { requestShare(name, content, fileType) })
                .onSuccess { block?.invoke(it.path) }
                .exception?.let { showError(it.message) }
        }
    }
}
