/*
 * Wraps IdCardHost.reset on the captured host in an Action; nothing runs at construction, and each
 * invoke performs the reset.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import com.obrodex.tuzhuanzhuan.Action
import com.obrodex.tuzhuanzhuan.IdCardHost
import com.obrodex.tuzhuanzhuan.UnitResult

class IdCardVmOnCreateEmptyViewHolder1OnBindData1(private val host: IdCardHost) : Action<UnitResult> {
    override fun invoke(): UnitResult {
        IdCardHost.reset(host)
        return UnitResult.VALUE
    }
}
