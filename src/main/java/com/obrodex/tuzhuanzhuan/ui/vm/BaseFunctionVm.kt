/*
 * Base adapter for function menus: each item tap stores the page as the source, tracks the click,
 * and then either runs the menu's routed action or opens the login page.
 */
package com.obrodex.tuzhuanzhuan.ui.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.router.toFunctionBlock

abstract class BaseFunctionVm(
    activity: AppCompatActivity,
    layoutId: Int,
    pageName: String
) : BaseBindingAdapter<Any, ViewDataBinding>(layoutId) {

    init {
        // The tapped item must be a HomeMenu, or the cast throws; pageName is written to
        // StringConstants.third before the click is tracked.
        setOnItemClick { item, _, _ ->
            val menu = item as HomeMenu
            // 记录来源页面名称
            StringConstants.third = pageName

            // 功能点击埋点
            val functionName = activity.getString(menu.nameRes)
            SensorsHelper.instance.trackClick(
                title = pageName,
                name = functionName
            )

            // 路由到功能模块
            val action = menu.toFunctionBlock(activity)

            // The action is already built at this point, but it runs only when no virtual binding
            // is needed; otherwise the login route opens instead.
            if (AppPreferences.userInfo.needBindVirtual()) {
                Router.build("/app/login").navigation(activity)
            } else {
                action()
            }
        }
    }
}
