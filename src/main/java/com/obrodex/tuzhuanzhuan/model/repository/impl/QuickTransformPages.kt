/*
 * Renders each page of a PDF to images at 180 dpi. PdfPageImageExporter reports the images to
 * QuickTransformListener, which fills photoList. The images are then packed into a zip beside
 * destDir, and one RCOcrResultBean per page is appended to ocrResultList. Rendering failures go to
 * the listener's onError, which throws OcrException 20012.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.os.ParcelFileDescriptor
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.obrodex.tuzhuanzhuan.DocumentMerger
import com.obrodex.tuzhuanzhuan.PdfPageImageExporter
import com.obrodex.tuzhuanzhuan.context
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import java.io.File
import kotlin.jvm.internal.Ref

internal suspend fun quickTransformPages(
    path: String,
    pwd: String?,
    destDir: String,
    photoList: ArrayList<String>,
    block: ((Int) -> Unit)?,
    ocrResultList: ArrayList<RCOcrResultBean>,
    ocrType: RCOcrType
) {
    val listener = QuickTransformListener(photoList, block)
    val file = File(path)
    val idx: Ref.IntRef = Ref.IntRef()
    val list = ArrayList<String>()
    val wraper = PdfiumWraper(context)
    try {
        val space = 180
        wraper.dpi = space
        // pwd may be null for an unprotected file; a wrong password arrives as
        // PdfPasswordException.
        wraper.renderAllPage2(
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY
            ),
            pwd,
            PdfPageImageExporter(
                listener = listener,
                idx,
                destDir,
                list,
                wraper
            ),
        )
    } catch (passwordException: PdfPasswordException) {
        listener.onError("密码错误")
    } catch (exception: Exception) {
        listener.onError("密码错误")
        exception.printStackTrace()
    }
    // Covers a render that raised no error but produced no images, so an empty result is never
    // zipped or returned.
    if (photoList.isEmpty()) {
        throw OcrException(20012)
    }
    // For example, destDir "/x/out" gives the archive "/x/out.zip" as a sibling of that directory.
    val zipPathname = destDir + ".zip"
    DocumentMerger.packZip(photoList, zipPathname)
    photoList.forEachIndexed { i, pathname ->
        val path = if (i == 0) zipPathname else ""
        val result = RCOcrResultBean(
            ocrType, RCLangType.CHN_ENG, txtContentLine = "",
            downloadFile = path, originalFile = pathname, cropFile = pathname, sortIndex = i
        )
        ocrResultList.add(result)
    }
}
