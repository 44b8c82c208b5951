/*
 * Pager adapter that shows each result's displayImage in a zoomable subsampling view, and a tap on
 * it triggers the activity's back action. Each page measures its image from the EXIF width and
 * length tags, and falls back to a bounds-only decode if either is zero. The minimum scale makes
 * the image width fill the screen width, and zoom goes up to 2.5 times that. Pages are added to
 * the container when created and removed when destroyed, and the view itself is the page key.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.media.ExifInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.obrodex.tuzhuanzhuan.DimenUtils
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.onClick

class FullImagePageAdapter(
    list: List<RCOcrResultBean>,
    private var activity: AppCompatActivity
) : PagerAdapterBase() {

    private val items = ArrayList<RCOcrResultBean>()
    private val imageSizes = hashMapOf<Int, IntArray>()

    init {
        // Copies the given elements, so later changes to the caller's list do not change the page
        // count.
        items.clear()
        items.addAll(list)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    /**
     * instantiateItem returns the view itself, so the identity check matches page and view.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val scaleImageView = SubsamplingScaleImageView(container.context)
        val path = items[position].displayImage

        val imageSource = ImageSource.uri(path)
        // Size comes from EXIF first. getAttributeInt gives 0 for a missing tag, and if reading
        // EXIF throws, both entries stay 0.
        var size = imageSizes[position]
        if (size == null) {
            size = IntArray(2)
            try {
                val exifInterface = ExifInterface(path)
                val attributeInt1 =
                    exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                val attributeInt2 =
                    exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                size[0] = attributeInt1
                size[1] = attributeInt2
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (size[0] == 0 || size[1] == 0) {
                size = IntArray(2)
                try {
                    val options = BitmapFactory.Options()
                    // Only outWidth and outHeight are filled; no pixel memory is allocated.
                    options.inJustDecodeBounds = true
                    val temp =
                        BitmapFactory.decodeFile(path, options)
                    size[0] = options.outWidth
                    size[1] = options.outHeight
                    temp.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Example: a screen width of 1080 and an image width of 2160 give a minimum scale of 0.5
        // and a maximum of 1.25. A width left at 0 makes the float division give Infinity.
        val initScale = DimenUtils.screenWidth * 1f / size[0]
        //scale
        scaleImageView.setMinScale(initScale)
        scaleImageView.setMaxScale(initScale * 2.5f)
        scaleImageView.setZoomEnabled(true)

        // With the custom type, the view uses the setMinScale value instead of computing its own
        // minimum.
        scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        // Provide source image and state to view
        scaleImageView.setImage(imageSource, ImageViewState(initScale, PointF(0f, 0f), 0))

        // A tap on the image goes back, as though the back button were pressed.
        scaleImageView.onClick {
            activity.onBackPressed()
        }
        container.addView(
            scaleImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return scaleImageView
    }

    override fun getCount() = items.size
}
