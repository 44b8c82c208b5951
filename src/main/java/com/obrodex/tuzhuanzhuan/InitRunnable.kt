package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.view.OcrToggleButton

/**
 * Posted once the toggle button is built: from then on every tab change moves the indicator and is
 * handed to the button's tabChange.
 */
class InitRunnable(private val button: OcrToggleButton) : Runnable {
    override fun run() {
        button.currentTab.observeForever { tab ->
            button.updateTabIndicator()
            button.tabChange?.invoke(tab)
        }
    }
}
