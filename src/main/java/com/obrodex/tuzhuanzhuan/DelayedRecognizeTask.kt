package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleImageOcrFragment

/**
 * Posted once the image grid has laid out a record that has recognized pages, while the first-use guide is still
 * due (AppPreferences.isMultipleItemOcr): shows that guide, whose dismissal clears the flag.
 */
class DelayedRecognizeTask(private val fragment: MultipleImageOcrFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded && !fragment.firstGuideDialog.isShowing) fragment.firstGuideDialog.show()
    }
}
