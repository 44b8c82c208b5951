package com.obrodex.tuzhuanzhuan

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.utils.PageRange
import com.itextpdf.kernel.utils.PdfSplitter
import java.io.File

class PdfImageWriter(doc: PdfDocument, val outputFile: File, val imagePaths: ArrayList<String>) : PdfSplitter(doc)
{
   /**
    * Starts at 1, matching iText's one-based page numbers.
    */
   var pageIndex: Int = 1

   /** Each part goes to <pageIndex>.pdf in the folder outputFile; its path is added to imagePaths. */
   override fun getNextPdfWriter(documentPageRange: PageRange): PdfWriter {
      val file = File(outputFile, "${pageIndex++}.pdf")
      imagePaths.add(file.absolutePath)
      return PdfWriter(file.absolutePath)
   }
}
