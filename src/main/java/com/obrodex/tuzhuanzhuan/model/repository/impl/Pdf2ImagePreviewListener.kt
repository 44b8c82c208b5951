/*
 * Adapts OcrListener callbacks for PDF page export. Finished image paths are appended to the
 * caller's photoList, and progress goes to the optional block. Every error becomes
 * OcrException(20012), and its message is dropped.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.OcrListener
import com.obrodex.tuzhuanzhuan.model.ex.OcrException

internal class Pdf2ImagePreviewListener(
    private val photoList: ArrayList<String>,
    private val block: ((Int) -> Unit)?
) : OcrListener {

    override fun onComplete(list: ArrayList<String>) {
        photoList.addAll(list)
    }

    override fun onProgress(i: Int) {
        block?.invoke(i)
    }

    override fun onError(s: String?) {
        throw OcrException(20012)
    }
}
