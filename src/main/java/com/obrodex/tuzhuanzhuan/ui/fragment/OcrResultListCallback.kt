/*
 * Acts as a progress callback, posting each value it receives to the model's progress live data.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

class OcrResultListCallback(private val model: QuickTransformFragment.QuickTransformViewModel)
    : ((Int) -> Unit) {

    override fun invoke(progress: Int) {
        model.mutableProgress.postValue(progress)
    }
}
