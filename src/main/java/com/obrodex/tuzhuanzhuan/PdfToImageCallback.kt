/*
 * A Pdfium render callback that saves each rendered bitmap through FileUtils and writes the saved
 * path into a shared Ref for the caller to read.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlin.jvm.internal.Ref

class PdfToImageCallback(private val resultRef: Ref.ObjectRef<String>) :
    PdfiumPagesRenderCallback {
    override fun getBitmap(width: Int, height: Int, dpi: Int, scale: Double): Bitmap? {
        return null
    }

    override fun rend(pageindex: Int, bitmap: Bitmap?): Boolean {
        bitmap?.also {
            // Each page overwrites resultRef, so only the last saved path remains. A null save
            // result is stored as an empty string, and a null bitmap leaves the value unchanged.
            resultRef.element = FileUtils.instance.saveBitmap(it, true) ?: ""
        }
        return true
    }

    override fun rendEnd(): Boolean {
        return true
    }

    override fun rendContine(): Boolean {
        return true
    }

    override fun rendStart(document: PdfiumDocument?): Boolean {
        return false
    }
}
