package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.view.graffiti.GraffitiView.OnPathChangeListener

class GraffitiStateListener(
    private val host: FragmentRcCreateSignBinding
) : OnPathChangeListener {

    /**
     * Undo and redo both follow noHistory, and clear follows undoEmpty. The save button is dimmed to
     * 0.7 alpha while there is no history.
     */
    override fun onPathChanged(noHistory: Boolean, undoEmpty: Boolean) {
        host.undo.isSelected = !noHistory
        host.save.alpha = if (noHistory) 0.7f else 1.0f
        host.redo.isSelected = !noHistory
        host.delete.isSelected = !undoEmpty
    }
}
