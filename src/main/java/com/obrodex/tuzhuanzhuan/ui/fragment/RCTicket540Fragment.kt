package com.obrodex.tuzhuanzhuan.ui.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.OcrRecordItemBinder
import com.obrodex.tuzhuanzhuan.PagesContentViewModel
import com.obrodex.tuzhuanzhuan.PostRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.SpaceCallbackView
import com.obrodex.tuzhuanzhuan.FragmentTicket540Binding
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.IDFreeDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfWaterMarkSettingDialog
import com.obrodex.tuzhuanzhuan.ui.view.OcrToggleButton
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper

/**
 * Shows one scanned record on two ViewPager2 pages: page 0 holds pagesContentVm, the extracted
 * information, and page 1 holds zoomA4ImageVm, the A4 image. The fragment also starts OCR, edits
 * or clears the watermark, exports, renames and saves the record.
 */
@Route(path = "/app/ticket")
class RCTicket540Fragment : BaseBindingFragment<FragmentTicket540Binding>() {
    companion object {
        /**
         * Adapter position used in notifyItemChanged on zoomA4ImageVm. It is valid because
         * showRecord always gives that binder a one-item list.
         */
        val DEFAULT_INDEX = 0
    }

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments in that
     * activity share this instance.
     */
    val viewModel by activityViewModels<Ticket540ViewModel>()
    /**
     * Set in readArguments, which falls back to an empty bean, and replaced on each showRecord
     * call. Every action guards against null with record?.let.
     */
    var record: RCOcrRecordBean? = null
    /**
     * True while the watermark setting dialog is in editing mode. The observer in initView sets
     * zoomA4ImageVm.masked to the opposite value.
     */
    val watermarkEditing = MutableLiveData(false)
    /**
     * Taken once from the argument bean. It is reused for both the first load and the reload after
     * an activity result.
     */
    var recordId = ""

    private val backToHOme by lazy {
        arguments?.getBoolean("backToHome") ?: false
    }
    /**
     * Only decides which toast text the save button shows.
     */
    private val fileLibraryEntry by lazy {
        arguments?.getBoolean("fileLibraryEntry") ?: false
    }

    /**
     * Defaults to false when there are no arguments or the "backToHome" key is absent. It changes
     * back handling and the tab chosen in showRecord.
     */
    private val zoomA4ImageVm by lazy {
        OcrRecordItemBinder()
    }
    private val pagesContentVm by lazy {
        PagesContentViewModel()
    }

