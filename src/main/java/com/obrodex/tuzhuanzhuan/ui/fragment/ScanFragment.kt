/*
 * Shows a file-picker screen with three tabs (all files, WeChat files, QQ files) whose lists come
 * from a ScanViewModel shared with the hosting activity. initView builds the tabs and three
 * FileGroupFragment pages in a ViewPager, then observes the view model's three file lists. Each
 * observer rewrites its tab label with a capped count and posts a list-update task to mHandler.
 * onStart asks the view model to load local files after a short delay, and the results flow back
 * through those observers. The top button opens a search page with the same tool type and
 * languages, and an OK result from it is passed on to the hosting activity, which then finishes.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.FileGroupFragment
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.QQListTask
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.ScanListUpdater
import com.obrodex.tuzhuanzhuan.ViewPagerAdapter
import com.obrodex.tuzhuanzhuan.ScanResultTask
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TabSelectedListener
import com.obrodex.tuzhuanzhuan.ViewPagerBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.ui.view.WidthTabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/scanFile")
class ScanFragment : BaseBindingFragment<ViewDataBinding>(), FileGroupFragment.ScanListCallback {
    /**
     * Scoped to the activity, so every fragment of the same activity sees the same file lists and
     * record events.
     */
    private val viewModelLazy: ScanViewModel by activityViewModels()
    private val mHandler: Handler by lazy {
        Handler()
    }
    /**
     * Falls back to Pdf2Word when the "paramTwo" argument is missing or null, so the tracked title
     * and the loaded files always have a tool type.
     */
    private val _ocrType: RCOcrType by lazy {
        val serializable = arguments?.getSerializable("paramTwo") as RCOcrType?
        if (serializable != null) {
            return@lazy serializable
        }
        return@lazy RCOcrType.Pdf2Word
    }
    /**
     * Null when the argument is absent; onViewClick forwards these to the search page only when
     * they are non-null.
     */
    private val _preDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }
    private val _postDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }
    /**
     * Kept after initView so the LiveData observers can rewrite the labels with counts; they stay
     * null until initView runs.
     */
    var allTabText: TextView? = null
    var wechatTabText: TextView? = null
    var qqTabText: TextView? = null
    /**
     * Each page's callback is this fragment, so a file chosen in any page reaches startScan.
     */
    var allListFragment: FileGroupFragment? = null
    var wechatListFragment: FileGroupFragment? = null
    var qqListFragment: FileGroupFragment? = null

    fun getViewModel(): ScanViewModel = viewModelLazy
    fun getOcrType(): RCOcrType = _ocrType
    override fun getPreTranslateLanguage() = _preDocumentTranslateLanguage
    override fun getPostTranslateLanguage() = _postDocumentTranslateLanguage
    override fun getCurrentOcrType() = getOcrType()
    override fun getLayoutId(): Int = R.layout.fragment_scan_pdf

    override fun initView(dataBinding: ViewDataBinding) {
        // Both this cast and the one on binding assume the layout generates a ViewPagerBinding;
        // any other binding type throws ClassCastException.
        val viewPagerBinding: ViewPagerBinding = dataBinding as ViewPagerBinding
        val ocrType = getOcrType()
        SensorsHelper.trackView(title = "选择文件-${ocrType.des}")
        // the page shows the title it is tracked under, naming the tool
        dataBinding.root.requireViewById<TextView>(R.id.tv_title).text = "选择文件-${ocrType.des}"
        viewPagerBinding.setClickListener(this)
        val scanBinding = binding as ViewPagerBinding
        scanBinding.tabLayout.run {
            setTabIndicatorWidth(70)
            setSelectedIndicatorHeight(6)
        }
        val res = intArrayOf(
            R.mipmap.icon_home_all,
            R.mipmap.icon_home_wx,
            R.mipmap.icon_home_qq
        )
        (0..2).forEach {
            val inflate =
                View.inflate(betterActivity, R.layout.item_scan_file_tab, null)
            val tab = scanBinding.tabLayout.newTab().setCustomView(inflate)
            when (it) {
                0 -> {
                    allTabText = inflate.findViewById(R.id.tabTextView)
                    allTabText?.text = "全部"
                }
                1 -> {
                    wechatTabText = inflate.findViewById(R.id.tabTextView)
                    wechatTabText?.text = "微信"
                }
                2 -> {
                    qqTabText = inflate.findViewById(R.id.tabTextView)
                    qqTabText?.text = "QQ"
                }
            }
            inflate.findViewById<ImageView>(R.id.tabImageView)!!.setImageResource(res[it])
            scanBinding.tabLayout.run {
                // tabs.isEmpty() is true only for the first tab added, so the "all" tab starts
                // selected.
                addTab(tab, tabs.isEmpty())
            }
        }
        scanBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        val fragments = ArrayList<FileGroupFragment>(4)
        allListFragment = FileGroupFragment().also { fragment ->
            fragment.callback = this
            fragments.add(fragment)
        }
        wechatListFragment = FileGroupFragment().also { fragment ->
            fragment.callback = this
            fragments.add(fragment)
        }
        qqListFragment = FileGroupFragment().also { fragment ->
            fragment.callback = this
            fragments.add(fragment)
        }
        val adapter = ViewPagerAdapter(betterActivity.supportFragmentManager, fragments)
        scanBinding.viewPager.run {
            // With three pages this keeps every page retained instead of recreated when it scrolls
            // off screen.
            offscreenPageLimit = fragments.size
            setAdapter(adapter)
            addOnPageChangeListener(WidthTabLayout.TabPageChangeListener(scanBinding.tabLayout))
        }
        // For example, 150 WeChat files give the label "微信(99+)", and 5 files give "微信(5)".
        observeLiveData(getViewModel().wxFiles) { files ->
            wechatTabText?.text =
                ConcatUtils.newBuilderWith("微信(").append(formatCount(files.size)).append(')')
                    .toString()
            // Posting defers the list update until after this observer callback returns.
            mHandler.post(ScanListUpdater(this, files))
        }
        observeLiveData(getViewModel().qqFiles) { files ->
            qqTabText?.text = ConcatUtils.newBuilderWith("QQ(").append(formatCount(files.size))
                .append(')').toString()
            mHandler.post(QQListTask(this, files))
        }
        observeLiveData(getViewModel().allFiles) { files ->
            allTabText?.text = ConcatUtils.newBuilderWith("全部(").append(formatCount(files.size))
                .append(')').toString()
            mHandler.post(ScanResultTask(this, files))
        }
        observeViewModel(getViewModel())
        // Each record emission opens the preview page with that record, an empty idList and
        // backToHome set to false.
        observeLiveData(getViewModel().recordLiveData) {
            val activity: BetterBaseActivity = betterActivity
            val idList = ArrayList<String>()
            ConcatUtils.withLiteBean(it, Router.build("/app/pdfImagePreView"), "record", "backToHome", false)
                .withStringArrayList("idList", idList).navigation(activity)
        }
    }

    override fun onStart() {
        super.onStart()
        // Launched in lifecycleScope, so the load is cancelled if the fragment is destroyed within
        // the 60 ms delay; it runs on every onStart, so coming back to the screen reloads the
        // lists.
        lifecycleScope.launch {
            delay(60)
            getViewModel().getLocalFiles(getOcrType())
        }
    }

    override fun onViewClick(view: View) {
        (binding as ViewPagerBinding).run {
            when (view) {
                imageView -> {
                    betterActivity.finish()
                }
                imageButton -> {
                    val activity = this@ScanFragment.betterActivity
                    val ocrType = this@ScanFragment.getOcrType()
                    val preLanguage = this@ScanFragment._preDocumentTranslateLanguage
                    val postLanguage = this@ScanFragment._postDocumentTranslateLanguage
                    // The request code 200 given to navigation below is the one onActivityResult
                    // checks.
                    val postcard = Router.build("/app/searchPDF").withSerializable("paramTwo", ocrType)
                    if (preLanguage != null) {
                        postcard.withSerializable("preDocumentTranslateLanguage", preLanguage)
                    }
                    if (postLanguage != null) {
                        postcard.withSerializable("postDocumentTranslateLanguage", postLanguage)
                    }
                    postcard.navigation(activity, 200)
                }
            }
        }
    }

    /**
     * Called by a FileGroupFragment page through the callback; the actual work is left to the view
     * model's editPdf.
     */
    override fun startScan(path: String, pwd: String, ocrType: RCOcrType) {
        getViewModel().editPdf(path, pwd, ocrType)
    }

    // Passes the search page's result straight back to the hosting activity.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, cancelled results and a null Intent are all ignored, and the screen
        // stays open.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            this.betterActivity.setResult(Activity.RESULT_OK, data)
            this.betterActivity.finish()
        }
    }

    private fun formatCount(count: Int): String {
        // The boundary is 99: a count of 99 shows "99", while 100 shows "99+".
        return if (count > 99) {
            return "99+"
        } else {
            "" + count
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
