package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.view.graffiti.GraffitiView.OnPathChangeListener

class GraffitiStateListener(
    private val host: GraffitiToolbar
) : OnPathChangeListener {

    /**
     * Undo and redo both follow noHistory, and clear follows undoEmpty. The canvas is dimmed to
     * 0.7 alpha while there is no history.
     */
    override fun onPathChanged(noHistory: Boolean, undoEmpty: Boolean) {
        host.undoView.isSelected = !noHistory
        host.canvasView.alpha = if (noHistory) 0.7f else 1.0f
        host.redoView.isSelected = !noHistory
        host.clearView.isSelected = !undoEmpty
    }
}
