package com.obrodex.tuzhuanzhuan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.BetterBaseFragment
import com.obrodex.tuzhuanzhuan.model.bean.RCUser

/**
 * A fragment whose view is the data-binding layout getLayoutId(); initView() gets the binding once the view
 * exists. Layouts send their clicks to onViewClick(). The observe helpers follow the view's lifecycle.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BetterBaseFragment(), View.OnClickListener {
    lateinit var binding: T

    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    open fun initView(dataBinding: T) {}

    open fun onViewClick(view: View) {}

    /** layouts' clickListener: hands the click to onViewClick() */
    override fun onClick(v: View) = onViewClick(v)

    /** the page's background colour; 0 keeps the layout's */
    open fun getBackgroundColor(): Int = 0

    /** reads the fragment's arguments, when it has any, as it is created */
    open fun readArguments(args: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { readArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.fitsSystemWindows = isStatusBarEnabled()
        getBackgroundColor().takeIf { it != 0 }?.let { binding.root.setBackgroundColor(it) }
        val bar = getTitleBar()?.takeIf { shouldShowTitleBar() } ?: return binding.root
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = isStatusBarEnabled()
            if (getStatusBarColor() != 0) setBackgroundColor(getStatusBarColor())
            addView(TitleBarLayout(context, bar, this@BaseBindingFragment).also { titleRootView = it })
            addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** the title bar on screen (the anchor of pop-ups under it), or null while there is none */
    var titleRootView: View? = null

    /** the bar shown above the page, or null for none */
    open fun getTitleBar(): ChainedCallback? = null

    open fun shouldShowTitleBar(): Boolean = true

    /** the colour behind the title bar and the page; 0 keeps the theme's */
    open fun getStatusBarColor(): Int = 0

    open fun onBackClick() {
        requireActivity().onBackPressed()
    }

    open fun onTitleRightClick() {}

    private var viewInitialized = false

    /** true: initView() waits until the fragment is first resumed (a page not yet shown in a pager) */
    open fun isLazyLoad(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInitialized = false
        if (!isLazyLoad()) initOnce()
    }

    override fun onResume() {
        super.onResume()
        initOnce()
    }

    private fun initOnce() {
        if (viewInitialized) return
        viewInitialized = true
        initView(binding)
    }

    fun <X> observeLiveData(liveData: LiveData<X>, block: (X) -> Unit) {
        liveData.observe(viewLifecycleOwner) { block(it) }
    }

    /** shows the view model's loading state and its error messages */
    /** `liveData observe { }`: the same as observeLiveData(liveData) { } */
    infix fun <X> LiveData<X>.observe(block: (X) -> Unit) = observeLiveData(this, block)

    fun observeViewModel(viewModel: BaseViewModel) {
        observeLiveData(viewModel.loadingData) { if (it) showLoading() else hideLoading() }
        observeLiveData(viewModel.errorData) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    fun observeUser(liveUser: LiveData<RCUser>, block: (RCUser) -> Unit) = observeLiveData(liveUser, block)

    open fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = Dialog(requireContext()).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
            }
        }
        loadingDialog?.show()
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
