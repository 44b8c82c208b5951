/*
 * Reloads the fragment's current record by id through its view model, passing isSave = true.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

class AddResultBeansCallback(private val fragment: MultipleImageOcrFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.recordViewModel
            .getRecordById(fragment.recordBean!!.id, isSave = true)
    }
}
