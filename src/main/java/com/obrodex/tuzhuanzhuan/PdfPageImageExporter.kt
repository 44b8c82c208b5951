/*
 * Receives page bitmaps from a Pdfium render pass, writes each one to a JPEG file with a random
 * UUID name under destPath, and collects the paths it writes. rendStart stores the page count in
 * the shared IntRef, rend reports progress and saves each page, and rendEnd passes the collected
 * paths to the listener. rendStart has to run first, because rend divides by that count.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap

import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import kotlin.jvm.internal.Ref

class PdfPageImageExporter(
    val listener: OcrListener,
    val pageCount: Ref.IntRef,
    val destPath: String,
    val outputPaths: ArrayList<String>,
    val wrapper: PdfiumWraper,
) : PdfiumPagesRenderCallback {

    override fun rendStart(document: PdfiumDocument?): Boolean {
        pageCount.element = wrapper.getDocumentPageCount(document)
        return false
    }

    override fun rend(pageIndex: Int, bitmap: Bitmap?): Boolean {
        // The index is converted to a float so the division does not truncate; page index 3 of 10
        // pages gives 0.3 × 100 = 30.
        val progress = (pageIndex.toFloat() / pageCount.element * 100).toInt()
        listener.onProgress(progress)
        bitmap?.let {
            val format = Bitmap.CompressFormat.JPEG
            // Save the page as a JPEG under destPath; the path stays null if writing fails
            val file = File(destPath)
            // mkdir creates only the last directory level, so the parent of destPath must already
            // exist.
            if (!file.exists()) {
                file.mkdir()
            }
            var path: String? = file.absolutePath + "/" + UUID.randomUUID() + ".jpg"
            var stream: BufferedOutputStream? = null
            try {
                stream = BufferedOutputStream(FileOutputStream(path))
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(format, 100, stream)
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing the path keeps a page that failed to write out of outputPaths.
                path = null
            } finally {
                try {
                    bitmap.recycle()
                    stream?.flush()
                    stream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // outputPaths is the caller's list, so the paths are appended in render order and the
            // caller sees them as they are added.
            path?.let { outputPaths.add(it) }
            bitmap.recycle()
        }
        return true
    }

    override fun rendEnd(): Boolean {
        listener.onComplete(outputPaths)
        return true
    }

    override fun getBitmap(width: Int, height: Int, dpi: Int, scale: Double): Bitmap? {
        return null
    }

    override fun rendContine(): Boolean {
        return true
    }

}
