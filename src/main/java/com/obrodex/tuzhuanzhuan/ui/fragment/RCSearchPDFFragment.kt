/*
 * Lists local files that match the current operation type and the search text, then routes a
 * picked file to its next step. initView wires the view model shared with the activity: its search
 * results either fill the adapter or show the empty state, and its record data opens the preview
 * screen. Item clicks and text changes go through helper listeners that hold this fragment, and a
 * password callback also ends in openPdfFile. openPdfFile first rejects cases the chosen operation
 * cannot handle. It then either sends the user to the member page or spends one free use and
 * dispatches by operation type.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AppUtils
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.PdfItemClickListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SearchPdfAdapter
import com.obrodex.tuzhuanzhuan.SearchPdfBinding
import com.obrodex.tuzhuanzhuan.SearchTextWatcher
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.AppUtils.getOcrTypeTitle
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/searchPDF")
class RCSearchPDFFragment : BaseBindingFragment<SearchPdfBinding>() {

    var adapter: SearchPdfAdapter? = null
    lateinit var toast: QuickToast
    /**
     * Operation type is read lazily from the "paramTwo" argument. If the arguments or the key are
     * missing it falls back to Pdf2Word, and the value stays fixed after the first access.
     */
    val ocrType: RCOcrType by lazy {
        arguments?.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.Pdf2Word
    }
    /**
     * Optional translation languages stay null when absent. They are only forwarded to
     * openQuickTransform in the default branch of openPdfFile.
     */
    val preDocumentTranslateLanguage: RCTranLangType? by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }
    val postDocumentTranslateLanguage: RCTranLangType? by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_pdf
    }

    /**
     * Scoped to the host activity, so this fragment shares the same instance with other fragments
     * of that activity.
     */
    val viewModel: SearchPDFViewModel by activityViewModels()

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view) {
            binding.backButton -> {
                AppUtils.hideKeyboard(betterActivity)
                betterActivity.finish()
            }

            else -> {}
        }
    }

    override fun initView(dataBinding: SearchPdfBinding) {
        binding.setFragment(this)
        toast = QuickToast(betterActivity)
        observeViewModel(viewModel)
        // Each emitted record opens the preview screen with an empty id list and without returning
        // to home.
        observeLiveData(viewModel.recordData) { localRecords ->
            Router.build("/app/pdfImagePreView")
                .withParcelable("record", localRecords)
                .withBoolean("backToHome", false)
                .withStringArrayList("idList", arrayListOf())
                .navigation(betterActivity)
        }
        adapter = SearchPdfAdapter(betterActivity)
        binding.recyclerView.layoutManager = LinearLayoutManager(betterActivity)
        binding.recyclerView.adapter = adapter
        adapter?.itemClickListener = PdfItemClickListener(this)
        // Non-empty results replace the whole adapter list. An empty list only switches to the
        // empty view, so the old items stay in the adapter but are hidden.
        observeLiveData(viewModel.searchResultsView) { newFiles ->
            if (newFiles.size > 0) {
                adapter?.let {
                    it.dataList.clear()
                    it.dataList.addAll(newFiles)
                    it.notifyDataSetChanged()
                }
                setEmptyState(isEmpty = false)
            } else {
                setEmptyState(isEmpty = true)
            }
        }
        dataBinding.searchEditText.addTextChangedListener(SearchTextWatcher(this))
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. The keyboard is shown 60 ms after getLocalFiles returns.
        lifecycleScope.launch {
            viewModel.getLocalFiles(ocrType)
            // 稍等片刻再弹出键盘
            delay(60)
            AppUtils.showKeyboard(binding.searchEditText)
        }
    }

    /**
     * Shows exactly one of the two: the list or the no-file panel.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        binding.recyclerView.setVisibleOrGone(!isEmpty)
        binding.llNoFile.setVisibleOrGone(isEmpty)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Checks run in order, and any failing check shows a toast and returns before a free use is
     * spent. For PdfDecryption, a null or empty password is rejected.
     */
    fun openPdfFile(path: String, password: String?) {
        if (ocrType == RCOcrType.PdfDecryption && TextUtils.isEmpty(password)) {
            toast.show(getString(R.string.no_need_decryption))
            return
        }
        // Pages are counted with the given password. A file with one page or fewer cannot be
        // split, so countPages returning 1 stops here.
        if (ocrType == RCOcrType.PdfSplit && LocalPicToPDF.countPages(
                path, password
            ) <= 1
        ) {
            toast.show(getString(R.string.not_support_only_one_page))
            return
        }
        // Members always pass. Otherwise the operation must still have free uses in Config.
        val isVipOrAvailable = AppPreferences.userInfo.isVip() || Config.isFreeAvailable(ocrType)
        if (!isVipOrAvailable) {
            // 非会员且没有免费次数时，记录入口并跳转到会员页
            val entrance = getOcrTypeTitle(ocrType)
            // The entrance is set before tracking so the cashier event carries the operation
            // title. Tracking is skipped when that title is empty.
            VipTrackInfo.entrance = entrance
            VipTrackInfo.subEntrance = ""
            if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.sourcePage)
            }
            Router.build("/app/vip").navigation(betterActivity)
        } else {
            // One free use is spent before dispatch, for members as well.
            Config.decrementFreeTimes(ocrType)
            when (ocrType) {
                RCOcrType.PdfMerge -> {
                    // Merge sends the picked file back to the calling activity as a PdfOptions
                    // result instead of opening a new screen. The length is the file size in
                    // bytes, or 0 when File.length cannot read the file.
                    betterActivity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            "paramOne", PdfOptions(
                                name = FileUtils.instance.getFileNameAfterSeparator(path),
                                path = path,
                                pwd = password,
                                length = File(path).length()
                            )
                        )
                    )
                    betterActivity.finish()
                }

                // The password key is added only when the password is non-null, so an empty
                // password is still passed along.
                RCOcrType.PdfSplit -> {
                    Router.build("/app/splitPdf")
                        .withString("paramOne", path) // pdf文件路径
                        .apply {
                            if (password != null) {
                                withString("paramTwo", password)
                            }
                        }
                        .navigation(betterActivity)
                }
                RCOcrType.PdfWatermark, RCOcrType.PdfSign, RCOcrType.PdfCompress,
                RCOcrType.PdfEncrypt, RCOcrType.PdfDirection, RCOcrType.PdfSize ->{
                    // Editing operations go through the view model, with a null password turned
                    // into an empty string.
                    viewModel.editPdf(path,password.orEmpty(),ocrType)
                } else -> {
                    // All other types, including Pdf2Word and PdfDecryption, go to the quick
                    // transform route along with the translation languages.
                    RouterUtils.openQuickTransform(betterActivity,ocrType,path,password,
                        preDocumentTranslateLanguage, postDocumentTranslateLanguage)
                }
                }
        }
    }
}
