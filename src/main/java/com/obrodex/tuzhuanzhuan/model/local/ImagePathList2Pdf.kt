/*
 * Builds a PDF from the image paths on the IO dispatcher and returns the path that
 * FileUtils.getShareFilePath makes from name with a ".pdf" suffix. It deletes the file at
 * pdfConfig.pdfPath and clears the size totals. Then PdfiumWraper.outputPages drives an
 * ImagePathList2PdfPageOutput that writes one page per image. If pdfConfig.password is non-empty,
 * the finished file is protected through LocalPicToPDF.protect.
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

suspend fun imagePathList2Pdf(pdfConfig: RCPdfConfig ,imageList: List<String>, name :String, resultBeanList: List<RCOcrResultBean>?) : String = withContext(Dispatchers.IO){

    FileUtils.deleteInternalFile(pdfConfig.pdfPath)

    // This has to run before outputPages, because each page adds its JPEG sizes onto these totals;
    // without it, figures from an earlier run would be summed in.
    pdfConfig.compressSize.reset()

    if(imageList.isEmpty())
        throw AppException("文件不存在")

    var pdfFilePath = FileUtils.getShareFilePath(suffix = ".pdf", customPath = name)

    var pdfiumWraper = PdfiumWraper(appContext)

        if(pdfConfig.compressSize.level1Size != 0L && pdfConfig.compressSize.level2Size != 0L && pdfConfig.compressSize.level3Size != 0L){

        }

    try {
        pdfiumWraper.outputPages(pdfFilePath, ImagePathList2PdfPageOutput(imageList, resultBeanList, pdfConfig))
        if (pdfConfig.password.isNotEmpty()) LocalPicToPDF.protect(pdfFilePath, pdfConfig.password)
    }catch (e : Exception){
        throw AppException("转换失败")
    }

    return@withContext pdfFilePath
}
