package com.obrodex.tuzhuanzhuan

/** Builds a screen's title bar (BaseBindingFragment.getTitleBar) from its style resource and title text. */
class TitleBarBuilder2(private val resId: Int, private val owner: ChainedCallbackOwner?) {
    private var title: String? = null

    fun setTitle(text: String) = apply { title = text }

    fun setText(text: String) = setTitle(text)

    fun build(): ChainedCallback =
        ChainedCallback(resId, title, 0, null, null, null, 0, null, 0, null, owner).also { it.setText(title) }
}
