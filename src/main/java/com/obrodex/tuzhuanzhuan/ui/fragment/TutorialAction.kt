/*
 * No-argument action that navigates to the tutorial route, using the fragment's activity as the
 * navigation context.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.FileGroupFragment
import com.obrodex.tuzhuanzhuan.Router

/**
 * 跳到使用教程界面
 */
class TutorialAction(
    private val fragment: FileGroupFragment
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.betterActivity
        Router.build("/app/tutorial").navigation(activity)
    }

}
