/*
 * Bridges OcrListener callbacks into shared state: exported image paths go into photoList,
 * progress goes to the optional block, and any error becomes an exception.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.OcrListener
import com.obrodex.tuzhuanzhuan.model.ex.OcrException

class QuickTransformListener(
    private val photoList: ArrayList<String>,
    private val block: ((Int) -> Unit)?
) : OcrListener {

    override fun onComplete(list: java.util.ArrayList<String>) {
        photoList.addAll(list)
    }

    override fun onProgress(progress: Int) {
        block?.invoke(progress)
    }

    override fun onError(errMsg: String?) {
        // The message is ignored, so every error surfaces as OcrException code 20012 in whoever
        // called onError.
        throw OcrException(20012)
    }

}
