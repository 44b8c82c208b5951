/*
 * Shows a collage editor that lays out the images passed in the arguments on a PuzzleLayout. The
 * user can change the grid mode, add blank pages, and apply or remove a watermark. VIP users can
 * save, which renders every page to a file and stores the result as a record. Every click goes
 * through onViewClick. The save path runs on the activity-scoped V550PuzzleViewModel: pages are
 * rendered on the IO dispatcher, a record is created and saved through its repository, and the
 * record is posted to recordData. initView observes that LiveData and opens the multiple-image OCR
 * screen, so saving and navigation are linked only through the view model.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ClearWaterMarkCallback
import com.obrodex.tuzhuanzhuan.HiltPuzzleFragmentBase
import com.obrodex.tuzhuanzhuan.FragmentV550PuzzleBinding
import com.obrodex.tuzhuanzhuan.PuzzleModePopup
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.ScrollRunnable
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.WaterMarkSettingDialog
import com.obrodex.tuzhuanzhuan.ui.view.PuzzleLayout
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered under this router path. Its inputs are the "imageList" and "arrayList" arguments,
 * which are read lazily below.
 */
@Route(path = "/app/puzzle")
class RCV550PuzzleFragment : HiltPuzzleFragmentBase<FragmentV550PuzzleBinding>() {
    /**
     * Obtained with activityViewModels, so the instance belongs to the host activity rather than
     * to this fragment, and work launched in its viewModelScope is tied to the activity's
     * lifetime.
     */
    private val activityViewModel: V550PuzzleViewModel by activityViewModels()

    /**
     * Holds the repository used when saving and the record produced by the last save. recordData
     * is the writable side, and record is the read-only view given to observers.
     */
    class V550PuzzleViewModel(val localRepository: RecordRepository) :
        BaseViewModel() {
        val recordData = MutableLiveData<RCOcrRecordBean>()
        val record: LiveData<RCOcrRecordBean> = recordData
    }

    companion object {
        /**
         * Switches the watermark button between its remove and add appearance. It is a private
         * extension in the companion so it can reach the fragment's binding and resources, and it
         * is called with true once watermark text is confirmed in the settings dialog.
         */
        private fun RCV550PuzzleFragment.updateWatermarkLabel(watermarked: Boolean) {
            if (watermarked) {
                binding.watermarkLabel.text = resources.getString(R.string.remove_watermark)
                binding.watermarkIcon.setImageResource(R.drawable.ic_remove_watermark)
            } else {
                binding.watermarkLabel.text = resources.getString(R.string.watermark)
                binding.watermarkIcon.setImageResource(R.drawable.ic_watermark)
            }
        }
    }

    /**
     * Nullable. With no arguments or no "imageList" entry, initView skips setData.
     */
    private val imageList by lazy {
        arguments?.getStringArrayList("imageList")
    }

    /**
     * Falls back to an empty list when the argument is missing. The save path reads only the first
     * element's ocrType.
     */
    private val resultList by lazy {
        arguments?.getParcelableArrayList<RCOcrResultBean>("arrayList") ?: arrayListOf()
    }

    /**
     * Built on first use with the layout's current mode. On selection it applies the mode to the
     * layout, re-evaluates the add-page button, and tracks the choice by name. Note that Mode8x1
     * is reported as "1*8".
     */
    private val modePopup by lazy {
        PuzzleModePopup(betterActivity, binding.puzzleLayout.mode).apply {
            onModeSelected = {
                binding.puzzleLayout.mode = it
                updateAddPageState()
                when (it) {
                    PuzzleLayout.Mode.Mode2x1 -> SensorsHelper.trackClick(title = "拼图", name = "2*1")
                    PuzzleLayout.Mode.Mode1x2 -> SensorsHelper.trackClick(title = "拼图", name = "1*2")
                    PuzzleLayout.Mode.Mode2x2 -> SensorsHelper.trackClick(title = "拼图", name = "2*2")
                    PuzzleLayout.Mode.Mode2x3 -> SensorsHelper.trackClick(title = "拼图", name = "2*3")
                    PuzzleLayout.Mode.Mode3x2 -> SensorsHelper.trackClick(title = "拼图", name = "3*2")
                    PuzzleLayout.Mode.Mode3x3 -> SensorsHelper.trackClick(title = "拼图", name = "3*3")
                    PuzzleLayout.Mode.Mode8x1 -> SensorsHelper.trackClick(title = "拼图", name = "1*8")
                }
            }
        }
    }

