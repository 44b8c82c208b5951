/*
 * Click action for the small empty-record view that opens OCR through the permission-checking
 * route, leaving StringConstants.third unchanged.
 */
package com.obrodex.tuzhuanzhuan.ui.vm

import com.obrodex.tuzhuanzhuan.SmallRecordEmptyVh
import com.obrodex.tuzhuanzhuan.router.RouterUtils

class SmallRecordEmptyVhClick(
    private val holder: SmallRecordEmptyVh
) : () -> Unit {

    override fun invoke() {
        RouterUtils.openOcrWithPermission(holder.activity)
    }
}
