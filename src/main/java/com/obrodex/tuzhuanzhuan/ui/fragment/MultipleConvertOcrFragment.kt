/*
 * Shows the pages of a multi-page OCR record in a two-column grid, where the user can open a page,
 * drag pages to reorder them, select pages, rename the record and save the original images. The
 * record comes in through the arguments. After that, the fragment watches LiveData on a view model
 * shared across the activity, and uses it to reload items, show progress, switch scanning and
 * dragging on or off, and open result screens. The record is saved through viewModule.saveRecord
 * on pause, on back, and before opening a preview, while onResume reloads it by id into
 * recordLiveData. isSelectMode controls the title, the back button and the adapter's edit mode,
 * and refreshSelectState recomputes allSelected after each data or selection change.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.obrodex.tuzhuanzhuan.ExportProgressPop
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.ScrollToBottomTask
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.MultipleConvertOcrBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.OcrResultAdapter
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.AdapterContracts
import com.obrodex.tuzhuanzhuan.PageItemTouchHelper
import com.obrodex.tuzhuanzhuan.RecordClickHandler
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.setDrawableEnd
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.ui.dialog.OcrFirstGuideDialog
import com.obrodex.tuzhuanzhuan.utils.QuickToast

class MultipleConvertOcrFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Many call sites dereference this with !!, so it must be set before initView. readArguments
     * falls back to an empty bean, and each recordLiveData emission replaces it.
     */
    var recordBean: RCOcrRecordBean? = null

    /**
     * Time of the last item tap that was accepted, used for the 600 ms tap filter below.
     */
    var lastClickTime = 0L
    /**
     * Read by the errorData observer and by the recognizing branch of onViewClick; as a lateinit
     * it throws if read before it is assigned.
     */
    lateinit var toast: QuickToast

    /**
     * Set when a page's own result callback fires during recognition, so that the next
     * recordResultLive emission is swallowed once instead of opening the result screen a second
     * time.
     */
    var autoSelectFlag = false

    val firstGuideDialog by lazy {
        OcrFirstGuideDialog(betterActivity)
    }

    val imageVm by lazy {
        OcrResultAdapter()
    }

    private val exportProgressPop: ExportProgressPop by lazy {
        ExportProgressPop(betterActivity)
    }

    /**
     * Scoped to the activity, so every fragment of the same activity sees the same loading state
     * and record data.
     */
    val viewModule: MViewModule by activityViewModels()

    var isSelectMode = MutableLiveData<Boolean>()
    /**
     * Holds true when every item in the counted set has OCR text, where the set is the selected
     * items in edit mode and all items otherwise.
     */
    var allSelected = MutableLiveData<Boolean>()

    override fun readArguments(args: Bundle) {
        recordBean = args.getParcelable("record") ?: RCOcrRecordBean()
        args.getBoolean("backToHome", true)
    }

    override fun initView(dataBinding: ViewDataBinding) {
        (dataBinding as MultipleConvertOcrBinding).run {
            setClickListener(this@MultipleConvertOcrFragment)
            titleView.setOnClickListener(this@MultipleConvertOcrFragment)
            recyclerView.apply {
                layoutManager = GridLayoutManager(betterActivity, 2)
                // The adapter keeps a reference back to its wrapper so it can refresh the grid
                // through it.
                adapter = MultiTypeAdapter(imageVm).apply { imageVm.resultAdapter = this }
            }
            imageVm.countCallback = onCheckNumChange

            val touchCallback = AdapterContracts(imageVm)
            touchCallback.viewModel = imageVm
            val touchHelper = PageItemTouchHelper(touchCallback)
            touchHelper.attachToRecyclerView(recyclerView)

            // Opens the result screen straight away with cascadeBackToHome. If recognition is
            // running, it also flags that the pending recordResultLive emission should be skipped.
            imageVm.resultCallback = {
                autoSelectFlag = viewModule.loadingLive.value == true
                jumpToResult(it, cascadeBackToHome = true)
            }
            // The footer handler gets the touch helper so that footer actions can work with
            // dragging.
            imageVm.footerHolder = RecordClickHandler(
                fragment = this@MultipleConvertOcrFragment,
                binding = this,
                itemTouchHelper = touchHelper
            )

            // Taps are ignored during recognition. With taps at 1000, 1400 and 1700 ms, the second
            // is dropped (400 ≤ 600) and the third is accepted (700 > 600 from the last accepted
            // tap). The record is saved before the preview opens, so the preview sees the current
            // page order.
            imageVm.setOnItemClickListener { _, dataPosition, _ ->
                if (viewModule.loadingLive.value != true) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Ignore taps that follow the previous one too quickly
                    if (currentTimeMillis - lastClickTime > 600L) {
                        lastClickTime = System.currentTimeMillis()
                        viewModule.saveRecord(recordBean!!, imageVm.items) {
                            Router
                                .build("/app/MultipleConvertPreview")
                                .withParcelable("record", recordBean!!.asLite())
                                .withInt("index", dataPosition)
                                .navigation(betterActivity)
                        }
                    }
                }
            }

            // The same color goes to the dividers and the list background, so the gaps between
            // cells match the background.
            val dividerColor = getColorRes(com.hd.trans.R.color.white)
            val margin = resources.getDimensionPixelOffset(R.dimen.ocr_divide_width)
            val itemDecoration2 = GridDividerItemDecoration2(imageVm, margin, margin).apply {
                setDividerColor(dividerColor)
                drawTop = true
            }
            recyclerView.addItemDecoration(itemDecoration2)
            recyclerView.setBackgroundColor(dividerColor)

            observeLiveData(viewModule.recordLiveData) {
                recordBean = it
                imageVm.setItems(it.ocrResult)
                if (isSelectMode.value == false) {
                    (binding as MultipleConvertOcrBinding).titleView.text = recordBean!!.recordName
                }
                refreshSelectState(this@MultipleConvertOcrFragment)

                // The first-use guide shows only if at least one page already has OCR text and it
                // is still due. The 60 ms delay gives the grid time to lay out the new data.
                var flag = false
                it.ocrResult.forEach { bean ->
                    if (bean.isHaveOcr) {
                        flag = true
                    }
                }
                if (flag && AppPreferences.isMultipleItemOcr) {
                    (binding as MultipleConvertOcrBinding).recyclerView.postDelayed(
                        ScrollToBottomTask(this@MultipleConvertOcrFragment),
                        60L
                    )
                }
            }
            // Forwards each progress value to the export popup.
            observeLiveData(viewModule.failProgressLive) {
                exportProgressPop.setProgress(it)
            }
            observeLiveData(viewModule.loadingData) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            // Opens the result screen for all pages at position 0 unless autoSelectFlag asks to
            // skip this one emission.
            observeLiveData(viewModule.recordResultLive) {
                if (autoSelectFlag) {
                    autoSelectFlag = false
                } else {
                    jumpToResult(it.ocrResult)
                }
            }
            observeLiveData(viewModule.loadingLive) {
                // Dragging is disabled while recognition is running
                touchCallback.dragEnabled = !it
                // Every row is rebound so each cell can show or hide its scanning state.
                imageVm.scanning = it
                imageVm.notifyItemRangeChanged(0, imageVm.items.size)
            }
            observeLiveData(viewModule.errorData) {
                // Recognition is stopped before the message is shown, so a failure ends the whole
                // batch.
                viewModule.cancelOcr()
                toast.show(it)
            }
            observeLiveData(viewModule.singleResultLive) {
                // The "finish_scan" payload asks the adapter for a partial rebind of only the page
                // that just finished.
                imageVm.notifyItemChanged(imageVm.items.indexOf(it), "finish_scan")
            }
            observeLiveData(isSelectMode) {
                // Entering select mode shows a count of 0, hides back and removes the title's edit
                // icon. Leaving it clears the selection and reports a size of 0 through
                // countCallback, which restores the title and refreshes allSelected.
                if (it) {
                    titleView.text = String.format(getString(R.string.select_office), "0")
                    backButton.setVisibleOrGone(false)
                    titleView.setDrawableEnd(-1)
                } else {
                    titleView.text = recordBean!!.recordName
                    backButton.setVisibleOrGone(true)
                    titleView.setDrawableEnd(R.mipmap.black_edit_title)
                }
                imageVm.editMode = it
                if (it) {
                    imageVm.notifyDataSetChanged()
                } else {
                    imageVm.selectedItems.clear()
                    imageVm.countCallback?.invoke(imageVm.selectedItems.size)
                    imageVm.notifyDataSetChanged()
                }
            }
            // Setting the first value fires the observer above, which sets the title and edit
            // mode.
            isSelectMode.value = false
        }
    }

    /**
     * Called by the adapter whenever the selected count changes. In select mode the title shows
     * the count; otherwise it shows the record name.
     */
    var onCheckNumChange: ((Int) -> Unit) = { num ->
        if (isSelectMode.value == true) {
            (binding as MultipleConvertOcrBinding).titleView.text =
                String.format(getString(R.string.select_office), num.toString())
        } else {
            (binding as MultipleConvertOcrBinding).titleView.text = recordBean!!.recordName
        }
        refreshSelectState(this@MultipleConvertOcrFragment)
    }

    /**
     * Passes page ids rather than beans, turning the mapped list into an ArrayList for the router.
     */
    private fun jumpToResult(
        list: List<RCOcrResultBean>,
        position: Int = 0,
        cascadeBackToHome: Boolean = false
    ) {
        val list = list.map { it.id }
        RouterUtils.openOcrResult(
            betterActivity,
            recordBean!!,
            position,
            ArrayList(list),
            backToHome = cascadeBackToHome
        )
    }

    override fun getLayoutId() = R.layout.fragment_multiple_convert_ocr

    /**
     * Always consumes back. During recognition a confirm dialog asks first, and on confirm
     * recognition is cancelled. Either way the record is saved before the task is cleared to the
     * main screen.
     */
    override fun handleBackPressed(): Boolean {
        if (viewModule.loadingLive.value == true) {
            val dialog = ConfirmDialog2(
                betterActivity,
                R.string.ocr_multiple_tip,
                com.hd.trans.R.string.cancel,
                R.string.ocr_multiple_exit
            )
            dialog.show()
            // The listener is set after show(), which still works because it is only read when the
            // user taps confirm.
            dialog.onConfirm = {
                viewModule.cancelOcr()
                viewModule.saveRecord(recordBean!!, imageVm.items) {
                    Router.buildClearTask("/app/main").navigation(betterActivity)
                }
            }
        } else {
            viewModule.saveRecord(recordBean!!, imageVm.items) {
                Router.buildClearTask("/app/main").navigation(betterActivity)
            }
        }
        return true
    }

    /**
     * Back is handled at any time. Every other view is blocked during recognition and shows a
     * toast instead.
     */
    override fun onViewClick(view: View) {
        val dataBinding = binding as MultipleConvertOcrBinding
        when (view) {
            dataBinding.backButton -> {
                SensorsHelper.trackClick("扫描结果", name = "返回")
                handleBackPressed()
            }
            else -> {
                if (viewModule.loadingLive.value != true) {
                    when (view) {
                        dataBinding.titleView -> {
                            // Renaming is offered only outside select mode, because in select mode
                            // the title shows the selection count.
                            if (isSelectMode.value != true) {
                                SensorsHelper.trackClick("扫描结果", name = "重命名")
                                RenameDialog(
                                    betterActivity,
                                    recordBean!!,
                                    viewModule,
                                    block = {
                                        (binding as MultipleConvertOcrBinding).titleView.text =
                                            recordBean!!.recordName
                                    }).show()
                            }
                        }
                        dataBinding.actionButton -> {
                            // Runs only after storage permission is granted. Non-VIP users are
                            // sent to the VIP page with tracking data, and VIP users have the
                            // originals saved to the album.
                            PermissionHelper.requestStorage(betterActivity, {
                                if (!AppPreferences.userInfo.isVip()) {
                                    val activity = betterActivity
                                    val paths = listOf("文件库", "图片详情")
                                    val args = paths.toTypedArray()
                                    // Join the page path with "-" to form the entrance name
                                    val sb = StringBuilder()
                                    for (arg in args) {
                                        sb.append(arg).append("-")
                                    }
                                    // Drops the trailing separator, for example names A and B
                                    // build "A-B-" and the substring gives "A-B".
                                    val entrance = sb.toString().substring(0, sb.length - 1)
                                    VipTrackInfo.entrance = entrance
                                    VipTrackInfo.subEntrance = ""
                                    if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                                        SensorsHelper.trackCashier(
                                            "页面收银台",
                                            VipTrackInfo.entrance,
                                            VipTrackInfo.source
                                        )
                                    }
                                    Router.build("/app/vip").navigation(activity)
                                } else {
                                    viewModule.saveOrigin2Album(recordBean)
                                }
                            })
                        }
                    }
                } else {
                    toast.show(R.string.recognizing)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves without a callback, so leaving the screen for any reason keeps the current page
        // order and names.
        viewModule.saveRecord(recordBean!!, imageVm.items, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (viewModule.loadingLive.value == true) {
            // Recognition is cancelled only if it is still running when the fragment is destroyed.
            viewModule.cancelOcr()
        }
        // Resets this flag on destroy, so the long-press tip flag is false the next time it is
        // read.
        AppPreferences.isImageLongPressTipShow = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads the record by id on every return, and the result reaches the grid through the
        // recordLiveData observer.
        viewModule.getRecordById(recordBean!!.id, true)
    }

    companion object {
        const val EMPTY_INDEX = 0

        @JvmStatic
        fun refreshSelectState(fragment: MultipleConvertOcrFragment) {
            val imageVm = fragment.imageVm
            var count = 0
            for (bean in if (imageVm.editMode) ArrayList(imageVm.selectedItems) else ArrayList(imageVm.items)) {
                count += if (bean.isHaveOcr) 1 else 0
            }
            val data = fragment.allSelected
            val currentVm = fragment.imageVm
            data.value =
                (if (currentVm.editMode) ArrayList(currentVm.selectedItems) else ArrayList(currentVm.items)).size == count
        }
    }
}