    /**
     * Shown from startOcr once a non-VIP user has used the ticket function before. Identify runs
     * the scan if the user is VIP or Config reports a free use for this OCR type. Otherwise it
     * opens the VIP page.
     */
    private val mIDFreeDialog by lazy {
        IDFreeDialog().apply {
            onIdentify = {
                record?.let { bean ->
                    if (AppPreferences.userInfo.isVip() || Config.isFreeAvailable(bean.ocrType)) {
                        // The free count is decremented before the scan starts.
                        Config.decrementFreeTimes(bean.ocrType)
                        this@RCTicket540Fragment.binding.ocrToggleView.updateState(OcrToggleButton.State.OCR_ING)
                        viewModel.scanOcr(bean)
                    } else {
                        // Remember where the VIP page was opened from before navigating
                        val activity = betterActivity
                        val entrance = AppUtils.getOcrTypeTitle(bean.ocrType)
                        VipTrackInfo.entrance = entrance
                        VipTrackInfo.subEntrance = ""
                        // Tracking is skipped when getOcrTypeTitle returns an empty title for the
                        // type.
                        if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                            SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.referrer)
                        }
                        Router.build("/app/vip").navigation(activity)
                    }
                }
            }
        }
    }
    /**
     * The dialog offers two choices. clear drops the mask, repaints the image item with the
     * "updateMask" payload and saves; the hint then comes from the saved bean in the callback.
     * edit passes the current mask to pdfWaterMaskDialog and enters editing mode.
     */
    private val mClearWaterMarkDialog by lazy {
        ClearWaterMarkDialog().apply {
            listener = object : ClearWaterMarkDialog.ClearWatermarkListener {
                override fun clear() {
                    // hasMask becomes false even when record is null.
                    hasMask.value = false
                    record?.let { bean ->
                        bean.a4Image.mask = null
                        zoomA4ImageVm.notifyItemChanged(DEFAULT_INDEX, "updateMask")
                        viewModel.saveA4Image(bean.ocrResult, bean) {
                            zoomA4ImageVm.masked = true
                            updateWatermarkHint(it.a4Image.hasWatermark())
                        }
                    }
                }

                override fun edit() {
                    pdfWaterMaskDialog.setMask(record?.a4Image?.mask)
                    watermarkEditing.value = true
                }
            }
        }
    }
    /**
     * Loading overlay. detachCallback fades the lottie view in over 200 ms and starts its looping
     * animation. clickCallback fades it out and cancels the animation.
     */
    private val mExitPop by lazy {
        SpaceCallbackView(betterActivity).apply {
            detachCallback = {
                binding.lottieView.run {
                    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                        duration = 200
                    }.start()
                    playAnimation()
                }

            }
            clickCallback = {
                binding.lottieView.run {
                    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
                        duration = 200
                    }.start()
                    cancelAnimation()
                }

            }
        }
    }
    /**
     * Mirrors whether the record's A4 image has a mask. It is updated by showRecord, the clear
     * action and the settings dialog callback.
     */
    val hasMask = MutableLiveData<Boolean>()
    /**
     * Read when the lazy dialog is first created and on every showRecord call. A later change does
     * not reach a dialog that already exists.
     */
    var watermarkScale = 1f
    /**
     * The callback always applies the mask to the record and repaints the image item. It saves and
     * updates the hint only when refresh is true. Editing mode ends only for a shown, non-refresh
     * callback.
     */
    private val pdfWaterMaskDialog by lazy {
        PdfWaterMarkSettingDialog(betterActivity, watermarkScale) { mask, refresh, isShow ->
            if (watermarkEditing.value == true && isShow && !refresh) {
                watermarkEditing.value = false
            }
            hasMask.value = mask != null
            record?.let { bean ->
                bean.a4Image.mask = mask
                zoomA4ImageVm.notifyItemChanged(DEFAULT_INDEX, "updateMask")
                if (refresh) {
                    viewModel.saveA4Image(bean.ocrResult, bean) {
                        zoomA4ImageVm.masked = true
                    }
                    // The hint is read from the bean right away, without waiting for the save
                    // callback.
                    updateWatermarkHint(bean.a4Image.hasWatermark())
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored. On success the record is fetched again by id
        // and shown with ocrFinished true, so a record with OCR data opens on the info tab.
        if (resultCode != Activity.RESULT_OK) return
        viewModel.getRecordByIdAndFixPreVersion(recordId) { showRecord(it, true) }
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.editButton -> {
                record?.let { result ->
                    val page = binding.viewPager.currentItem
                    /**
                     * Page 0 is the information page, so editing there opens the ticket editor
                     * with a lite copy of the record. From the image page it opens cropping with
                     * the OCR results. Both routes use request code 1.
                     */
                    if (page == 0) {
                        SensorsHelper.trackClick(title = "证件结果页", name = "编辑", tabName = "信息tab")
                        Router.build("/app/editTicket")
                                .withParcelable("record", result.asLite())
                                .navigation(betterActivity, 1)
                    } else {
                        SensorsHelper.trackClick(title = "证件结果页", name = "编辑", tabName = "文件tab")
                        Router.create("/app/crop")
                                .withParcelableArrayList("resultList", ArrayList(result.ocrResult))
                                .withBoolean("fromCamera", false)
                                .withParcelable("record", record?.asLite())
                                .navigation(betterActivity, 1)
                    }
                }
            }
            binding.backButton -> {
                SensorsHelper.trackClick(title = "证件结果页", name = "返回")
                betterActivity.onBackPressed()
            }
            binding.exportButton -> {
                record?.let { bean ->
                    viewModel.shareFile(bean) { fileName ->
                        SensorsHelper.trackClick(title = "证件结果页", name = "导出")
                        PermissionHelper.requestWriteStoragePermission(betterActivity, fileName)
                    }
                }
            }
            binding.saveButton -> {
                SensorsHelper.trackClick(title = "证件结果页", name = "保存至相册")
                // Leaves the screen first, then shows the toast whose text depends on
                // fileLibraryEntry.
                betterActivity.onBackPressed()
                if (fileLibraryEntry) {
                    AppUtils.showToastMessage("该文件已保存在文件库中")
                } else {
                    AppUtils.showToastMessage("已保存至文件库")
                }
            }
            binding.watermarkButton -> {
                SensorsHelper.trackClick(title = "证件结果页", name = "水印")
                // The file tab is selected before either watermark path.
                binding.ocrToggleView.currentTab.value = OcrToggleButton.Tab.TAB_FILE
                record?.let { bean ->
                    if (bean.a4Image.hasWatermark()) {
                        mClearWaterMarkDialog.showIn(betterActivity)
                    } else {
                        pdfWaterMaskDialog.setMask(record?.a4Image?.mask)
                        watermarkEditing.value = true
                    }
                }
            }
            binding.renameView -> {
                record?.let { bean ->
                    RenameDialog(betterActivity, bean, viewModel) {
                        SensorsHelper.trackClick(title = "证件结果页", name = "重命名")
                        // The label is read back from bean.recordName when the dialog's callback
                        // runs.
                        binding.renameView.text = bean.recordName
                    }.show()
                }
            }
        }
    }

    override fun readArguments(args: Bundle) {
        // After this call record is never null. recordId is empty when the bean has no id.
        record = args.getParcelable<RCOcrRecordBean>("paramOne") ?: RCOcrRecordBean()
        recordId = record?.id ?: ""
    }

    /**
     * Returning true consumes the back press after routing to the main page. False leaves back
     * handling to the caller.
     */
    override fun handleBackPressed(): Boolean {
        if (backToHOme) {
            ConcatUtils.navigateTo(betterActivity, "context", "/app/main", betterActivity)
            return true
        }
        return false
    }

    /**
     * Tab choice for a record with OCR data: an initial load with backToHome true (ocrFinished
     * false) shows the file tab. A reload after an edit (ocrFinished true) shows the info tab. A
     * record without OCR data shows the NO_OCR state.
     */
    fun showRecord(result: RCOcrRecordBean, ocrFinished: Boolean) {
        record = result
        binding.renameView.text = result.recordName
        // The current watermarkScale is pushed onto the loaded mask so it matches the dialog's
        // scale.
        result.a4Image.mask?.let {
            it.scale = watermarkScale
        }
        hasMask.value = result.a4Image.mask != null
        // Both binders get the same one-element list, so position 0 is this record on both pages.
        pagesContentVm.setItems(listOf(result))
        zoomA4ImageVm.setItems(listOf(result))
        if (result.a4Image.isHaveOcr()) {
            val tab = if (backToHOme && !ocrFinished) {
                OcrToggleButton.Tab.TAB_FILE
            } else {
                OcrToggleButton.Tab.TAB_INFO
            }
            binding.ocrToggleView.updateState(OcrToggleButton.State.OCR, tab)
        } else {
            binding.ocrToggleView.updateState(OcrToggleButton.State.NO_OCR)
        }
        updateWatermarkHint(result.a4Image.hasWatermark())
    }

    fun updateWatermarkHint(hasWm: Boolean) {
        binding.watermarkHint.text =
                if (hasWm) resources.getString(R.string.watermark) else resources.getString(R.string.no_watermark)
    }

    override fun getLayoutId(): Int = R.layout.fragment_ticket_540
    override fun shouldShowTitleBar(): Boolean = false

    override fun initView(dataBinding: FragmentTicket540Binding) {
        SensorsHelper.trackView(title = "证件照扫描结果页")
        DimenUtils.setStatusBarDark(betterActivity, false)
        binding.clickListener = this
        binding.lottieView.run {
            setImageAssetsFolder("ticketScan/images/")
            setAnimation("ticketScan/data.json")
            repeatCount = ValueAnimator.INFINITE
        }
        observeViewModel(viewModel)
        // While loading5 is true the overlay is shown centred and detachCallback is invoked by
        // hand to start the animation. When it turns false the overlay closes, and the toggle
        // shows OCR with page 0 refreshed if the record has info entries, otherwise NO_OCR.
        observeLiveData(viewModel.loading5) {
            if (it) {
                mExitPop.showAtLocation(mExitPop.contentView, Gravity.CENTER, 0, 0)
                mExitPop.detachCallback?.invoke()
            } else {
                mExitPop.dismiss()
                record?.let { bean ->
                    if (bean.a4Image.info.size > 0) {
                        pagesContentVm.notifyItemChanged(0, null)
                        binding.ocrToggleView.updateState(OcrToggleButton.State.OCR)
                    } else {
                        binding.ocrToggleView.updateState(OcrToggleButton.State.NO_OCR)
                    }
                }
            }
        }
        observeLiveData(watermarkEditing) {
            zoomA4ImageVm.masked = !it
        }
        // Shows the argument bean's name until the fetch at the end of initView replaces the
        // record.
        binding.renameView.text = record?.recordName
        binding.container.post(PostRunnable(this))
        // Swiping is disabled, so only tabChange moves between pages. The pager starts on page 1,
        // the image.
        binding.viewPager.run {
            adapter = MultiTypeAdapter(pagesContentVm, zoomA4ImageVm)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            isUserInputEnabled = false
            currentItem = 1
        }
        // Example: with useTicketFuncNum at 0, the scan runs and the counter becomes 1. The next
        // tap by a non-VIP user opens mIDFreeDialog instead. VIP users always scan directly and
        // the counter still increments.
        binding.ocrToggleView.startOcr = {
            if (AppPreferences.useTicketFuncNum >= 1 && !AppPreferences.userInfo.isVip()) {
                mIDFreeDialog.showIn(betterActivity)
            } else {
                record?.let { bean ->
                    SensorsHelper.trackClick(title = "证件结果页", name = "提取信息")
                    binding.ocrToggleView.updateState(OcrToggleButton.State.OCR_ING)
                    viewModel.scanOcr(bean)

                    AppPreferences.useTicketFuncNum += 1
                }
            }
        }
        // The info tab maps to page 0 and every other tab to page 1, matching the adapter order.
        binding.ocrToggleView.tabChange = { tab ->
            if (tab == OcrToggleButton.Tab.TAB_INFO) {
                SensorsHelper.trackClick(title = "证件结果页", name = "信息tab")
                binding.viewPager.currentItem = 0
            } else {
                SensorsHelper.trackClick(title = "证件结果页", name = "文件tab")
                binding.viewPager.currentItem = 1
            }
        }

        // First load passes ocrFinished false, so when backToHome is set and the record has OCR
        // data, the file tab opens.
        viewModel.getRecordByIdAndFixPreVersion(recordId) { showRecord(it, false) }
    }
}
