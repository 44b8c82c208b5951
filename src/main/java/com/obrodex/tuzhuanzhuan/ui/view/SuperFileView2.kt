package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.smtt.sdk.TbsReaderView

/**
 * Holds the TBS document reader of the office preview: TbsFragment adds a TbsReaderView (with this view as
 * its callback) and opens the file through [readerView]; [clear] closes it before the next one.
 */
class SuperFileView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), TbsReaderView.ReaderCallback {

    lateinit var readerView: TbsReaderView

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {
    }

    fun clear() {
        if (::readerView.isInitialized) {
            readerView.onStop()
        }
        removeAllViews()
    }
}
