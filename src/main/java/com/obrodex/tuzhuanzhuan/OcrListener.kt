package com.obrodex.tuzhuanzhuan

/** What a PDF page render reports (PdfPageImageExporter): progress in percent, the saved page images, a failure. */
interface OcrListener {
    fun onProgress(progress: Int)

    fun onComplete(list: ArrayList<String>)

    fun onError(s: String?)
}
