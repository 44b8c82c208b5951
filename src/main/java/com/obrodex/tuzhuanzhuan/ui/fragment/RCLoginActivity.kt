/*
 * Drives a one-key login screen through RCLoginPresenter: it initialises the presenter, attaches
 * observers to its loading, error and login-state LiveData, then runs setup and asks the
 * presenter's phoneAuthHelper for a login token. The screen closes itself in two ways: when a
 * close event arrives on the event bus, or when it resumes after a pause without a login state of
 * 1. On destroy it dismisses the loading dialog and releases the presenter.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.LoadingDialog3
import com.obrodex.tuzhuanzhuan.LoginLoadingObserver
import com.obrodex.tuzhuanzhuan.ObserverInstances
import com.obrodex.tuzhuanzhuan.PaymentObserver
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RCLoginPresenter
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/login")
@AndroidEntryPoint
class RCLoginActivity : Hilt_RCLoginActivity() {

    val presenter by viewModels<RCLoginPresenter>()

    val loadingDialog by lazy {
        LoadingDialog3(this)
    }

    var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.initLogin()
        presenter.loadingData.observe(this, LoginLoadingObserver(this))
        presenter.errorData.observe(this, ObserverInstances.INSTANCE)
        presenter.loginState.observe(this, PaymentObserver(this))

        // Listens on the "KEY_ONE_KEY_LOGIN_CLOSE" key for OneKeyLoginClose events, with this
        // activity as owner, and finishes the screen on each one.
        LiveEventBus.get("KEY_ONE_KEY_LOGIN_CLOSE", RCEvent.OneKeyLoginClose::class.java)
            .observeEvent(this) { finish() }
        // Setup and the token request run only after every observer is attached.
        presenter.setup()
        // timeout in milliseconds
        presenter.phoneAuthHelper.getLoginToken(presenter.context, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismissDialog()
        presenter.release()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // The first resume never passes this check. Only a resume after a pause compares
        // loginState: a value of 1 keeps the screen open, while null or any other value, for
        // example 0, finishes it.
        if (paused) {
            val state = presenter.loginState.value
            if (state == null || state != 1) {
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
