package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

/**
 * Which record types hold their text in files: the imported document, audio and video records, whose
 * recognised text and translation are stored as .txt files (downloadFile / translateContent).
 */
object OcrTypeChecker {
    @JvmStatic
    fun isImportType(type: RCOcrType): Boolean = when (type) {
        RCOcrType.DocumentsTranslate, RCOcrType.ImportAudio2Text, RCOcrType.ImportAudio2Translate,
        RCOcrType.VideoVoice2Text, RCOcrType.VideoVoiceTranslate -> true
        else -> false
    }
}
