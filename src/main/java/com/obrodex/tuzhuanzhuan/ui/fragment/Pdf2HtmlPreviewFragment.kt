/*
 * Shows a converted record's HTML output in a WebView and lets the user rename or share it. The
 * record arrives as an argument, and initView asks the activity-scoped view model to load it again
 * by id. The reloaded record sets the title and starts the HTML lookup, and the resulting path is
 * loaded as a file URL.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.DefaultWebChromeClient
import com.obrodex.tuzhuanzhuan.FragmentPdf2htmlPreviewBinding
import com.obrodex.tuzhuanzhuan.PreviewWebViewClient
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.StateListener
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

@Route(path = "/app/pdf2HtmlPreview")
class Pdf2HtmlPreviewFragment : BaseBindingFragment<FragmentPdf2htmlPreviewBinding>(), StateListener {
    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * 当前记录
     */
    private var record: RCOcrRecordBean? = null
    /**
     * Scoped to the hosting activity, so other fragments in the same activity get the same
     * instance and its LiveData.
     */
    private val viewModelLazy = activityViewModels<Pdf2HtmlPreviewViewModel>()
    private val viewModel get() = viewModelLazy.value

    override fun readArguments(args: Bundle) {
        // If the argument is missing, record stays null and initView requests no lookup, so
        // nothing loads; editName and onRelease then return early.
        record = args.getParcelable("paramOne")
    }

    override fun handleBackPressed(): Boolean {
        val activity = betterActivity
        // Goes to the /app/main route; onBackClick below takes the same route.
        ConcatUtils.navigateTo(activity, "context", "/app/main", activity)
        return true
    }

    override fun onBackClick() {
        val activity = betterActivity
        ConcatUtils.navigateTo(activity, "context", "/app/main", activity)
    }

    override fun editName() {
        val record = record ?: return
        // The callback reuses the same record object and reads recordName again, so the title
        // shows whatever name the record holds after the dialog.
        RenameDialog(betterActivity, record, viewModel) {
            this.record = record
            binding.titleText.text = record.recordName
        }.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("ComplexMethod")
    override fun initView(binding: FragmentPdf2htmlPreviewBinding) {
        binding.setFragment(this@Pdf2HtmlPreviewFragment)
        // Both window changes apply to the whole hosting activity, not just this fragment.
        betterActivity.window.setFormat(PixelFormat.TRANSLUCENT)
        betterActivity.window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        this.binding.webView.settings.apply {
            /*
             * 配置web页面允许访问File协议
             */
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            /*
             * 配置web页面布局
             */
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            /*
             * 配置web页面缩放
             */
            setSupportZoom(true)
            builtInZoomControls = true
            useWideViewPort = true // 将图片调整到适合webView的大小
            setSupportMultipleWindows(false) // 不支持多窗口

            /*
             * 配置web页面缓存
             */
            setAppCacheEnabled(true)
            domStorageEnabled = true
            /*
             * 配置限制脚本与定位
             */
            // 启用javascript
            javaScriptEnabled = true
            setGeolocationEnabled(true) // 启用地理定位
            setAppCacheMaxSize(Long.MAX_VALUE) // 设置缓存最大容量
            /*
             * 配置Web页面资源
             */
            pluginState = WebSettings.PluginState.ON_DEMAND // 按需加载插件
            mediaPlaybackRequiresUserGesture = false

            // Together with useWideViewPort, the page is laid out at its viewport width and then
            // zoomed out to fit the screen.
            loadWithOverviewMode = true // 缩小内容以适应屏幕宽度
            displayZoomControls = false // 隐藏缩放按钮控件
        }

        this.binding.webView.apply {
            /*
             * 配置WebView
             */
            webChromeClient = DefaultWebChromeClient()
            // The client is given this fragment, which also implements StateListener.
            webViewClient = PreviewWebViewClient(this@Pdf2HtmlPreviewFragment)
        }

        /*
         * 观察ViewModel
         */
        observeViewModel(viewModel)

        /*
         * 记录信息数据
         */
        observeLiveData(viewModel.recordLiveData) { record ->
            this.record = record
            this@Pdf2HtmlPreviewFragment.binding.titleText.text = record.recordName
            // Each record emission starts the HTML lookup again, and its result reaches the
            // htmlPath observer below.
            viewModel.getHtmlPath(record)
        }

        /*
         * 文档HTML路径
         */
        observeLiveData(viewModel.htmlPath) {
            it?.apply {
                val index = ZERO_INDEX
                viewModel.showLoading()
                binding.webView.apply {
                    val htmlPath = "file://$it"
                    loadUrl(htmlPath)
                    JSHookAop.loadUrl(this, htmlPath)
                }
            }
        }

        /*
         * 记录ID
         */
        record?.also { viewModel.getRecordById(it.id) }
    }

    override fun onRelease() {
        val record = record ?: return
        viewModel.shareFile(record) {
            // shareFile supplies the argument that is passed on to the write-storage permission
            // request.
            PermissionHelper.requestWriteStoragePermission(betterActivity, it)
        }
    }

    override fun getLayoutId() = R.layout.fragment_pdf2html_preview
}
