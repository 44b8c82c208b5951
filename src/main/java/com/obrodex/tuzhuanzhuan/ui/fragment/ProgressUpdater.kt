/*
 * Shows an integer progress value on the held view by filling the bar and writing a percent label.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.ProgressViewHolder

class ProgressUpdater(private val holder: ProgressViewHolder) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        holder.progressBar.progress = progress
        holder.percentText.text = "$progress%"
    }


}
