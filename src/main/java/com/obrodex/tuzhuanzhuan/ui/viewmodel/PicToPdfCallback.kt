package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.CoroutineLauncher
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

internal class PicToPdfCallback(
    private val vm: RecordViewModel,
    private val block: (String) -> Unit,
) : (RCOcrRecordBean) -> Unit {
    /**
     * Each call starts its own coroutine in viewModelScope, which is cancelled when the view model
     * is cleared.
     */
    override fun invoke(it: RCOcrRecordBean) {
        CoroutineLauncher.launch(vm.viewModelScope) {
            picToPdfConvert(it, vm, block)
        }
    }
}
