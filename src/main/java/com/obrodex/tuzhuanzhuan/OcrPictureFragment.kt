/*
 * Fragment whose whole view is a centred ImageView showing the page image named in its arguments.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

/** One page of the result screen's picture pager: the page's image (argument paramOne). */
class OcrPictureFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            val result = arguments?.getParcelable<RCOcrResultBean>("paramOne")
            // A missing argument or an empty displayImage leaves the view blank; otherwise the
            // file is decoded at full size on the main thread each time the view is created.
            result?.displayImage?.takeIf { it.isNotEmpty() }?.let { setImageBitmap(BitmapFactory.decodeFile(it)) }
        }
}
