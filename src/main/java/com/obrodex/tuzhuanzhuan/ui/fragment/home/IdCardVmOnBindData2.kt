/*
 * Defers IdCardHost.reset on the captured host until invoke runs; each invoke repeats the reset
 * and returns UnitResult.VALUE.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import com.obrodex.tuzhuanzhuan.Action
import com.obrodex.tuzhuanzhuan.IdCardHost
import com.obrodex.tuzhuanzhuan.UnitResult

class IdCardVmOnBindData2(private val host: IdCardHost) : Action<UnitResult> {
    override fun invoke(): UnitResult {
        IdCardHost.reset(host)
        return UnitResult.VALUE
    }
}
