/*
 * Builds a new PDF that holds only the requested pages of one source document, and also tries to
 * render the source's first page as a cover image. The requested pages are grouped into runs of
 * consecutive numbers and split into part files in the splitPdf cache folder. Those parts are then
 * merged back, in order, into a timestamp-named file in the PDF directory. Part files are deleted
 * whether or not the merge succeeds. Any failure deletes the output, so the emptiness check at the
 * end raises OcrException(20024).
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.os.ParcelFileDescriptor
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.DocumentProperties
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.obrodex.tuzhuanzhuan.AppUtils
import com.itextpdf.kernel.utils.PageRange
import com.obrodex.tuzhuanzhuan.PdfImageWriter
import com.obrodex.tuzhuanzhuan.PdfToImageCallback
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * PDF 拆分：按页码提取页面并合并为一个新的 PDF。
 */
internal suspend fun quickTransformSplit(
    path: String,
    pwd: String?,
    pageNumbers: List<Int>?,
    downloadFile: Ref.ObjectRef<String?>,
    cover: Ref.ObjectRef<String?>
) {
    val localPath = path
    val localPwd = pwd
    // Cover rendering works as in the merge path: page index 0 at 180 dpi, and any failure leaves
    // cover unset.
    val cover1 = try {
        val imgPath = Ref.ObjectRef<String>()
        imgPath.element = ""
        val ctx = AppUtils.context
        val pdfiumWraper = PdfiumWraper(ctx)
        pdfiumWraper.setDpi(180)
        val fileDescriptor = ParcelFileDescriptor.open(File(localPath), ParcelFileDescriptor.MODE_READ_ONLY)
        pdfiumWraper.renderPage(fileDescriptor, localPwd, 0, PdfToImageCallback(imgPath))
        imgPath.element
    } catch (e: PdfPasswordException) {
        e.printStackTrace()
        null
    } catch (e: Exception) {

        null
    }
    if (cover1 != null) cover.element = cover1


    // 1. 生成输出文件名
    val outFileName = LocalHelper.buildTimestampName(RCOcrType.PdfSplit.des)
    // 2. 生成合并后的文件路径
    val finalPdfPath = File(FileUtils.getPdfDir(), "${outFileName}.pdf")
    // A null list throws here, before the try block, so it is not turned into OcrException.
    val pageNumberList = pageNumbers!!
    // These hold whichever documents are currently open, so that the catch block can close each
    // one with closeQuietly.
    var openSource: PdfDocument? = null
    var openResult: PdfDocument? = null
    var openPart: PdfDocument? = null
    val splitFilePaths = arrayListOf<String>()

    try {
        val reader = if (localPwd == null) {
            PdfReader(localPath, ReaderProperties())
        } else {
            PdfReader(localPath, ReaderProperties().apply { setPassword(localPwd.toByteArray()) })
        }
        val sourcePdf = PdfDocument(reader)
        openSource = sourcePdf


// 2. 根据 pageNumbers 生成 PageRange 列表（压缩连续页）
        val ranges = mutableListOf<PageRange>()
        // start stays 0 until the first page is read, which stops the first iteration from
        // emitting a range.
        var prev = -1
        var start = 0
        var len = 0
        // Trace for [2,3,4,7,9,10]: 2 starts a run and 3 and 4 extend it; 7 emits "2-4", 9 emits
        // "7", and the add after the loop emits "9-10". Order is kept as given, and a repeated
        // page starts a new range.
        for (p in pageNumberList) {
            if (p == prev + 1) len++
            else {
                if (start != 0 && len != 0) {
                    ranges.add(PageRange(if (len == 1) "$start" else "$start-${start + len - 1}"))
                }
                start = p
                len = 1
            }
            prev = p
        }
        // The last run is never emitted inside the loop, so it is added here.
        ranges.add(PageRange(if (len == 1) "$start" else "$start-${start + len - 1}"))

        // 3. 拆分到缓存目录下的 splitPdf 文件夹
        val tmpDir = FileUtils.getCacheSubDir("splitPdf") // 自定义工具类获取缓存目录
        // Each document returned by split is closed, and the loop below reopens every path that is
        // now listed in splitFilePaths.
        val splitResult = PdfImageWriter(sourcePdf, tmpDir, splitFilePaths).split(ranges)
        splitResult.forEach { it.close() } // 关闭拆分后的文档

        val writer = PdfWriter(finalPdfPath.absolutePath)
        val resultPdfDoc = PdfDocument(writer, DocumentProperties())
        openResult = resultPdfDoc

        // Each part file is appended whole, in list order, so the output follows the order of the
        // ranges.
        for (filePath in splitFilePaths) {
            val tmpPdfDoc = PdfDocument(PdfReader(filePath))
            openPart = tmpPdfDoc
            val tmppageNumberList = (1..tmpPdfDoc.numberOfPages).toMutableList()
            if (tmpPdfDoc.isTagged) {
                resultPdfDoc.setTagged()
            }
            if (tmpPdfDoc.hasOutlines()) {
                resultPdfDoc.checkClosingStatus()
                resultPdfDoc.getOutlines(false)
            }
            tmpPdfDoc.copyPagesTo(tmppageNumberList, resultPdfDoc)
            tmpPdfDoc.close()
        }
        // Part files are deleted here once the merge gets this far, or in the catch below on failure.
        splitFilePaths.forEach { FileUtils.deleteFile(it) }
        resultPdfDoc.close()
        sourcePdf.close()

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        closeQuietly(openPart)
        closeQuietly(openResult)
        closeQuietly(openSource)
        splitFilePaths.forEach { FileUtils.deleteFile(it) }
        FileUtils.deleteFile(finalPdfPath.absolutePath)
    }
    if (!FileUtils.isFileNonEmpty(finalPdfPath.absolutePath)) {
        throw OcrException(20024)
    }
    downloadFile.element = finalPdfPath.absolutePath

}

/**
 * Swallows any exception from close so that the remaining cleanup steps in the catch block still
 * run; a null document does nothing.
 */
private fun closeQuietly(doc: PdfDocument?) {
    try {
        doc?.close()
    } catch (e: Exception) {
    }
}
