/*
 * Displays one saved recognition record as two linked pagers, one of per-page text views and one
 * of source images, with a bottom bar for correction, copy, compose, translate and share. The
 * arguments supply the record and starting page. initView then subscribes to the activity-scoped
 * view model and calls queryRecord; each recordData emission rebuilds both pagers and the bottom
 * bar. A swipe on either pager goes through onPageChanged, and two flags stop the mirrored swipe
 * from running the handler twice. Text is staged in each result's tempText, which copyTextToTemp
 * fills from textContent and saveRecord writes back before updating storage.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solnero.sensors.bean.HdClickType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ComposeCallback
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.CopyCallback
import com.obrodex.tuzhuanzhuan.CorrectedPopup
import com.obrodex.tuzhuanzhuan.CorrectedResultPopup
import com.obrodex.tuzhuanzhuan.ExitConfirmDialog
import com.obrodex.tuzhuanzhuan.FragmentOcrResultBinding2
import com.obrodex.tuzhuanzhuan.NextPagePop
import com.obrodex.tuzhuanzhuan.OcrCallback
import com.obrodex.tuzhuanzhuan.OcrPictureFragment
import com.obrodex.tuzhuanzhuan.OcrResultFragment
import com.obrodex.tuzhuanzhuan.PageRangePop
import com.obrodex.tuzhuanzhuan.PagerAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.ShareAction
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ShareCallback
import com.obrodex.tuzhuanzhuan.SharePop
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.ResultTranslateCallback
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.ui.dialog.CorrectingPop
import com.obrodex.tuzhuanzhuan.ui.dialog.ErrorCorrectionExampleDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.ErrorCorrectionFreeDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.ErrorCorrectionTipPop
import com.obrodex.tuzhuanzhuan.ui.view.OcrProgressPop
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import kotlinx.coroutines.launch
import java.io.File

/**
 * Opened by route path; the caller must put the record under paramOne, because readArguments
 * force-unwraps it.
 */
@Route(path = "/app/ocrResult")
class OCRResultPreViewFragment : BaseBindingFragment<FragmentOcrResultBinding2>(), OcrCallback {

