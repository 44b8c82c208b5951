/*
 * A base for dialog fragments whose content is a data-binding layout given by resource id.
 * onCreateView inflates that layout into dataBinding, and each onStart then sets up the dialog and
 * its window from open hooks (gravity, dim, width ratio, height, cancel rules) that subclasses
 * override. binding and dataBinding can be read only after onCreateView has run.
 */
package com.obrodex.tuzhuanzhuan

import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

abstract class BaseBindingDialogFragment<T : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    BaseDialogFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it or binding any earlier throws.
     */
    lateinit var dataBinding: T
    val binding: T get() = dataBinding
    var mActivity: Activity? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = getActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        style = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false, so the returned root is attached by the dialog rather than
        // added to container here.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId,
            container, false
        )
        return dataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissed) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog?.setCancelable(isDialogCancelable())
        // Returning true consumes the key, so Back is swallowed only while the dialog is not
        // cancelable; other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && !isDialogCancelable()
        }
        val mWindow = dialog?.window
        mWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The transparent window background lets the layout's own background show.
        mWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = mWindow?.attributes?.apply {
            gravity = getGravity()
            dimAmount = getDimAmount()
            width = getWidthParam()
            height = getHeightParam()
        }
        mWindow?.attributes = attributes
    }

    open fun isDismissible(): Boolean {
        return true
    }

    /**
     * 获取高度参数
     */
    open fun getHeightParam(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 获取宽度参数
     */
    open fun getWidthParam(): Int {
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // For example, a 1080px-wide screen with the default 0.8 ratio gives 864px; with no
        // activity the metrics stay zero and the width becomes 0.
        return (getWidthRatio() * dm.widthPixels).toInt()
    }

    /**
     * 重力
     */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun isDialogCancelable(): Boolean {
        return true
    }

    /**
     * 宽度比例
     */
    open fun getWidthRatio(): Float {
        return 0.8f
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun getDimAmount(): Float {
        return 0.7f
    }

    fun showIn(activity: FragmentActivity) {
        // The tag is the class's toString, such as "class " plus its full name, so every instance
        // of one subclass shares a tag.
        show(activity.supportFragmentManager, this::class.java.toString())
    }

    companion object {
        const val ZERO = 0
    }
}
