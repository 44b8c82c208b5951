/*
 * Binds a HomeMenu item into a list row inflated from vm_home_tools_item_1 and reports item type 4
 * to BaseFunctionVm.
 */
package com.obrodex.tuzhuanzhuan

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm

class HomeMenuVm3(
    activity : AppCompatActivity,
    pageName : String) :
    BaseFunctionVm(activity, R.layout.vm_home_tools_item_1,pageName)  {
    override val itemType: Int
        get() = 4

    override fun onBind(binding: ViewDataBinding, data: Any, index: Int, count: Int) {
        // Both casts throw ClassCastException if the row's binding or data is of another type.
        val menu = binding as HomeMenuBinding
        val item = data as HomeMenu
        menu.menu = item
    }
}
