/*
 * ViewPager adapter that shows one full-page ImageView for each result bean's displayImage.
 * Tapping a page opens a full-screen preview of the whole list at that index, with a "share"
 * shared-element transition, for request code 1000. updateResult swaps in a changed bean and
 * rebuilds every page.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import com.obrodex.tuzhuanzhuan.ImageLoader
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

class ImagePageAdapter(var activity:Activity):PagerAdapterBase() {
    /**
     * Public and mutable, so whoever changes it must call notifyDataSetChanged for the pager to
     * follow.
     */
    val resultBeanList = ArrayList<RCOcrResultBean>()
    override fun getCount(): Int {
        return resultBeanList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page object is the ImageView itself, as instantiateItem returns it.
        container.removeView(obj as View?)
    }

    // position none: pages are always recreated on data change
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imgResView = ImageView(container.context)
        // R.drawable.holder is passed as the placeholder while displayImage loads.
        ImageLoader.instance.load(imgResView, resultBeanList[position].displayImage,R.drawable.holder)
        // MATCH_PARENT for width and height, so each image fills the page.
        container.addView(imgResView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imgResView.run {
            onSafeClick {
                //enter big page
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, this, "share"
                )
                Router.build("/app/MultipleFullImagePreview")
                    .withParcelableArrayList("list", resultBeanList)
                    .withInt("index", position)
                    .withOptionsCompat(options)
                    .navigation(activity, 1000)
            }
        }
        return imgResView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun updateResult(ocrResultBean: RCOcrResultBean) {
        // Looks the bean up with its equals. If no match is found, nothing changes and no refresh
        // happens.
        resultBeanList.indexOf(ocrResultBean).takeIf { it != -1 }?.let {
            resultBeanList[it] = ocrResultBean
            notifyDataSetChanged()
        }
    }

    fun getResultBean(id:Int):RCOcrResultBean?{
        // Returns the item only when id lies in 0 until size. With 3 items, id 2 gives the last
        // item, while id 3 or -1 gives null.
        return listOf(0 until resultBeanList.size).findLast { it.contains(id) }?.let { resultBeanList[id] }
    }
}