    /**
     * Built once and reused for every removal request. Its listener is a ClearWaterMarkCallback
     * bound to this fragment.
     */
    private val clearWaterMarkDialog: ClearWaterMarkDialog by lazy {
        ClearWaterMarkDialog().apply { listener = ClearWaterMarkCallback(this@RCV550PuzzleFragment) }
    }

    override fun getLayoutId() = R.layout.fragment_v550_puzzle

    /**
     * The drag event is reported at most once, when the fragment is destroyed, and only if the
     * layout's dragEnded flag is set.
     */
    override fun onDestroy() {
        if (binding.puzzleLayout.dragEnded) {
            SensorsHelper.trackClick(title = "拼图", name = "拖动图片")
        }
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // Every click first releases any view being dragged in the layout, so a drag never stays
        // active under a button action.
        binding.puzzleLayout.dropDraggedView()
        // The mode button toggles the popup. The dismiss in the else branch means any other button
        // closes it.
        if (view === binding.modeButton) {
            SensorsHelper.trackClick(title = "拼图", name = "排版")
            if (getPuzzleModePopup().isShowing) {
                getPuzzleModePopup().dismiss()
            } else {
                // Drops below the anchor, aligned to its start edge and pulled up by 24dp.
                getPuzzleModePopup().showAsDropDown(
                    binding.modeAnchor, 0,
                    -resources.getDimensionPixelOffset(R.dimen.dimen_24dp), Gravity.START
                )
            }
        } else {
            getPuzzleModePopup().dismiss()
            if (view === binding.backButton) {
                SensorsHelper.trackClick(title = "拼图", name = "返回")
                betterActivity.finish()
            } else if (view === binding.addPageButton) {
                SensorsHelper.trackClick(title = "拼图", name = "添加空白页")
                val layout = binding.puzzleLayout
                // A page is added only while hasMorePages holds. needsLayout and pageCount are
                // updated before the new page view is added and a layout pass is requested.
                if (layout.hasMorePages()) {
                    layout.needsLayout = true
                    layout.pageCount++
                    layout.addPageView(layout.createPageView())
                    layout.requestLayout()
                }
                updateAddPageState()
                // Posted to the layout's message queue, so it runs after this click handler
                // returns and after the layout requested above.
                binding.puzzleLayout.post(ScrollRunnable(this))
            } else if (view === binding.watermarkButton) {
                // With a watermark already shown, the tap offers removal through the dialog.
                // Otherwise a watermark is applied.
                if (binding.puzzleLayout.showWaterMark) {
                    clearWaterMarkDialog.showIn(betterActivity)
                } else {
                    SensorsHelper.trackClick(title = "拼图", name = "添加水印")
                    // Each page gets the stored text, alpha, size and color and is redrawn. The
                    // settings dialog then opens so these can be adjusted live.
                    binding.puzzleLayout.pageViews.forEach {
                        it.setWaterMark(
                            AppPreferences.waterMarkText,
                            AppPreferences.waterMarkAlpha,
                            AppPreferences.waterMarkTextSize,
                            AppPreferences.waterMarkTextColor
                        )
                        it.showWaterMark = true
                        it.invalidate()
                    }
                    showWatermarkSettings()
                }
            } else if (view === binding.saveButton) {
                SensorsHelper.trackClick(title = "拼图", name = "保存")
                // Only VIP users can save. Other users take the cashier route below.
                if (AppPreferences.userInfo.isVip()) {
                    with(getViewModel()) {
                        // References to the layout and the result list are taken on the main
                        // thread before the coroutine starts.
                        val layout = binding.puzzleLayout
                        val results = resultList
                        viewModelScope.launch {
                            // Wrapped in BaseViewModel's setLoading, with the rendering and
                            // storage moved to Dispatchers.IO.
                            setLoading(true) {
                                withContext(Dispatchers.IO) {
                                    val items = mutableListOf<String>()
                                    // Pages whose bitmap cannot be made or saved are skipped, so
                                    // items can be shorter than pageViews. For example, three
                                    // pages with one failed save give two paths.
                                    for (page in layout.pageViews) {
                                        BitmapUtils.getBitmapFromView(page)?.let {
                                            FileUtils.saveBitmap(it)?.let { items.add(it) }
                                        }
                                    }
                                    // The record takes its OCR type from the first incoming
                                    // result. All of the record's ocrResult entries are then saved
                                    // with the flags false and true.
                                    val record = localRepository.createRecord(
                                        items,
                                        results[0].ocrType
                                    )
                                    localRepository.saveResults(
                                        record, false, true,
                                        *record.ocrResult.toTypedArray()
                                    )
                                    // postValue is used because this runs on an IO thread. The
                                    // observer set in initView receives the record on the main
                                    // thread and navigates.
                                    recordData.postValue(record)
                                }
                            }
                        }
                    }
                } else {
                    // 非会员先记录来源，再跳转到收银台
                    TrackConstants.source = SensorsHelper.buildPageName(TrackConstants.sourcePrefix, "拼图")
                    SensorsHelper.trackCashier(name = TrackConstants.source)
                    val activity = betterActivity
                    val entrance = ""
                    val type = 1
                    // entrance and extra are overwritten here, so values from an earlier cashier
                    // visit are not kept.
                    VipTrackInfo.entrance = entrance
                    VipTrackInfo.extra = ""
                    if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                        SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.params)
                    }
                    Router.build(
                        when (type) {
                            2 -> "/app/vipBlueForever"
                            3 -> "/app/vipTwoYear"
                            4 -> "/app/vipNewUser"
                            else -> "/app/vip"
                        }
                    ).navigation(activity)
                }
            }
        }
    }

    /**
     * Sets the add-page button's enabled state, text color and icon from hasMorePages. It runs
     * after each mode change and each add-page click.
     */
    private fun updateAddPageState() {
        val hasMorePages = binding.puzzleLayout.hasMorePages()
        binding.run {
            addPageButton.isEnabled = hasMorePages
            addPageText.setTextColor(
                if (hasMorePages) resources.getColor(R.color.colorAccent)
                else resources.getColor(R.color.black_alpha15)
            )
            addPageIcon.setImageResource(
                if (hasMorePages) R.drawable.ic_add_page
                else R.drawable.ic_add_page_cancel
            )
        }
    }

    /**
     * Opens the settings dialog pre-filled with the stored text. Each callback forwards its live
     * change to the whole puzzle layout. Only confirming the text flips the button to its removal
     * look and marks the layout as watermarked.
     */
    fun showWatermarkSettings() {
        val text = AppPreferences.waterMarkText
        val callBack = object : WaterMarkSettingDialog.ResultListener {
            override fun onTextConfirmed(text: String) {
                updateWatermarkLabel(true)
                binding.puzzleLayout.showWaterMark = true
            }

            override fun onOpacityChanged(alpha: Float) {
                binding.puzzleLayout.setWatermarkAlpha(alpha)
            }

            override fun onColorChanged(color: Int) {
                binding.puzzleLayout.setWatermarkTextColor(color)
            }

            override fun onReset() {
                // Reset reapplies the layout's watermarks through updateWaterMarks instead of
                // setting each property one by one.
                binding.puzzleLayout.updateWaterMarks()
            }

            override fun onSizeChanged(size: Float) {
                binding.puzzleLayout.setWatermarkTextSize(size)
            }

            override fun onTextChanged(text: String) {
                binding.puzzleLayout.setWatermarkText(text)
            }
        }
        WaterMarkSettingDialog().apply {
            arguments = bundleOf("text" to text)
            listener = callBack
        }.showIn(betterActivity)
    }

    /**
     * Loads the images into the layout, binds the fragment to the binding, and observes the view
     * model. Each record posted after a save opens the multiple-image OCR screen with that record
     * and backToHome set to true.
     */
    override fun initView(binding: FragmentV550PuzzleBinding) {
        binding as FragmentV550PuzzleBinding
        imageList?.let { binding.puzzleLayout.setData(it) }
        binding.bindFragment(this)
        observeViewModel(getViewModel())
        observeLiveData(getViewModel().record) {
            Router.postcard("/app/MultipleImageOcr")
                .withParcelable("record", it)
                .withBoolean("backToHome", true)
                .navigation(betterActivity)
        }
    }

    private fun getPuzzleModePopup(): PuzzleModePopup {
        return modePopup
    }

    /**
     * Returns the activity-scoped instance, so the save coroutine and the record observer share
     * the same model.
     */
    fun getViewModel(): V550PuzzleViewModel {
        return activityViewModel
    }
}
