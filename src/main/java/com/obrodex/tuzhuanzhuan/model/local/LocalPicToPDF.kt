package com.obrodex.tuzhuanzhuan.model.local

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import org.apache.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.FileOutputStream

/**
 * The local images-to-PDF job: a record's pictures become the pages of one PDF (ImagePathList2PdfPageOutput
 * draws each page), its password, and the ad mark that unpaid users' pages carry (ImagePathList2PdfPageOutput.haveAdMask).
 */
object LocalPicToPDF {

    /** The pictures taken out of a PDF's pages (PdfPageRenderer), saved under dir. */
    class PageCollector(val dir: String) {
        val pages = ArrayList<String>()
    }

    /** The PDF of the results' pictures (cropped where cropped), one page each, named pdfName. */
    suspend fun createPdf(ocrResultList: List<RCOcrResultBean>, pdfConfig: RCPdfConfig, pdfName: String): String =
        imagePathList2Pdf(pdfConfig, ocrResultList.map { it.displayImage }, pdfName, ocrResultList)

    /** Locks the PDF at path with password (to open it and to change it), through iText's encryption. */
    fun protect(path: String, password: String) {
        val open = File("$path.open").also { File(path).renameTo(it) }
        val pwd = password.toByteArray()
        val locked = WriterProperties().setStandardEncryption(pwd, pwd, EncryptionConstants.ALLOW_PRINTING, EncryptionConstants.ENCRYPTION_AES_128)
        var reader: PdfReader? = null
        var writer: PdfWriter? = null
        try {
            reader = PdfReader(open.path)
            writer = PdfWriter(path, locked)
            PdfDocument(reader, writer).close()
        } catch (e: Exception) {
            runCatching { writer?.close() }
            runCatching { reader?.close() }
            if (writer != null) File(path).delete()
            open.renameTo(File(path))
            throw e
        }
        open.delete()
    }

    /** Pages of the PDF at path, opened with password when it has one. */
    fun countPages(path: String, password: String?): Int =
        PDDocument.load(File(path), password ?: "").use { it.numberOfPages }

    /** Where the ad mark picture is kept. */
    fun adMaskPath(): String = File(FileUtils.getCacheSubDir("watermark"), "ad_mask.jpg").absolutePath

    /** Draws the ad mark picture (the app's name on white, 284 x 107) once, at adMaskPath(). */
    fun addWatermark() {
        val file = File(adMaskPath())
        if (file.exists()) return
        val bitmap = Bitmap.createBitmap(284, 107, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.GRAY
            textSize = 36f
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(appContext.getString(R.string.app_name), 142f, 66f, paint)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
    }
}
