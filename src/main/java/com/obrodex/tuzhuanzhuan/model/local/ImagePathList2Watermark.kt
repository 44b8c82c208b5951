/*
 * Renders the image paths through an ImagePathList2WatermarkPageOutput on the IO dispatcher after
 * deleting the file at pdfConfig.pdfPath and clearing the size totals. The path to return is held
 * in a Ref.ObjectRef shared with that page output. Each page output overwrites it, so the result
 * is the saved-image path of the last page rendered. The initial PDF share path is returned only
 * if no page replaced it.
 */
package com.obrodex.tuzhuanzhuan.model.local

import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun imagePathList2Watermark(pdfConfig: RCPdfConfig ,imageList: List<String>, name :String, resultBeanList: List<RCOcrResultBean>?):String?  = withContext(Dispatchers.IO){

    FileUtils.deleteInternalFile(pdfConfig.pdfPath)

    pdfConfig.compressSize.reset()

    if(imageList.isEmpty())
        throw AppException("文件不存在")

    // This is a mutable box shared with the page output, which replaces element with each page's
    // saved-image path, or "" when saving yields null.
    val pdfFilePath = Ref.ObjectRef<String>()
    pdfFilePath.element = FileUtils.getShareFilePath(suffix = ".pdf", customPath = name)

    var pdfiumWraper = PdfiumWraper(appContext)

    if(pdfConfig.compressSize.level1Size != 0L && pdfConfig.compressSize.level2Size != 0L && pdfConfig.compressSize.level3Size != 0L){

    }


    // Any Exception from page output becomes an AppException with a fixed message; no password
    // protection is applied here.
    try {
        pdfiumWraper.outputPages(pdfFilePath.element, ImagePathList2WatermarkPageOutput(imageList, resultBeanList, pdfFilePath,pdfConfig))
    }catch (e : Exception){
        throw AppException("转换失败")
    }

    return@withContext pdfFilePath.element
}
