/*
 * Click action for the home empty-record view: it stores a fixed source-page name in
 * StringConstants.third, then opens OCR from the holder's activity.
 */
package com.obrodex.tuzhuanzhuan.ui.vm

import com.obrodex.tuzhuanzhuan.HomeRecordEmptyVh
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.router.RouterUtils

class HomeRecordEmptyVhClick(
    private val holder: HomeRecordEmptyVh
) : () -> Unit {

    override fun invoke() {
        StringConstants.third = "首页"
        RouterUtils.openOcr(holder.activity)
    }
}
