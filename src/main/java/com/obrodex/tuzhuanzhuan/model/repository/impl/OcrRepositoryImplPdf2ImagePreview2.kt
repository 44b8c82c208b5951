/*
 * Renders every page of a PDF to images at 180 dpi into destDir. Progress and the finished paths
 * flow through a Pdf2ImagePreviewListener, which fills the caller's photoList.
 * PdfPageImageExporter is handed the listener, a shared page counter, a result list and the
 * wrapper itself. Any failure, including a wrong password, is routed to listener.onError. That
 * call throws OcrException(20012) out of this function.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.os.ParcelFileDescriptor

import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.PdfPageImageExporter

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * PDF转图片预览
 *
 */
internal suspend fun pdf2ImagePreview(
    pdfPath: String,
    password: String?,
    destDir: String,
    photoList: ArrayList<String>,
    block: ((Int) -> Unit)?
) {
    val listener = Pdf2ImagePreviewListener(photoList, block)

    val file = File(pdfPath)
    val current = Ref.IntRef()
    val res = ArrayList<String>()
    val pdfiumWraper = PdfiumWraper(AppUtils.context)
    try {
        pdfiumWraper.setDpi(180)
        // The descriptor is opened read-only inline, so a missing or unreadable file fails here
        // and lands in the generic catch below.
        pdfiumWraper.renderAllPage2(
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
            password,
            PdfPageImageExporter(
                listener,
                current,
                destDir,
                res,
                pdfiumWraper
            )
        )
    } catch (ePassword: PdfPasswordException) {
        listener.onError("密码错误")
    } catch (e: Exception) {
        // Non-password failures report the same message as a wrong password.
        listener.onError("密码错误")
        e.printStackTrace()
    }
}
