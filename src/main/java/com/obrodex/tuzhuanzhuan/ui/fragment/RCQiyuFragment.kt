/*
 * Loads a web page into the inherited web view, with a query built from the stored user profile,
 * under a title bar that has a back icon. readArguments must run first, because it assigns both
 * title and url. The lazy title bar config reads title the first time it is accessed. Pause,
 * resume and destroy are passed on to the web view, and a logout event or the back button closes
 * the hosting activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.ApiHost
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.TitleBarConfig
import com.obrodex.tuzhuanzhuan.KeyboardResizeHelper

@Route(path = "/app/qiyu")
class RCQiyuFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var title: String

    /**
     * Built on the first getTitleBar call; if readArguments has not assigned title by then,
     * reading the lateinit property throws.
     */
    private val titleConfig by lazy {
        TitleBarConfig(com.obrodex.tuzhuanzhuan.R.mipmap.black_back, null, 0, title).build()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the keyboard and resizes the window for it instead of panning, before the resize
        // helper is attached to the same activity.
        betterActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardResizeHelper(betterActivity)
        //监听退出登录
        AppUtils.observeEvent<String>(LiveEventBus.get("EVENT_LOGOUT_USER_ONE", String::class.java), this) {
            // The event payload is ignored; any logout event finishes the whole activity, not just
            // this fragment.
            betterActivity.finish()
        }
    }

    override fun getStatusBarColor(): Int = getColorRes(R.color.white)

    override fun getTitleBar(): ChainedCallback? {
        return titleConfig
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        title = "在线客服"
        val user = AppPreferences.userInfo
        // Only the nickname is URI-encoded, so spaces or & in it cannot break the query; uid,
        // bindmobile and the getVipDate result are appended unchanged. The whole string passes
        // through ApiHost.of before it is stored in url.
        url = ApiHost.of(ConcatUtils.newBuilderWith("https://h5.tools.example/tools/qiyukf/?package_id=com.obrodex.tuzhuanzhuan&uid=")
                .append(user.uid)
                .append("&name=")
                .append(Uri.encode(user.nickname))
                .append("&mobile=")
                .append(user.bindmobile)
                .append("&level=")
                .append(user.getVipDate())
                .toString())
    }

    override fun onBackClick() {
        betterActivity.finish()
    }

}
