/*
 * Reacts to a record-refresh event by reloading the fragment's records for its bean id and list
 * ids.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCEvent

class InitViewAction9(
    private val fragment: OCRResultPreViewFragment,
) : (RCEvent.RecordFresh) -> Unit {
    /**
     * The event itself is ignored; only the fragment's current state decides what gets reloaded.
     */
    override fun invoke(it: RCEvent.RecordFresh) {
        // The second parameter keeps its default value
        fragment.viewModel.refreshRecords(fragment.bean.id, listIds = fragment.listIds)
    }
}
