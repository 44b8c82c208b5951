/*
 * Navigates to the main route, using the fragment's activity as the navigation context, when
 * invoked.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.Router

class ToHomeAction(
    private val fragment: OCRResultPreViewFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.betterActivity.let {
            context ->
            Router.build("/app/main").navigation(context)
        }
    }
}
