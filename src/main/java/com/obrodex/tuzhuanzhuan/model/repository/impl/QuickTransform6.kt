/*
 * Renders each page of a PDF, optionally password-protected, into images under a per-task download
 * directory. It then zips those images and appends one result per page to the caller's list. Any
 * failure while opening or rendering is swallowed, and it surfaces as OcrException(20023) when no
 * pages were collected.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.obrodex.tuzhuanzhuan.DocumentMerger
import com.obrodex.tuzhuanzhuan.PdfPageRenderer
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File

internal fun quickTransform6(
    uniqueName: String,
    path: String,
    pwd: String?,
    ocrResultList: ArrayList<RCOcrResultBean>,
    ocrType: RCOcrType
) {
    // The images go under the download directory in a folder named by uniqueName, and the zip is
    // written beside it as "<dir>.zip".
    val dstDir = FileUtils.instance.getDownloadDir().absolutePath + File.separator + uniqueName
    val files = try {
        val pdfDoc = if (pwd == null) {
            val reader = PdfReader(path, ReaderProperties())
            PdfDocument(reader)
        } else {
            // 加密文档：以 UTF-8 字节作为打开密码
            val reader = PdfReader(path, ReaderProperties().setPassword(pwd.toByteArray()))
            PdfDocument(reader)
        }
        val pageCollector = LocalPicToPDF.PageCollector(dstDir)
        val renderer = PdfPageRenderer(pageCollector)
        try {
            // iText page numbers start at 1, so the loop covers 1..numberOfPages inclusive.
            for (i in 1..pdfDoc.numberOfPages) {
                renderer.renderPage(pdfDoc.getPage(i))
            }
        } finally {
            // Closing in finally releases the document even when a page fails to render.
            pdfDoc.close()
        }
        pageCollector.pages
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception, such as a wrong password, becomes an empty list, which triggers the
        // exception below.
        emptyList<String>()
    }
    if (files.isEmpty()) {
        throw OcrException(20023)
    }
    val zipPath = "${dstDir}.zip"
    DocumentMerger.packZip(files, zipPath)
    // 每页一条结果，只有第一条带压缩包路径
    files.forEachIndexed { index, file ->
        ocrResultList.add(
            RCOcrResultBean(
                ocrType = ocrType,
                langType = RCLangType.CHN_ENG,
                txtContentLine = "",
                downloadFile = if (index == 0) zipPath else "",
                originalFile = file,
                cropFile = file,
                sortIndex = index
            )
        )
    }
}
