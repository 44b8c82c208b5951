/*
 * Supplies a view pager with one crop fragment per OCR result. The constructor copies the given
 * list, and each page gets its result and position as fragment arguments.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCropImageInnerFragment

// behavior 1: only the current fragment is resumed
class CropPagerAdapter(fm: FragmentManager, dataList: ArrayList<RCOcrResultBean>) :
    FragmentPagerAdapter(fm, 1) {

    var ocrResults: ArrayList<RCOcrResultBean> = ArrayList()

    init {
        this.ocrResults.clear()
        this.ocrResults.addAll(dataList)
    }

    /**
     * Each call builds a new fragment. The position must lie in 0 until getCount(), or the list
     * lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        val data = this.ocrResults[position]
        val fragment = RCCropImageInnerFragment()
        val bundle = Bundle()
        bundle.putParcelable("result", data)
        bundle.putInt("index", position)
        //给Fragment设置参数。
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return ocrResults.size
    }

    /**
     * 这个方法解决由于adapter内容改变，而不能刷新，仍然显示原来内容的问题。
     */
    override fun getItemPosition(`object`: Any): Int {
        // -2 is PagerAdapter.POSITION_NONE, so every page is treated as removed and rebuilt on
        // notifyDataSetChanged.
        return -2
    }

}
