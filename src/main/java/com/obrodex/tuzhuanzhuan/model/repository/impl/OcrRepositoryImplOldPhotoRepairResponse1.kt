/*
 * Uploads the cropped image file recorded in an OCR result to the photo-repair endpoint under the
 * given image name.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import okhttp3.RequestBody.Companion.asRequestBody
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

import java.io.File

/** 老照片修复 */
internal suspend fun OcrRepositoryImpl.oldPhotoRepairResponse(
    imageName: String,
    ocrResultBean: RCOcrResultBean
) = run {
    val file = File(ocrResultBean.cropFile)
    // A null media type leaves the request body without a content type.
    val requestBody = file.asRequestBody(null)
    imageApiService.uploadPhotoRepairAsync(imageName, requestBody)
}
