/*
 * Wraps a view supplied by the caller in a popup. The init block binds the view with DataBinding
 * and registers a DimDismissListener. When outside taps must not close the popup, it also installs
 * a TouchInterceptor. onClick drops clicks rejected by AppUtils.shouldAcceptClick and forwards the
 * rest to onViewClick for subclasses. show() sets window alpha to 0.6 and centers the content view
 * with the center animation style.
 */
package com.obrodex.tuzhuanzhuan

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * 绑定外部传入View的DataBinding弹窗基类
 */
@SuppressLint("ClickableViewAccessibility")
open class BaseBindingPopup<T : ViewDataBinding>(view: View, outSideDismiss: Boolean) : DimPopupWindow(view),
    View.OnClickListener {
    @JvmField
    var mode: Int = 0
    @JvmField
    var flag: Int = 0
    lateinit var dataBinding: T //用来保存绑定传入view得到的databind对象

    override fun onClick(v: View) {
        if (!AppUtils.shouldAcceptClick()) {
            return
        }
        //统一交给onViewClick处理View click
        onViewClick(v)
    }


    //子类重写该方法 处理view click事件
    open fun onViewClick(v: View) {

    }

    companion object {
        const val DEFAULT_VALUE = 0x0
    }

    /**
     * The `!!` makes construction throw if DataBindingUtil.bind returns null, so dataBinding is
     * always set once init finishes.
     */
    init {
        //通过DataBinding绑定传入的外部View
        dataBinding = DataBindingUtil.bind<T>(view)!!
        setOnDismissListener(DimDismissListener(this))
        if (!outSideDismiss) {
            //不允许点击外部关闭时 拦截触摸事件
            setTouchInterceptor(TouchInterceptor(this))
        }
    }



    open fun show() {
        setWindowAlpha(0.6f)
        setWindowAlpha(0.6f)
        setAnimationStyle(com.obrodex.frame.R.style.CenterAnimStyle)
        showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }
}
