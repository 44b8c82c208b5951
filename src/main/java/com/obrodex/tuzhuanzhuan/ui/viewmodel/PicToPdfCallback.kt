/*
 * Turns a converted record into a coroutine that forwards its PDF path to block.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import kotlinx.coroutines.launch

internal class PicToPdfCallback(
    private val vm: RecordViewModel,
    private val block: (String) -> Unit,
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(it: RCOcrRecordBean) {
        // invoke is not suspending, so picToPdfConvert is launched in the view model's scope.
        vm.viewModelScope.launch {
            picToPdfConvert(it, vm, block)
        }
    }
}
