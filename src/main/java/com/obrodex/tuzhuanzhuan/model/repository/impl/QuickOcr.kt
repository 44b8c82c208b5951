/*
 * Sends one OCR request through the repository's ocrService, attaching the user token for VIP
 * users who have one.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrBean
import okhttp3.RequestBody
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import java.io.File

internal suspend fun quickOcr(
    ocrtype: RCOcrType,
    isVerticalWords: Boolean,
    impl: OcrRepositoryImpl,
    langtype: RCLangType,
    file: File,
    isoutfile: Int,
    body: RequestBody
): RCOcrBean? {
    // Camera words, imported image, handwriting and camera scan types send button id 2, and every
    // other type sends 0.
    val btnId = when (ocrtype) {
        RCOcrType.CameraWords,
        RCOcrType.ImportImageOcr,
        RCOcrType.HandWriteOcr,
        RCOcrType.CameraScan
        -> 2

        else -> 0
    }
    val formatId = 2
    val ocr = ocrtype.ocr
    // An empty or null ocr path on the type falls back to the "ocr" endpoint.
    val ocrUrl = if (TextUtils.isEmpty(ocr)) "ocr" else ocr
    return impl.ocrService.quickOcr(
        ocrUrl,
        langtype.value,
        file.name,
        isoutfile,
        formatId,
        btnId,
        if (isVerticalWords) 1 else 0,
        "none",
        // 仅 VIP 且有登录凭证时附带用户 token
        if (AppPreferences.userInfo.isVip() && !TextUtils.isEmpty(AppPreferences.userInfo.usertoken))
            AppPreferences.userInfo.usertoken else null,
        body
    )
}
