package com.obrodex.tuzhuanzhuan

/**
 * Builds a screen's title bar (BaseBindingFragment.getTitleBar) from a resource and title text: an icon
 * (drawable, mipmap) is the back icon; a string is the title, and it and any other resource (a layout) get the
 * default back icon.
 */
class TitleBarBuilder2(private val resId: Int, private val owner: ChainedCallbackOwner?) {
    private var title: String? = null

    fun setTitle(text: String) = apply { title = text }

    fun setText(text: String) = setTitle(text)

    fun build(): ChainedCallback {
        val res = AppUtils.context.resources
        val type = res.getResourceTypeName(resId)
        val icon = if (type == "drawable" || type == "mipmap") resId else R.mipmap.black_back
        val text = title ?: if (type == "string") res.getString(resId) else null
        return ChainedCallback(icon, text, 0, null, null, null, 0, null, 0, null, owner).also { it.setText(text) }
    }
}
