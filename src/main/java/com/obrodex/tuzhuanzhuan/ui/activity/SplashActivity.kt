package com.obrodex.tuzhuanzhuan.ui.activity

import android.os.Bundle
import com.obrodex.tuzhuanzhuan.AgreementViewModel
import com.obrodex.tuzhuanzhuan.PrivacyAgreementDialog
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SplashFinishRunnable
import com.obrodex.tuzhuanzhuan.UnitType
import com.obrodex.tuzhuanzhuan.utils.InitAction
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: on a first start it asks for the privacy consent; once given, it runs the start-up work, opens
 * the main screen and finishes after DEFAULT_DELAY.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    companion object {
        const val DEFAULT_DELAY = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (AgreementViewModel.isAgreed) {
            start()
        } else {
            PrivacyAgreementDialog().apply {
                onAgreed = {
                    AgreementViewModel.agree()
                    start()
                    UnitType
                }
            }.showIn(this)
        }
    }

    private fun start() {
        InitAction(application).invoke()
        Router.build("/app/main").navigation(this)
        window.decorView.postDelayed(SplashFinishRunnable(this), DEFAULT_DELAY.toLong())
    }
}
