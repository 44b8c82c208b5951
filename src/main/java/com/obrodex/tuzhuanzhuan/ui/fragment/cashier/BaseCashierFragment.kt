/*
 * Base for cashier screens that share the activity-scoped CashierViewModel, with subclasses
 * supplying the package to buy. The retained flag and retainedPackage are shared state: the
 * back-press dialog's pay path sets them, and the login-success observer reads them. On a login
 * success, that observer pays either the retained package or the subclass default, then clears the
 * flag. A successful payment finishes the activity, opening login first when the user still needs
 * a virtual binding.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.PayCallback
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.global.PackageRetainForever
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.obrodex.tuzhuanzhuan.ui.dialog.RetainDialog

abstract class BaseCashierFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
    val viewModel: CashierViewModel by activityViewModels()
    private var retained = false
    private var retainedPackage: VipPackage? = null

    abstract fun getVipPackage(): VipPackage

    // 返回时弹出挽留弹窗
    override fun handleBackPressed(): Boolean {
        // payWayLive must already hold a value here, or the non-null assertion throws.
        val way = viewModel.payWayLive.value!!
        val dialog = RetainDialog(way)
        dialog.payCallback = object : PayCallback {
            override fun close() {
                getHostActivity().finish()
            }

            override fun pay(payWay: RCPayWay, vipPackage: VipPackage) {
                // Marks that the retain offer was taken, so a later login success keeps the
                // chosen package instead of the default.
                retained = true
                retainedPackage = vipPackage
                viewModel.setPayWay(payWay)
                viewModel.startPay(vipPackage, false)
            }
        }
        dialog.show(childFragmentManager, "retain")
        // Returning true reports the back press as handled, so the page stays open behind the
        // dialog.
        return true
    }

    override fun initView(dataBinding: T) {
        observeViewModel(viewModel)
        observeLiveData(viewModel.paySuccessLive) {
            if (it) {
                // Login opens only for users needing a virtual binding, but the activity finishes
                // in both cases.
                if (AppPreferences.userInfo.needBindVirtual()) {
                    Router.build("/app/login").navigation(getHostActivity())
                }
                getHostActivity().finish()
            }
        }
        LiveEventBus.get("KEY_LOGIN_SUCCESS", RCEvent.LoginSuccess::class.java).observeEvent(this) {
            // The flag is cleared before paying, so only the first login after a retain choice
            // reuses that package.
            if (retained) {
                retained = false
                // If no package was recorded, PackageRetainForever is paid instead.
                viewModel.startPay(retainedPackage ?: PackageRetainForever, false)
            } else {
                loadDefaultPackage()
            }
        }
    }

    /** a pay button's click: tracked under the label the button set, then the page's package is paid */
    fun trackClick() {
        SensorsHelper.instance.trackClick(title = StringConstants.first, name = StringConstants.second)
        loadDefaultPackage()
    }

    private fun loadDefaultPackage() {
        // Clearing the flag here drops any pending retain choice once the default package is paid.
        retained = false
        viewModel.startPay(getVipPackage(), true)
    }
}
