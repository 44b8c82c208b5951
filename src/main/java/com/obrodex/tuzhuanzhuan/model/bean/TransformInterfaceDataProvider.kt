/*
 * Builds the upload request for a file conversion, OCR or translation job from an RCOcrType, and
 * separately maps that type to its output file type. fixUploadBean starts a RCUploadparBeanOld
 * with the file name and optional password. It then sets the task name and output extension for
 * the chosen type. Any type it does not list becomes an OCR job producing DOCX. The translation
 * and audio types also need language arguments from the caller.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.utils.FileUtils

object TransformInterfaceDataProvider {

    /**
     * Every type not listed here, including the OCR, audio and translation types, falls back to
     * DOCX.
     */
    fun getFileType(ocrType: RCOcrType) = when (ocrType) {
        RCOcrType.Pdf2Image -> RCFileType.PNG
        RCOcrType.Pdf2Txt -> RCFileType.TXT
        RCOcrType.Pdf2Excel -> RCFileType.XLSX
        RCOcrType.Pdf2PPT -> RCFileType.PPTX
        RCOcrType.Pdf2Html -> RCFileType.HTML
        RCOcrType.Word2Pdf -> RCFileType.PDF
        RCOcrType.Ppt2Pdf -> RCFileType.PDF
        RCOcrType.Excel2Pdf -> RCFileType.PDF
        else -> RCFileType.DOCX
    }


    fun fixUploadBean(
        fileName: String,
        passWord: String?,
        ocrType: RCOcrType,
        preDocumentTranslateLanguage: RCTranLangType? = null,
        postDocumentTranslateLanguage: RCTranLangType? = null
    ): RCUploadparBeanOld {
        val dataBean = RCUploadparBeanOld(filename = fileName)
        // A null or empty password gives an empty list, and any other value gives a one-element
        // list, so the !! only runs after the emptiness check.
        dataBean.fileopenpwd = if (TextUtils.isEmpty(passWord)) ArrayList() else listOf(passWord!!)
        when (ocrType) {
            RCOcrType.Pdf2Txt -> {
                dataBean.apply {
                    tasktype = "pdf2txt"
                    outputfileextension = RCFileType.TXT.suffix
                }
            }
            RCOcrType.Pdf2Html -> {
                dataBean.apply {
                    tasktype = "pdf2html"
                    outputfileextension = RCFileType.HTML.suffix
                }
            }
            RCOcrType.Word2Pdf -> {
                dataBean.apply {
                    tasktype = "word2pdf"
                    outputfileextension = RCFileType.PDF.suffix
                }
            }
            RCOcrType.Excel2Pdf -> {
                dataBean.apply {
                    tasktype = "excel2pdf"
                    outputfileextension = RCFileType.PDF.suffix
                }
            }
            RCOcrType.Ppt2Pdf -> {
                dataBean.apply {
                    tasktype = "ppt2pdf"
                    outputfileextension = RCFileType.PDF.suffix
                }
            }
            RCOcrType.Pdf2Image -> {
                dataBean.apply {
                    tasktype = "pdf2jpg"
                    outputfileextension = RCFileType.PNG.suffix
                    picturequality = "High"
                }
            }
            RCOcrType.Pdf2PPT -> {
                dataBean.apply {
                    tasktype = "pdf2ppt"
                    outputfileextension = RCFileType.PPTX.suffix
                }
            }
            RCOcrType.Pdf2Excel -> {
                dataBean.apply {
                    tasktype = "pdf2excel"
                    outputfileextension = RCFileType.XLSX.suffix
                    parainfo = "pagecountperfile:1"
                }
            }
            RCOcrType.VideoVoice2Text,
            RCOcrType.VideoVoiceTranslate,
            RCOcrType.ImportAudio2Translate,
            RCOcrType.ImportAudio2Text -> {
                dataBean.apply {
                    tasktype = "voice2text"
                    outputfileextension = RCFileType.TXT.suffix
                    // These four audio and video types require preDocumentTranslateLanguage to be
                    // non-null, or the !! throws a NullPointerException;
                    // postDocumentTranslateLanguage is ignored here.
                    fanyi_from = preDocumentTranslateLanguage!!.value
                }
            }
            RCOcrType.DocumentsTranslate -> {
                dataBean.apply {
                    tasktype = "fanyi"
                    // Document translation needs both languages, and a null for either one throws.
                    fanyi_from = preDocumentTranslateLanguage!!.value
                    fanyi_to = postDocumentTranslateLanguage!!.value
                    // A PDF such as "report.pdf" is sent with the DOCX suffix, while any other
                    // file, such as "sheet.xlsx", keeps the extension that
                    // FileUtils.getFileExtension returns for it.
                    outputfileextension = if (FileUtils.isPdf(fileName))
                        RCFileType.DOCX.suffix
                    else
                        FileUtils.getFileExtension(fileName)
                }
            }
            else -> {
                // Each remaining type is sent as an "ocr" task with DOCX output and fileversion
                // "1".
                dataBean.apply {
                    tasktype = "ocr"
                    outputfileextension = RCFileType.DOCX.suffix
                    fileversion = "1"
                }
            }
        }
        return dataBean
    }
}
