package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obrodex.frame.base.BetterBaseActivity

/**
 * A dialog fragment on the data-binding layout getLayoutId(); added into a container it is a plain page over it.
 * readArguments() gets its arguments as it is created, initBinding() the binding once the view exists. Shown as a
 * dialog, its window hangs getTopMargin() px below the top and blurs what lies behind when shouldBlurBackground().
 */
abstract class BaseDialogFragment2<T : ViewDataBinding> : BaseDialogFragment() {
    lateinit var binding: T

    abstract fun getLayoutId(): Int

    open fun getTopMargin(): Int = 0

    open fun shouldBlurBackground(): Boolean = true

    open fun readArguments(args: Bundle) {}

    open fun initBinding(binding: T) {}

    fun getMContext(): Context = requireContext()

    val betterActivity: BetterBaseActivity
        get() = requireActivity() as BetterBaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { readArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(binding)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setGravity(Gravity.TOP)
        window.attributes = window.attributes.apply { y = getTopMargin() }
        if (shouldBlurBackground()) window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
    }
}
