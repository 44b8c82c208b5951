/*
 * Shows home menu entries in the vm_home_tools_normal layout, reporting item type 4 to
 * BaseFunctionVm and binding each entry in onBind.
 */
package com.obrodex.tuzhuanzhuan

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm

class HomeMenuVm(activity: AppCompatActivity, pageName: String) :
    BaseFunctionVm(activity, R.layout.vm_home_tools_normal, pageName) {
    override val itemType: Int
        get() = 4

    /**
     * Casts the binding to HomeMenuItemBinding and the item to HomeMenu, so any other type throws
     * ClassCastException.
     */
    override fun onBind(
        binding: ViewDataBinding,
        item: Any,
        position: Int,
        size: Int
    ) {
        (binding as HomeMenuItemBinding).setMenu(item as HomeMenu)
    }
}
