/*
 * Reacts to a pager page change by showing the one-based position over the total result count,
 * then posting the page index on the event bus.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.MultipleImagePreviewPage
import com.obrodex.tuzhuanzhuan.TextPagerBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent

class ImagePageChangeListener(
    private val binding: TextPagerBinding,
    private val fragment: MultipleImagePreviewPage
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        binding.textView.text = StringBuilder().run {
            // Position is zero-based, so index 0 with five results shows "1/5".
            append(position + 1)
            append('/')
            append(fragment.resultBeanList.size)
        }.toString()

        LiveEventBus.get<RCEvent?>("KEY_IMAGE_PAGE_CHANGE").post(RCEvent.UpdateImagePage(position))
    }

}
