package com.obrodex.tuzhuanzhuan

import androidx.fragment.app.FragmentActivity
import com.obrodex.tuzhuanzhuan.ui.view.OcrProgressPop

/** Progress of an export (saving pages): the OCR progress popup, whose cancel only closes it. */
class ExportProgressPop(context: FragmentActivity) : OcrProgressPop(context, {}) {
    fun setProgress(progress: Int) = updateProgress(progress)
}
