/*
 * Reacts to the watermark dialog's choices on a puzzle fragment: clearing turns the watermark off,
 * and editing switches the fragment into edit mode.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.fragment.RCV550PuzzleFragment

class WaterMarkDialogListener(val fragment: RCV550PuzzleFragment) : ClearWaterMarkDialog.ClearWatermarkListener{

    override fun clear() {
        // After the flag is cleared, the view is told to hide the watermark and then refreshed, so
        // the change appears at once.
        RCV550PuzzleFragment.setWaterMarkEnabled(fragment, false)
        (fragment.binding as PuzzleFragmentBinding).puzzleView.setShowWaterMark(false)
        (fragment.binding as PuzzleFragmentBinding).puzzleView.refresh()
    }

    override fun edit() {
        val editMode = RCV550PuzzleFragment.EDIT_MODE
        fragment.enterEditMode()
    }
}
