/*
 * Configures a four-column menu grid that binds each HomeMenu into home_menu_item2 and shows a
 * badge on two specific menu ids.
 */
package com.obrodex.tuzhuanzhuan

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm

class HomeMenuVm2(activity: AppCompatActivity, pageName: String = "首页") : BaseFunctionVm(activity, R.layout.home_menu_item2, pageName) {
    override fun getSpanCount(): Int = 4

    /**
     * The casts throw ClassCastException if the base class passes any other binding or item type.
     */
    override fun onBind(binding: ViewDataBinding, item: Any, position: Int, viewType: Int) {
        val itemBinding = binding as HomeMenuBinding2
        val data = item as HomeMenu
        // Only the two badged branches set the badge's background and text. Every other id hides
        // the badge, so a binding bound earlier to a badged item does not keep showing its label.
        when (data.id) {
            R.id.preston -> {
                itemBinding.ivFree.setVisibleOrGone(true)
                itemBinding.ivFree.setBackgroundResource(R.drawable.shape_bg_vip_type)
                itemBinding.ivFree.text = "免费"
            }
            R.id.threeDim -> {
                itemBinding.ivFree.setVisibleOrGone(true)
                itemBinding.ivFree.setBackgroundResource(R.drawable.shape_bg_search_type_price)
                itemBinding.ivFree.text = "HOT"
            }
            else -> itemBinding.ivFree.setVisibleOrGone(false)
        }
        itemBinding.setMenu(data)
    }
}
