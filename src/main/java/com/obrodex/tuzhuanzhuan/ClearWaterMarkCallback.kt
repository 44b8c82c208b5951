package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.fragment.RCV550PuzzleFragment

/** The puzzle screen's answer to the clear-watermark dialog: clear hides the pages' watermark, edit reopens the settings. */
class ClearWaterMarkCallback(private val fragment: RCV550PuzzleFragment) : ClearWaterMarkDialog.ClearWatermarkListener {
    override fun clear() {
        fragment.binding.puzzleLayout.showWaterMark = false
        fragment.binding.puzzleLayout.updateWaterMarks()
        fragment.binding.watermarkLabel.text = fragment.getString(R.string.watermark)
        fragment.binding.watermarkIcon.setImageResource(R.drawable.ic_watermark)
    }

    override fun edit() {
        fragment.showWatermarkSettings()
    }
}
