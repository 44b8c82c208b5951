/*
 * An activity routed at "/app/commonDialog" that replaces the default closing transition whenever
 * it finishes.
 */
package com.obrodex.tuzhuanzhuan.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/commonDialog")
class ContainerDialogActivity : Hilt_ContainerDialogActivity() {


    override fun finish() {
        super.finish()
        // This must come right after super.finish() to change this closing transition.
        // R.anim.bottom_out is the exit animation.
        this.overridePendingTransition(2130771980, R.anim.bottom_out)
    }
}
