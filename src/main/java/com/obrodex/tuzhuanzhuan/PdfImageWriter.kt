package com.obrodex.tuzhuanzhuan

import com.itextpdf.kernel.pdf.PdfDocument
import java.io.File

class PdfImageWriter(doc: PdfDocument, val outputFile: File, val imagePaths: ArrayList<String>) : u8005u8bf4(doc)
{
   /**
    * Starts at 1, matching iText's one-based page numbers.
    */
   var pageIndex: Int = 1

}
