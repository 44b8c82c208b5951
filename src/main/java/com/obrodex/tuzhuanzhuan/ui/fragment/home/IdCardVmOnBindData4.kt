/*
 * Defers IdCardHost.verify on the captured host and RCOcrType until invoke; both are fixed at
 * construction, so repeat calls verify the same data.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import com.obrodex.tuzhuanzhuan.Action
import com.obrodex.tuzhuanzhuan.IdCardHost
import com.obrodex.tuzhuanzhuan.UnitResult
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

class IdCardVmOnBindData4(
    private val host: IdCardHost,
    private val data: RCOcrType
) : Action<UnitResult> {
    override fun invoke(): UnitResult {
        IdCardHost.verify(host, data)
        return UnitResult.VALUE
    }
}
