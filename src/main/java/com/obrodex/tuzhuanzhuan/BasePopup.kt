package com.obrodex.tuzhuanzhuan

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A PopupWindow showing contentView, with the data binding of that view. */
open class BasePopup<T : ViewDataBinding>(contentView: View, focusable: Boolean) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable) {
    protected val binding: T = DataBindingUtil.bind(contentView)!!
}
