/*
 * Declares suspend operations for recognition, translation, upload, PDF conversion and result
 * record handling, so every call must come from a coroutine or another suspend function. Most
 * result methods take or return RCOcrResultBean records.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCToPDFFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType

interface OcrService {

    /**
     * Only recognize takes an IdPhotoRepository. Because language has no default but follows
     * cameraId, callers who omit cameraId must pass language by name.
     */
    suspend fun recognize(
        ocrType: RCOcrType,
        fileUrl: String,
        cameraId: String? = null,
        language: String,
        imageRepository: IdPhotoRepository,
        progress: ((Int) -> Unit)? = null
    ): List<RCOcrResultBean>

    /**
     * Takes the same parameters as recognize without the repository, and progress receives an Int.
     */
    suspend fun recognizePages(
        ocrType: RCOcrType,
        fileUrl: String,
        cameraId: String? = null,
        language: String,
        progress: ((Int) -> Unit)? = null
    ): List<RCOcrResultBean>

    /**
     * preLanguage, postLanguage, pageNumbers and pdfOptions are nullable and have no defaults, so
     * callers must pass them explicitly, even as null.
     */
    suspend fun translate(
        path: String, passWord: String? = null, ocrType: RCOcrType, timestampName: String,
        preLanguage: RCTranLangType?, postLanguage: RCTranLangType?, pageNumbers: List<Int>?,
        pdfOptions: List<PdfOptions>?,
        progress: ((Int) -> Unit)? = null
    ): List<RCOcrResultBean>

    /**
     * Unlike recognize, cameraId is required here, and the result is a String.
     */
    suspend fun uploadImage(fileUrl: String, cameraId: String, language: String): String

    suspend fun markResultStatus(type: Int, record: RCOcrResultBean)

    suspend fun correctResult(record: RCOcrResultBean): RCCorrectionResponse

    suspend fun shareResult(record: RCOcrResultBean)

    suspend fun exportResult(record: RCOcrResultBean)

    /**
     * needDownload defaults to false and text to an empty string. The resulting record is returned
     * to the caller.
     */
    suspend fun updateResult(
        record: RCOcrResultBean,
        needDownload: Boolean = false,
        text: String = ""
    ): RCOcrResultBean

    suspend fun fetchResultUrl(recordId: String, cameraId: String): String

    suspend fun saveResult(record: RCOcrResultBean)

    suspend fun removeResult(record: RCOcrResultBean)

    /**
     * Takes a mutable ArrayList rather than a List and reports the outcome as a Boolean.
     */
    suspend fun deleteResults(rcRecordList: ArrayList<RCOcrResultBean>, language: String): Boolean

    /**
     * cameraId, file type and paths are all required, and a single RCOcrRecordBean is returned
     * rather than result beans.
     */
    suspend fun convertToPdf(cameraId: String,fileType: RCToPDFFileType, paths: ArrayList<String>): RCOcrRecordBean
}