    companion object {
        /**
         * Page shown when the caller passes no index.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Falls back to CameraScan when no ocrType argument is present; here it only builds the
     * tracked page title.
     */
    val ocrType: RCOcrType by lazy {
        (arguments?.getSerializable("ocrType") as RCOcrType?) ?: RCOcrType.CameraScan
    }

    /**
     * Scoped to the host activity, so any other fragment of the same activity that asks for
     * OCRResultViewModel gets this same instance.
     */
    val ocrViewModel by activityViewModels<OCRResultViewModel>()

    /**
     * 是否返回首页
     */
    var backToHome = true
    /**
     * When true, initView hides the home button.
     */
    var preview = false
    var isFirstLoad = false
    /**
     * Set by the words pager just before it moves the pictures pager, so the pictures listener
     * swallows the callback that move causes.
     */
    var isSkipPageChange = false
    /**
     * Set by the pictures listener before it moves the words pager, but only when the words pager
     * has that position and will therefore fire a callback that must be skipped.
     */
    var pageChangedFromPicture = false

    /**
     * Replaced on every recordData emission; all index checks in this class compare against its
     * ocrResult size.
     */
    lateinit var bean: RCOcrRecordBean
    /**
     * Ids of the whole record; sent with queryRecord and used by translation when all pages are
     * meant.
     */
    lateinit var listIds: ArrayList<String>
    /**
     * Position into bean.ocrResult that both pagers, the bottom bar and the correction button
     * follow.
     */
    var currentIndex: Int = DEFAULT_INDEX
    /**
     * Words page at currentIndex; null when that position holds the continue page instead of an
     * OcrResultFragment.
     */
    var currentFragment: OcrResultFragment? = null

    /**
     * Pages of the words pager; refreshWords iterates it and the pictures listener uses its size
     * as a bound.
     */
    var fragments: ArrayList<Fragment>? = null
    lateinit var liveUser: RCLiveUser

    var ocrCorrectedPop: CorrectedPopup? = null
    var correctingPop: CorrectingPop? = null
    var correctionResultPop: CorrectedResultPopup? = null

    lateinit var toast: QuickToast


    val errorCorrectionExampleDialog by lazy(ErrorCorrectionExampleDialogFactory)

    /**
     * Created on the first loading emission and then shown or dismissed by the isLoadingState
     * observer.
     */
    val mOcrProgressPop: OcrProgressPop by lazy {
        OcrProgressPop(betterActivity, OcrProgressPopCancelAction(this))
    }

    val nextPagePop: NextPagePop by lazy {
        NextPagePop(betterActivity)
    }


    override fun readArguments(args: Bundle) {
        // Throws if paramOne is missing; listIds defaults to an empty list, and backToHome
        // defaults to true so leaving opens the main screen.
        bean = args.getParcelable<RCOcrRecordBean>("paramOne")!!
        listIds = args.getStringArrayList("listIds") ?: arrayListOf()
        currentIndex = args.getInt("index", DEFAULT_INDEX)
        backToHome = args.getBoolean("backToHome", true)
        preview = args.getBoolean("preview", false)
    }

    override fun onResume() {
        super.onResume()
        // The save banner follows the stored isExampleNext flag each time the screen resumes;
        // resetSaveFlags clears that flag when leaving.
        binding.llSaveOcrResult.setVisibleOrGone(AppPreferences.isExampleNext)
    }

    override fun handleBackPressed(): Boolean {
        // Back is consumed while loading so the user cannot leave mid-operation. Every path
        // returns true, so the system never handles back itself.
        if (ocrViewModel.isLoadingState.value == true) return true
        if (backToHome) {
            // Both branches go through exit, which may ask about unsaved text before finishing the
            // activity.
            exit { Router.buildMain("/app/main").navigation(betterActivity);betterActivity.finish() }
        } else {
            exit {betterActivity.finish()}
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ocr_result
    }

    override fun getStatusBarColor(): Int = Color.WHITE

    override fun isStatusBarEnabled(): Boolean = true

    var isExitChecked: Boolean = false

    override fun initView(binding: FragmentOcrResultBinding2) {
        val cBinding = binding
        // The tracked title is the OCR type title followed by a fixed suffix, for example the
        // camera-scan title plus the result-page text.
        SensorsHelper.trackView(title = AppUtils.getOcrTypeTitle(ocrType) + "结果页面")

        cBinding.setClick(this)

        // Makes the window resize when the soft keyboard opens, so the bottom bar is pushed up
        // rather than covered.
        betterActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        observeViewModel(ocrViewModel)

        observeLiveData(ocrViewModel.correctionResultState, CorrectionResultObserver(this))

        // Each load replaces bean and rebuilds from it. Staged text is reset to stored text, both
        // pager adapters are replaced, and then the index label, the bottom bar and the correction
        // button are recomputed for currentIndex.
        observeLiveData(ocrViewModel.recordData) {
            bean = it
            cBinding.tvTitle.text = bean.recordName
            copyTextToTemp()
            updateBottomVisibility()
            initPictures()
            initWords()
            updatePageIndex(currentIndex)
            updateBottomState()
            initErrorCorrection()
        }

        // A changed record result refreshes every words page, not only the visible one.
        observeLiveData(ocrViewModel.recordResultLive) {
            refreshWords(true)
        }

        observeLiveData(ocrViewModel.singleResultLive) {
            updateBottomState()
        }

        observeLiveData(ocrViewModel.shareBeanState, ShareResultAction(this))
        observeLiveData(ocrViewModel.progressLive, OcrProgressObserver(this))

        observeLiveData(ocrViewModel.isLoadingState) {
            if (it == true) mOcrProgressPop.show() else mOcrProgressPop.dismiss()
        }

        // Recomputes the correction button each time the user object emits.
        observeLiveData(liveUser) {
            updateCorrectionState()
        }

        observeLiveData(ocrViewModel.saveState) {
            cBinding.llSaveOcrResult.setVisibleOrGone(AppPreferences.isExampleNext)
        }

        // Shows the name from the arguments at once, before queryRecord delivers the stored
        // record.
        cBinding.tvTitle.text = bean.recordName
        cBinding.lottieSave.setAnimation("save.json")
        cBinding.lottieSave.repeatCount = ValueAnimator.INFINITE
        cBinding.lottieSave.playAnimation()

        // Runs after every observer is registered, so the loaded record reaches the recordData
        // handler above.
        ocrViewModel.queryRecord(bean.id, idList = listIds)

        this@OCRResultPreViewFragment.binding.ivHome.setVisibleOrGone(!preview)

        // Hint that more pages can be reached by scrolling
        if (bean.ocrResult.size > 1) {
            // Runs in the fragment's lifecycle scope, so the tip is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                showScrollToNextTip()
            }
        }

        // Returning from text selection emits this event, and all words pages redraw their
        // content.
        AppUtils.observeEvent(LiveEventBus.get(RCEvent.KEY_CHECK_TEXT, RCEvent.BoxMode::class.java), this) {
            refreshWords(true)
        }

        AppUtils.observeEvent(LiveEventBus.get(RCEvent.KEY_RECORD_REFRESH, RCEvent.RecordFresh::class.java), this) {
            // Re-queries with the same ids, which goes back through the recordData rebuild.
            ocrViewModel.queryRecord(bean.id, idList = listIds)
        }

        // Tab ordinal 0 shows the words pager; any other tab shows the pictures pager.
        cBinding.tabView.tabChange = { position ->
            cBinding.vpWords.setVisibleOrGone(position.ordinal == 0)
            cBinding.vpPictures.setVisibleOrGone(position.ordinal != 0)
        }
    }

    override fun getOcrResult(index: Int): RCOcrResultBean? {
        // Returns null at or past the end, which covers the continue page; callers must not pass a
        // negative index.
        return if (index >= bean.ocrResult.size) null else bean.ocrResult[index]
    }

    override fun setEnabled(enabled: Boolean) {
        // State 6 re-enables the button without touching the ivTry badge, while 7 also hides the
        // badge.
        setButtonsState(if (enabled) 6 else 7)
    }

    /**
     * 设置button状态
     */
    fun setButtonsState(state: Int) {
        // States 1 to 5 enable the correction button at full opacity and set the ivTry badge: 1
        // shows ic_try, 2 shows the VIP icon, 3 hides it, 4 shows a red point and 5 shows the done
        // icon. State 6 only enables the button, state 7 disables it at 0.3 alpha, and any other
        // value changes nothing.
        when (state) {
            1 -> {
                binding.tvErrorCorrection.isEnabled = true
                binding.errorCorrectionIcon.alpha = 1.0F
                binding.ivTry.setVisibleOrGone(true)
                binding.ivTry.setImageResource(R.mipmap.ic_try)
            }
            2 -> {
                binding.tvErrorCorrection.isEnabled = true
                binding.errorCorrectionIcon.alpha = 1.0F
                binding.ivTry.setVisibleOrGone(true)
                binding.ivTry.setImageResource(R.mipmap.ic_correction_vip)
            }
            3 -> {
                binding.tvErrorCorrection.isEnabled = true
                binding.errorCorrectionIcon.alpha = 1.0F
                binding.ivTry.setVisibleOrGone(false)
            }
            4 -> {
                binding.tvErrorCorrection.isEnabled = true
                binding.errorCorrectionIcon.alpha = 1.0F
                binding.ivTry.setVisibleOrGone(true)
                binding.ivTry.setImageResource(R.mipmap.ic_correction_red_point)
            }
            5 -> {
                binding.tvErrorCorrection.isEnabled = true
                binding.errorCorrectionIcon.alpha = 1.0F
                binding.ivTry.setVisibleOrGone(true)
                binding.ivTry.setImageResource(R.mipmap.ic_correction_done)
            }
            6 -> {
                binding.tvErrorCorrection.isEnabled = true
                binding.errorCorrectionIcon.alpha = 1.0F
            }
            7 -> {
                binding.ivTry.setVisibleOrGone(false)
                binding.tvErrorCorrection.isEnabled = false
                binding.errorCorrectionIcon.alpha = 0.3F
            }
        }
    }

    override fun onViewClick(view: View) {
        // Every click is ignored while the view model reports loading.
        if (ocrViewModel.isLoadingState.value == true) return
        when (view) {

            binding.ivHome -> exit {
                Router.buildMain("/app/main").navigation(betterActivity)
                betterActivity.finish()
            }

            binding.tvErrorCorrection -> {
                SensorsHelper.trackClick(title = "识别结果页", name = "纠错按钮", module = "纠错")

                // Non-VIP users without a free correction can rerun a page that is already
                // corrected directly; otherwise the free-correction dialog is shown first. Nothing
                // happens when currentIndex is past the last page.
                if (!AppPreferences.userInfo.isVip() && !AppPreferences.isFreeCorrection) {

                    currentResult()?.let { result ->
                        if (result.isCorrected) {
                            ocrViewModel.errorCorrection(result)
                        } else {
                            val dialog = ErrorCorrectionFreeDialog()
                            dialog.correctionCallback = ErrorCorrectionClickAction(this, result)
                            dialog.show(childFragmentManager, "free_dialog")
                        }
                    }
                } else {
                    currentResult()?.let {
                        ocrViewModel.errorCorrection(it)
                    }
                }
            }

            binding.ivCheckText -> {
                // Guarded because currentIndex can point past the pages; the check-text page gets
                // a lite copy of the record and only the current page's id.
                if (currentIndex < bean.ocrResult.size) {
                    SensorsHelper.trackClick(title = "识别结果页", name = "选择文字")
                    val index = currentIndex
                    val idList = arrayListOf(bean.ocrResult[currentIndex].id)
                    Router.build("/app/checkText")
                        .withParcelable("paramOne", bean.asLite())
                        .withStringArrayList("idList", idList)
                        .withInt("indexInRealList", index)
                        .navigation(betterActivity)
                }
            }

            binding.ivBack -> {
                SensorsHelper.trackClick(title = "识别结果",name = "返回")
                betterActivity.onBackPressed()
            }

            binding.tvRename -> {
                SensorsHelper.trackClick(title = "识别结果",name = "重命名")
                RenameDialog(betterActivity, bean, ocrViewModel) {
                    binding.tvTitle.text = bean.recordName
                }.show()
            }

            binding.ivShare -> {
                TrackConstants.TITLE = "分享"
                SensorsHelper.trackClick(title = "识别结果页",name = "导出")

                // A single result opens the share panel for the current page at once; otherwise
                // PageRangePop opens with the 1-based current page preselected, for example page 3
                // when currentIndex is 2.
                if (isSingleResult()) {
                    showShareDialog(0)
                } else {
                    PageRangePop(betterActivity, resources.getString(com.hd.trans.R.string.share),false,currentIndex + 1,ShareCallback(this)).show()
                }

            }

            binding.ivCopy -> {
                TrackConstants.TITLE = "复制"
                SensorsHelper.trackClick(title = "识别结果",name = "复制",module = "复制")

                // With one usable page, the first result is copied directly: its
                // recognitionResultString (or an empty string) for object recognition, otherwise
                // its realTimeText.
                if (bean.ocrResult.size == 1 || getOcrResultList().size == 1) {
                    bean.firstResult?.apply {
                        if (isObjectRecognition){
                            copyToClipboard(recognitionResultString ?: "")
                        } else {
                            copyToClipboard(realTimeText)
                        }
                    }
                } else {
                    PageRangePop(betterActivity, resources.getString(R.string.copy), false, currentIndex + 1, CopyCallback(this)).show()
                }
            }

            binding.ivCompose -> {
                TrackConstants.TITLE = "排版"
                SensorsHelper.trackClick(title = "识别结果页",name = "排版",module = "排版")

                // The third argument is true only for multi-page records.
                PageRangePop(betterActivity, resources.getString(R.string.compose),
                    !isSingleResult(),currentIndex + 1, ComposeCallback(this)).show()
            }

            binding.ivTranslate -> {
                TrackConstants.TITLE = "翻译"
                SensorsHelper.trackClick(title = "识别结果页",name = "翻译",module = "翻译")
                // Staged edits are written to storage before the translation page is opened, so
                // that page reads the current text.
                saveRecord {
                    if (isSingleResult()) {
                        copyAndTranslate(bean.ocrResult[0].realTimeText, 0)
                    } else {
                        PageRangePop(betterActivity, resources.getString(R.string.translation),
                            false,currentIndex + 1, ResultTranslateCallback(this)).show()
                    }
                }

            }

            binding.ivShareOrigin -> {
                ocrViewModel.shareOrigin(bean) { ShareAction(betterActivity, it).invoke() }
            }

            binding.ivSaveOrigin -> {
                // The save only runs inside the permission callback.
                PermissionHelper.requestStorage(betterActivity, {
                    ocrViewModel.saveOrigin2Album(bean)
                })
            }
        }
    }

    /**
     * Replaces the clipboard with plain text and always shows the copied toast, even when the
     * string is empty.
     */
    fun copyToClipboard(sharedContent: String) {
        (betterActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
            it.text = sharedContent
            toast.show(R.string.copied)
        }
    }

    private fun model_share(
        shareType: RCShareType,
        sharedContent: String?,
        fileSuffix: String
    ) {
        // The exported file is named after the record name, with fileSuffix (such as .txt or .doc)
        // deciding the format.
        ocrViewModel.shareToPath(betterActivity, bean.recordName, shareType, sharedContent, fileSuffix)
    }

    /**
     * 分页只有一结果
     */
    fun isSingleResult(): Boolean = bean.ocrResult.size == 1 || getOcrResultList().size == 1

    /**
     * Keeps, in order, the pages that have OCR text or object results; this list decides how many
     * text pages the words pager gets.
     */
    fun getOcrResultList(): ArrayList<RCOcrResultBean> {
        val items = arrayListOf<RCOcrResultBean>()
        bean.ocrResult.forEach {
            if (it.isHaveOcr || it.objectRecognitionResult.isNotEmpty()) {
                items.add(it)
            }
        }
        return items
    }

    /**
     * Opens the translation page for one page (index) or for all pages (index == -1).
     */
    fun copyAndTranslate(sharedContent: String, index: Int) {
        // Empty text only shows a toast. Otherwise -1 or an out-of-range index sends every id in
        // listIds and a valid index sends just that page's id; with 3 pages, index 5 falls back to
        // listIds.
        if (TextUtils.isEmpty(sharedContent)) {
            AppUtils.showToast(R.string.no_text_to_translate)
        } else {
            val idList = if (index == -1) {
                listIds
            } else if (bean.ocrResult.size > index) {
                arrayListOf(bean.ocrResult[index].id)
            } else {
                listIds
            }
            Router.build("/app/translationResult")
                .withParcelable("paramOne", bean)
                .withBoolean("fromOcrResult", true)
                .withBoolean("fromMainProcess", false)
                .withStringArrayList("idList", idList)
                .navigation(betterActivity)
        }
    }

    /**
     * Shared by both pager listeners: the label is updated, currentIndex moves, and the other
     * pager follows when it has that position.
     */
    fun onPageChanged(position: Int, pager: ViewPager, pageCount: Int) {
        updatePageIndex(position)
        currentIndex = position
        if (position < pageCount) {
            pager.currentItem = position
        }
        // The bottom bar is only recomputed for a real page; the correction button is recomputed
        // on every change and stays untouched when there is no current result.
        if (currentIndex < bean.ocrResult.size) {
            updateBottomState()
        }
        SensorsHelper.trackClick(title = "识别结果页", name = "滑动翻页", hdClickType = HdClickType.Others)
        updateCorrectionState()
    }

    fun copyTextToTemp() {
        // Discards staged edits by resetting each page's tempText to its stored text.
        bean.ocrResult.forEach {
            it.tempText = it.textContent
        }
    }

    /**
     * Object-recognition records leave the button as it is. The first correctable view clears the
     * tip flag and shows the tip popup with state 1. After that, free correction gives 1, VIP
     * gives 3 and others get 2. Pages that cannot be corrected get 7.
     */
    fun initErrorCorrection() {
        if (!bean.isObjectRecognition) {
            currentResult()?.let { result ->
                if (result.canCorrection()) {
                    if (AppPreferences.showErrorCorrectionTip) {
                        AppPreferences.showErrorCorrectionTip = false
                        setButtonsState(1)
                        val pop = ErrorCorrectionTipPop(betterActivity)
                        pop.onShowExample = ErrorCorrectionExamplePopAction(this)
                        showPopup(pop)
                    } else if (AppPreferences.isFreeCorrection) {
                        setButtonsState(1)
                    } else {
                        setButtonsState(if (AppPreferences.userInfo.isVip()) 3 else 2)
                    }
                } else {
                    setButtonsState(7)
                }
            }
        }
    }

    fun updateBottomVisibility() {
        // Compose, correction and translate apply only to text records, so all three are hidden
        // for object recognition.
        binding.rlCompose.setVisibleOrGone(!bean.isObjectRecognition)
        binding.rlErrorCorrection.setVisibleOrGone(!bean.isObjectRecognition)
        binding.rlTrans.setVisibleOrGone(!bean.isObjectRecognition)
    }

    /**
     * Builds one text page per usable result; each page's index argument is its position in the
     * filtered list, not in bean.ocrResult.
     */
    fun initWords() {
        val list = getOcrResultList()
        val fragmentList = ArrayList<Fragment>()
        fragments = fragmentList
        list.forEachIndexed { index, _ ->
            val fragment = OcrResultFragment()
            fragment.arguments = Bundle().apply { putInt("index", index) }
            // Opens the text-selection page for this result
            val onCheckText = { result: RCOcrResultBean ->
                val idList = arrayListOf(result.id)
                Router.build("/app/checkText")
                    .withParcelable("paramOne", bean.asLite())
                    .withStringArrayList("idList", idList)
                    .withInt("indexInRealList", index)
                    .navigation(betterActivity)
                Unit
            }
            fragmentList.add(fragment)
        }
        // If some pages have no result, a continue page is appended whose callback
        // batch-recognizes all pages. For example, 5 pages with 3 recognized give 4 words pages,
        // and the last is the continue page.
        if (bean.ocrResult.size > list.size) {
            val fragment = RCOcResultContinueFragment()
            fragment.vipCallback = {
                ocrViewModel.batchOcr(bean.ocrResult, bean)
            }
            fragmentList.add(fragment)
        }
        binding.vpWords.adapter = PagerAdapter(childFragmentManager, fragmentList)
        if (currentIndex < fragmentList.size) {
            currentFragment = fragmentList[currentIndex] as? OcrResultFragment
        }
        AppUtils.setOnPageSelected(binding.vpWords) { position ->
            currentFragment = fragmentList.getOrNull(position) as? OcrResultFragment
            // A callback caused by the pictures pager only clears the flag; a user swipe here
            // marks the pictures pager's coming callback to be skipped.
            if (pageChangedFromPicture) {
                pageChangedFromPicture = false
            } else {
                isSkipPageChange = true
                onPageChanged(position, binding.vpPictures, bean.ocrResult.size)
            }
        }
    }

    /**
     * Copies every staged tempText into textContent and then updates storage; block runs only from
     * the update's completion callback.
     */
    fun saveRecord(block: () -> Unit) {
        bean.ocrResult.forEach {
            it.textContent = it.tempText
        }
        ocrViewModel.upDateSQL(bean) { block() }
    }

    @SuppressLint("SetTextI18n")
    fun updatePageIndex(index: Int) {
        // The label is 1-based against all pages, so index 0 of 4 pages reads "1/4".
        binding.tvPageIndex.text = "${index + 1}/${bean.ocrResult.size}"
    }

    /**
     * Unlike the words pager, this gets one picture page per result, recognized or not.
     */
    fun initPictures() {
        val pictureFragmentList = arrayListOf<OcrPictureFragment>()
        for (result in bean.ocrResult) {
            val fragment = OcrPictureFragment()
            fragment.arguments = Bundle().apply { putParcelable("paramOne", result) }
            pictureFragmentList.add(fragment)
        }
        binding.vpPictures.adapter = PagerAdapter(childFragmentManager, pictureFragmentList)
        AppUtils.setOnPageSelected(binding.vpPictures) { position ->
            if (isSkipPageChange) {
                isSkipPageChange = false
            } else {
                // The words pager is only marked when it has this position, because otherwise it
                // fires no callback to be skipped.
                if (position < (fragments?.size ?: 0)) {
                    pageChangedFromPicture = true
                }
                onPageChanged(position, binding.vpWords, pictureFragmentList.size)
            }
        }
        ocrViewModel.initPic()
        observeLiveData(ocrViewModel.tipMessageState) {
            // On a tip message both pagers are moved back to currentIndex when that page exists.
            if (currentIndex < pictureFragmentList.size) {
                binding.vpPictures.currentItem = currentIndex
                binding.vpWords.currentItem = currentIndex
            }
        }
    }

    fun refreshWords(all: Boolean) {
        // true refreshes every text page; false refreshes only the current one.
        if (all) {
            fragments?.forEach {
                if (it is OcrResultFragment) {
                    it.requestRefresh()
                }
            }
        } else {
            currentFragment?.requestRefresh()
        }
    }

    /**
     * Like initErrorCorrection, but a corrected page shows state 5 first and the tip popup is
     * never shown.
     */
    fun updateCorrectionState() {
        currentResult()?.let {
            if (it.canCorrection()) {
                if (it.isCorrected) {
                    setButtonsState(5)
                } else if (AppPreferences.isFreeCorrection) {
                    setButtonsState(1)
                } else {
                    setButtonsState(if (AppPreferences.userInfo.isVip()) 3 else 2)
                }
            } else {
                setButtonsState(7)
            }
        }
    }

    fun updateBottomState() {
        currentResult()?.let { result ->
            binding.ivCheckText.setVisibleOrGone(result.hasWordsPosition() && result.isHaveOcr &&
                        !TextUtils.isEmpty(bean.ocrResult[currentIndex].textContent)
            )
            // The four actions are dimmed only when the record is single and the current page has
            // neither text nor object results.
            if (isSingleResult() && !result.isHaveOcr && result.objectRecognitionResult.isEmpty()) {
                binding.ivTranslate.isEnabled = false
                binding.translateIcon.alpha = 0.3F
                binding.ivCompose.isEnabled = false
                binding.composeIcon.alpha = 0.3F
                binding.ivShare.isEnabled = false
                binding.shareIcon.alpha = 0.3F
                binding.ivCopy.isEnabled = false
                binding.copyIcon.alpha = 0.3F
            } else {
                binding.ivTranslate.isEnabled = true
                binding.translateIcon.alpha = 1.0F
                binding.ivCompose.isEnabled = true
                binding.composeIcon.alpha = 1.0F
                binding.ivShare.isEnabled = true
                binding.shareIcon.alpha = 1.0F
                binding.ivCopy.isEnabled = true
                binding.copyIcon.alpha = 1.0F
            }
        }
    }

    fun showPopup(window: PopupWindow) {
        // Anchored below the bottom bar; the y offset is negated, so the popup shifts upward by
        // pop_offset_y.
        window.showAsDropDown(
            binding.bottomBar,
            resources.getDimensionPixelOffset(R.dimen.pop_offset_x),
            -resources.getDimensionPixelOffset(R.dimen.pop_offset_y),
            Gravity.START
        )
    }

    fun exit(statement: () -> Unit) {
        // Prompts when any page needs saving, or when isExitChecked is set and the record has at
        // least one page; with no pages, any() is false and no prompt is shown.
        val hasTextChanged = bean.ocrResult.any { it.needSave() || isExitChecked }
        if (hasTextChanged) {
            val dialog = ExitConfirmDialog(betterActivity, R.string.exit_save_tip, com.hd.trans.R.string.cancel, R.string.dialog_ok)
            // Confirm saves the staged text and runs statement only after storage finishes; cancel
            // throws away staged text before leaving. If the dialog closes any other way,
            // statement never runs.
            dialog.onConfirm = {
                dialog.dismiss()
                saveRecord {
                    resetSaveFlags()
                    statement()
                }
            }
            dialog.onCancel = {
                dialog.dismiss()
                copyTextToTemp()
                resetSaveFlags()
                statement()
            }
            dialog.show()
        } else {
            resetSaveFlags()

            statement()
        }
    }

    fun resetSaveFlags() {
        // Clears both example flags, so the save banner stays hidden on later screens.
        if (AppPreferences.isExampleShow) AppPreferences.isExampleShow = false
        if (AppPreferences.isExampleNext) AppPreferences.isExampleNext = false
    }

    /**
     * Null when currentIndex is at or past the last page, for example on the continue page.
     */
    fun currentResult() : RCOcrResultBean? = if (currentIndex < bean.ocrResult.size) {
        bean.ocrResult[currentIndex]
    } else {
        null
    }

    /**
     * 根据不同的索引处理不同的结果
     */
    fun showShareDialog(componentIndex: Int) {
        // componentIndex 1 means the whole record (index -1); any other value means the current
        // page. The share text is computed once here, before the panel is shown.
        val index = if (componentIndex == 1) -1 else currentIndex
        val sharedContent = bean.getShareContent(index)
        TrackConstants.SOURCE = "拍照扫描"
        val shareDialog = SharePop(betterActivity, componentIndex,true)
        shareDialog.show()
        // Copying all pages joins each realTimeText with no separator.
        shareDialog.callback = { all: Boolean ->
            TrackConstants.TITLE = "复制"
            SensorsHelper.trackClick(title = "识别结果页",name = "复制文本", module = "识别结果导出面板")

            if (all) {
                if (bean.isObjectRecognition) {
                    copyToClipboard(bean.getRecognitionResultString() ?: "")
                } else {
                    var content = ""
                    bean.ocrResult.forEach {
                        content += it.realTimeText
                    }
                    copyToClipboard(content)
                }
            } else {
                currentResult()?.let {
                    if (it.isObjectRecognition) {
                        copyToClipboard(it.recognitionResultString ?: "")
                    } else {
                        copyToClipboard(it.realTimeText)
                    }
                }
            }
        }
        shareDialog.onShareType = { type: RCShareType ->
            when (type.ordinal) {
                0, 1, 2 -> {
                    when (type.ordinal) {
                        0 -> SensorsHelper.trackClick(title = "识别结果", name = "微信", module = "分享")
                        1 -> SensorsHelper.trackClick(title = "识别结果", name = "QQ", module = "分享")
                        2 -> SensorsHelper.trackClick(title = "识别结果", name = "更多", module = "分享")
                    }
                    model_share(type, sharedContent, ".txt")
                }
                4 -> {
                    SensorsHelper.trackClick(title = "识别结果", name = "以word分享", module = "分享")
                    model_share(type, sharedContent, ".doc")
                }
                5, 6 -> {
                    if (type.ordinal == 5) {
                        SensorsHelper.trackClick(title = "识别结果", name = "以PDF分享", module = "分享")
                    } else {
                        SensorsHelper.trackClick(title = "识别结果", name = "预览", module = "分享")
                    }
                    shareRecords(index, type)
                }
                7 -> shareOriginal()
                8 -> shareLongPic(type)
            }
            shareDialog.dismiss()
        }
    }

    /**
     * The crop file is checked second, so it wins when both files are non-empty; if neither is, an
     * empty path is shared.
     */
    private fun shareOriginal() {
        SensorsHelper.trackClick(title = "识别结果", name = "以原图分享", module = "分享")
        var item = ""
        if (FileUtils.isNonEmptyFile(File(bean.ocrResult[currentIndex].originalFile))) {
            item = bean.ocrResult[currentIndex].originalFile
        }
        if (FileUtils.isNonEmptyFile(File(bean.ocrResult[currentIndex].cropFile))) {
            item = bean.ocrResult[currentIndex].cropFile
        }
        ShareAction(betterActivity, item).invoke()
    }

    private fun shareLongPic(shareType: RCShareType) {
        SensorsHelper.trackClick(title = "识别结果",name = "以长图分享",module = "分享")

        // Only VIP users get a long picture; everyone else is sent to the VIP page.
        if (AppPreferences.userInfo.isVip()) {
            ocrViewModel.shareToPic(bean, shareType)
        } else {
            VipTrackInfo.entrance = ""
            VipTrackInfo.subEntrance = ""
            if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
            }
            Router.build("/app/vip").navigation(betterActivity)
        }
    }

    /**
     * p of -1 shares every page; otherwise only the current page, or nothing when currentIndex is
     * past the end.
     */
    private fun shareRecords(p: Int, type: RCShareType) {
        val items : List<RCOcrResultBean>
        if (p == -1) {
            items = bean.ocrResult
        } else  {
            items = if (currentIndex < bean.ocrResult.size) arrayListOf(bean.ocrResult[currentIndex]) else arrayListOf()
        }

        val listIds = arrayListOf<String>()
        items.forEach {
            listIds.add(it.id)
        }
        ocrViewModel.image2Pdf(bean, items) {
            // A PDF type shares the generated pdfPath directly; other types go to the share dialog
            // action with the collected page ids.
            if (type == RCShareType.PDF) ShareResultAction(this)(RCShareBean(type, it.pdfConfig.pdfPath)) else ShowShareDialogAction(this, listIds)(it)
        }
    }
}
