/*
 * Writes a copy of one password-protected PDF to the PDF directory under uniqueName, after first
 * trying to render its first page as a cover. It opens the source with the given password and
 * rewrites it through iText. Success is tracked by a flag that is set only after the document
 * closes without error. Otherwise the partial file is deleted and OcrException(200122) is thrown.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.os.ParcelFileDescriptor
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.PdfToImageCallback
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 移除 PDF 密码：单文件输入。
 */
internal suspend fun quickTransformWithPassword(
    path: String,
    pwd: String?,
    uniqueName: String,
    downloadFile: Ref.ObjectRef<String?>,
    cover: Ref.ObjectRef<String?>
) {
    val itActualPath = path
    val itActualPwd = pwd
    // Rendering failures, including a rejected password, are swallowed and leave cover unset.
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
    var isSuccess = false
    val convertPdfWindowsResult = buildString {
        append("${FileUtils.getPdfDir().absolutePath}/")
        append(uniqueName)
        append(".pdf")
    }
    // A null pwd throws here, outside the try block, instead of reaching the error code below.
    val password = pwd!!

    try {
        val reader = PdfReader(path, ReaderProperties().apply { setPassword(password.toByteArray()) })
        val writer = PdfWriter(convertPdfWindowsResult)
        // Opening the document with both a reader and a writer and closing it at once writes the
        // whole file in one step.
        PdfDocument(reader, writer).close()
        isSuccess = true
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        FileUtils.deleteFile(convertPdfWindowsResult)
    }
    if(!isSuccess){
        throw OcrException(200122)
    }
    downloadFile.element = convertPdfWindowsResult

}
