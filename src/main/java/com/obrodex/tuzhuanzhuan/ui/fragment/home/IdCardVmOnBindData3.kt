/*
 * Holds a host and an RCOcrType and hands both to IdCardHost.verify each time invoke runs.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import com.obrodex.tuzhuanzhuan.Action
import com.obrodex.tuzhuanzhuan.IdCardHost
import com.obrodex.tuzhuanzhuan.UnitResult
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

class IdCardVmOnBindData3(
    private val host: IdCardHost,
    private val data: RCOcrType
) : Action<UnitResult> {
    override fun invoke(): UnitResult {
        IdCardHost.verify(host, data)
        // Returns the shared UnitResult.VALUE, nothing from verify.
        return UnitResult.VALUE
    }
}
