/*
 * Binds home menu entries into a four-column grid, showing a badge over the shot and camera items
 * and hiding it on every other item.
 */
package com.obrodex.tuzhuanzhuan

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm

class HomeFunctionVm(activity: AppCompatActivity, pageName: String) :
    BaseFunctionVm(activity, R.layout.vm_home_func, pageName) {
    override fun getSpanCount() = 4

    override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewType: Int) {
        // These casts throw ClassCastException if the binding or item is not of the expected type.
        binding as HomeFunctionItemBinding
        data as HomeMenu
        // Every branch sets visibility explicitly, so a recycled view never keeps the badge of a
        // previous item.
        when (data.id) {
            R.id.item_shot -> {
                binding.ivFree.setVisibleOrGone(true)
                binding.ivFree.setImageResource(R.drawable.svg_arround_badge_free)
            }
            R.id.item_camera -> {
                binding.ivFree.setVisibleOrGone(true)
                binding.ivFree.setImageResource(R.drawable.svg_arround_badge_hot)
            }
            else -> binding.ivFree.setVisibleOrGone(false)
        }
        binding.menu = data
    }
}
