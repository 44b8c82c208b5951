/*
 * Merges a list of PDFs into one file named after uniqueName in the PDF directory, and also tries
 * to render the first page of the first input as a cover image. The cover step and the merge are
 * independent: a failed render leaves cover untouched, while a failed merge deletes the partial
 * output. Results come back through the two Ref holders rather than a return value. A null or
 * empty list ends in OcrException(20025), and so does a merge that leaves no non-empty file.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.os.ParcelFileDescriptor
import android.text.TextUtils
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.DocumentProperties
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.PdfToImageCallback
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * PDF 合并：将多个 PDF 合并为一个。
 */
internal suspend fun quickTransformPdfList(
    pdfOptions: List<PdfOptions>?,
    uniqueName: String,
    downloadFile: Ref.ObjectRef<String?>,
    cover: Ref.ObjectRef<String?>
) {
    if (pdfOptions.isNullOrEmpty()) {
        throw OcrException(20025)
    }
    val itActualPath = pdfOptions[0].path
    val itActualPwd = pdfOptions[0].pwd
    // Renders page index 0 at 180 dpi, passing imgPath into PdfToImageCallback, then reads its
    // element back as the cover path. Any exception, including a password error, yields null, so
    // the merge still runs.
    val cover1 = try {
        val imgPath = Ref.ObjectRef<String>()
        imgPath.element = ""
        val ctx = AppUtils.context
        val pdfiumWraper = PdfiumWraper(ctx)
        pdfiumWraper.setDpi(180)
        val fileDescriptor = ParcelFileDescriptor.open(File(itActualPath), ParcelFileDescriptor.MODE_READ_ONLY)
        pdfiumWraper.renderPage(fileDescriptor, itActualPwd, 0, PdfToImageCallback(imgPath))
        imgPath.element
    } catch (e: PdfPasswordException) {
        e.printStackTrace()
        null
    } catch (e: Exception) {

        null
    }
    if (cover1 != null) cover.element = cover1

    val convertPdfWindowsResult = buildString {
        append("${FileUtils.getPdfDir().absolutePath}/")
        append(uniqueName)
        append(".pdf")
    }

    var writer: PdfWriter? = null
    var currentReader: PdfReader? = null
    try {
        writer = PdfWriter(convertPdfWindowsResult)
        val documentProperties = DocumentProperties()
        val pdfDocPdf = PdfDocument(writer, documentProperties)
        pdfOptions.forEach {
            // TextUtils.isEmpty is true for both null and empty, so either case opens the file
            // without a password; otherwise the password bytes are handed to iText.
            val reader = if (TextUtils.isEmpty(it.pwd)) {
                PdfReader(it.path)
            } else {
                PdfReader(it.path, ReaderProperties().apply { setPassword(it.pwd!!.toByteArray()) })
            }
            // The reader of the file being processed is kept here so that the catch block can
            // close it along with the writer.
            currentReader = reader
            val tmpPdfDoc = PdfDocument(reader)
            // Every page is copied, and files are appended in input order: merging a 2-page file
            // and then a 3-page file gives pages 1-2 from the first file and pages 3-5 from the
            // second.
            val tmppageNumberList = (1..tmpPdfDoc.numberOfPages).toMutableList()
            if (tmpPdfDoc.isTagged) {
                pdfDocPdf.setTagged()
            }
            // The destination's outlines are loaded before copying, and only when the source has
            // bookmarks, so that they can be carried over with the pages.
            if (tmpPdfDoc.hasOutlines()) {
                pdfDocPdf.checkClosingStatus()
                pdfDocPdf.getOutlines(false)
            }
            tmpPdfDoc.copyPagesTo(tmppageNumberList, pdfDocPdf)
            tmpPdfDoc.close()
        }
        pdfDocPdf.close()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        runCatching { currentReader?.close() }
        runCatching { writer?.close() }
        FileUtils.deleteFile(convertPdfWindowsResult)
    }
    // A caught failure, which has already deleted the file, and an empty result both end here with
    // the same error code.
    if (!FileUtils.isFileNonEmpty(convertPdfWindowsResult)) {
        throw OcrException(20025)
    }
    downloadFile.element = convertPdfWindowsResult
}
