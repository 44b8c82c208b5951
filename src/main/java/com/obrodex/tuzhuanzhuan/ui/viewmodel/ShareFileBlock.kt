/*
 * Resolves a shareable file path for an OCR record and hands it to the callback `block`. The
 * function first loads the record's results from the view model's local repository and stores them
 * on the bean. It then branches on the ordinal of the record's type. Depending on the branch, it
 * reuses a download file or a stored PDF path, writes text to a `.txt` share file, or builds a
 * PDF. Some branches pass `block` on to `viewModel.convertToPdf` instead of calling it directly.
 * For ordinals that are not listed, `block` is never invoked.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ensureExported
import com.obrodex.tuzhuanzhuan.ConcatUtils.fileExists
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.model.local.imagePathList2Pdf
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File

suspend fun shareFileBlock(
    viewModel: RecordViewModel,
    ocrRecordBean: RCOcrRecordBean,
    block: (String) -> Unit
) {
    // Results must be assigned before the branches read `ocrResult` or `firstResult`.
    val ocrResult = viewModel.localRepository.getResultsByRecordId(ocrRecordBean.id)
    ocrRecordBean.ocrResult = ocrResult
    // Branches are grouped by the RCOcrType ordinal
    when (ocrRecordBean.ocrType.ordinal) {
        0, 1, 12, 13, 14, 23, 24, 25, 35, 36, 37, 38, 39,
        53, 54, 55, 56, 63, 64, 65, 66,
            -> {
            // A null first result or null `downloadFile` throws here. An empty one posts
            // `rc_file_empty` and skips `block`.
            val firstResult = ocrRecordBean.firstResult
            val fileUrl = firstResult?.downloadFile!!
            if (TextUtils.isEmpty(fileUrl)) {
                viewModel.postErrorCode(R.string.rc_file_empty)
            } else {
                block.invoke(fileUrl)
            }
        }

        2, 50, 51,
            -> {
            val stringBuilder = StringBuilder()
            // Text from each result is concatenated in result order, with no separator between
            // entries.
            ocrRecordBean.ocrResult.forEach { v ->
                stringBuilder.append(v.textContent)
            }
            val filePath =
                FileUtils.getShareFilePath(".txt", ocrRecordBean.recordName)
            //创建文件
            FileUtils.writeTextFile(
                File(filePath),
                stringBuilder.toString(),
                false
            )
            block.invoke(filePath)
        }

        3, 58, 59, 60, 61, 62,
            -> {
            val displayImages = ArrayList<Any?>()
            ocrRecordBean.ocrResult.forEach { v ->
                displayImages.add(v.displayImage)
            }
            // Only `CameraScan` reuses a stored PDF path. The other types in this group always go
            // through `convertToPdf`.
            if (RCOcrType.CameraScan == ocrRecordBean.ocrType) {
                if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath)) {
                    viewModel.convertToPdf(ocrRecordBean, block)
                } else {
                    block.invoke(ocrRecordBean.pdfConfig.pdfPath)
                }
            } else {
                viewModel.convertToPdf(ocrRecordBean, block)
            }
        }

        4, 5, 6, 7, 8, 9, 10,
            -> {
            val pdfPath = ocrRecordBean.pdfConfig.pdfPath
            // The stored PDF is reused only when its path is non-empty and the file exists on
            // disk.
            if (!TextUtils.isEmpty(pdfPath) && fileExists(pdfPath)) {
                block.invoke(pdfPath)
            } else {
                var bean = ocrRecordBean
                val imagePath =
                    if (TextUtils.isEmpty(ocrRecordBean.a4Image.imagePath)
                        || !fileExists(ocrRecordBean.a4Image.imagePath)
                    ) {
                        // If `createA4` returns null, the original bean is kept. The image path is
                        // then read from the original bean's `a4Image`.
                        bean = viewModel.createA4(ocrRecordBean.ocrResult, ocrRecordBean) ?: ocrRecordBean
                        ocrRecordBean.a4Image.imagePath
                    } else {
                        ocrRecordBean.a4Image.imagePath
                    }
                val imagePathList = arrayListOf(imagePath)
                val newPdfPath =
                    imagePathList2Pdf(
                        bean.pdfConfig,
                        imagePathList,
                        bean.recordName,
                        null
                    )
                // The new path is saved on the bean before `ensureExported`, so the exported
                // record carries it.
                bean.pdfConfig.pdfPath = newPdfPath
                //导出文件
                viewModel.localRepository.ensureExported(bean)
                block.invoke(newPdfPath)
            }
        }

        11 -> {
            val filePath =
                FileUtils.getShareFilePath(".txt", ocrRecordBean.recordName)
            // This branch writes the translated text of the first result rather than its
            // recognized text. It throws if there is no first result.
            FileUtils.writeTextFile(
                File(filePath),
                ocrRecordBean.firstResult!!.translateContent,
                false
            )
            block.invoke(filePath)
        }

        15 -> {
            if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath)) {
                // With no stored path, a PDF is built from the freshly loaded results, and its
                // `toString` form is passed on.
                block.invoke(LocalPicToPDF.createPdf(
                    ocrResult,
                    ocrRecordBean.pdfConfig,
                    ocrRecordBean.recordName
                ).toString())
            } else {
                block.invoke(ocrRecordBean.pdfConfig.pdfPath)
            }
        }

        17, 18, 19, 20, 21, 22,
            -> {
            // A null recognition string returns without calling `block`.
            val recognitionResultString = ocrRecordBean.getRecognitionResultString() ?: return
            val share = viewModel.localRepository.createShare(
                ocrRecordBean.recordName,
                RCShareType.SYSTEM,
                recognitionResultString,
                ".txt")
            block.invoke(share.path)
        }

        26, 27, 28, 29, 30, 31, 32, 33, 34,
            -> {
            if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath)) {
                // Falls back to the first result's download file, or an empty string. `block` is
                // called either way.
                block.invoke(ocrRecordBean.firstResult?.downloadFile ?: "")
            } else {
                block.invoke(ocrRecordBean.pdfConfig.pdfPath)
            }
        }

        49, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79,
            -> {
            val filePath =
                FileUtils.getShareFilePath(".txt", ocrRecordBean.recordName)
            FileUtils.writeTextFile(
                File(filePath),
                ocrRecordBean.firstResult!!.textContent,
                false
            )
            block.invoke(filePath)
        }

        80, 81, 82, 83, 84, 85, 86, 87, 88,
            -> {
            val displayImages = ArrayList<Any?>()
            ocrRecordBean.ocrResult.forEach { v ->
                displayImages.add(v.displayImageconvert)
            }
            // When a stored PDF path exists, it is shared as is, without regenerating the PDF.
            if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath)) {
                viewModel.convertToPdf(ocrRecordBean, block)
            } else {
                block.invoke(ocrRecordBean.pdfConfig.pdfPath)
            }
        }

        else -> {}
    }
}
