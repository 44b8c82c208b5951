/*
 * Receives one-key-login token results from the gateway auth SDK and drives the login flow through
 * the presenter. Each callback first hides the loading dialog, then parses the result JSON into a
 * TokenRet and branches on its code. A token success passes the token to presenter.oneKeyLogin,
 * while most other codes and any parse failure close the login page and fall back to the
 * phone-entry screen. The failure path also posts a close event on the bus, and it then detaches
 * this listener from phoneAuthHelper.
 */
package com.obrodex.tuzhuanzhuan

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RCLoginPresenter
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

class OneKeyLoginListener(val presenter: RCLoginPresenter) : TokenResultListener {

    override fun onTokenFailed(ret: String) {
        // 隐藏加载框
        presenter.hideLoading()
        try {
            val tokenRet = TokenRet.fromJson(ret)
            // Code "700000" only closes the login page, with no close event and no fallback
            // navigation.
            when (tokenRet.code) {
                "700000" -> {
                    presenter.quitLoginPage()
                }
                else -> {
                    presenter.quitLoginPage()
                    LiveEventBus.get<RCEvent>("KEY_ONE_KEY_LOGIN_CLOSE").post(RCEvent.OneKeyLoginClose())

                    //跳转输入手机页
                    RCLoginPresenter.navigateToPhoneLogin(presenter)
                }
            }
        } catch (e: Exception) {
            // A result that cannot be parsed is handled like an unrecognised failure code.
            presenter.quitLoginPage()
            LiveEventBus.get<RCEvent>("KEY_ONE_KEY_LOGIN_CLOSE").post(RCEvent.OneKeyLoginClose())

            RCLoginPresenter.navigateToPhoneLogin(presenter)

        }
        // Runs after every failure branch, including the catch, so later token results no longer
        // reach this listener.
        presenter.phoneAuthHelper.setAuthListener(null)

    }

    override fun onTokenSuccess(ret: String) {
        // 隐藏加载框
        presenter.hideLoading()
        try {
            val tokenRet = TokenRet.fromJson(ret)
            when (tokenRet.code) {
                //获取token成功
                "600000" -> {
                    val yiJianDengLuTokenCode: String = tokenRet.token
                    presenter.oneKeyLogin(yiJianDengLuTokenCode)

                }
                //调起授权页
                "600001" -> {
                    Log.i("TAG", "唤起授权页成功：$ret")
                }
                "600013" -> {
                    presenter.quitLoginPage()

                    RCLoginPresenter.navigateToPhoneLogin(presenter)
                }
                else -> {
                    presenter.quitLoginPage()
                    RCLoginPresenter.navigateToPhoneLogin(presenter)

                }
            }
        } catch (e: Exception) {
            presenter.quitLoginPage()
            RCLoginPresenter.navigateToPhoneLogin(presenter)
        }
    }

}
