package com.obrodex.tuzhuanzhuan

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm

/** The home page's recommended functions, four a row; a tap opens the function. */
class RecommendListVm(activity: AppCompatActivity) : BaseFunctionVm(activity, R.layout.home_menu_item2, "首页") {
    override fun getSpanCount(): Int = 4

    override fun onBind(binding: ViewDataBinding, data: Any, position: Int, adapterPosition: Int) {
        (binding as HomeMenuBinding2).setMenu(data as HomeMenu)
    }
}
