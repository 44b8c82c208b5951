/*
 * Packages IdCardHost.reset on one captured host as a deferred Action, run only when invoke is
 * called.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import com.obrodex.tuzhuanzhuan.Action
import com.obrodex.tuzhuanzhuan.IdCardHost
import com.obrodex.tuzhuanzhuan.UnitResult

class IdCardVmOnBindData1(private val host: IdCardHost) : Action<UnitResult> {
    override fun invoke(): UnitResult {
        IdCardHost.reset(host)
        return UnitResult.VALUE
    }
}
