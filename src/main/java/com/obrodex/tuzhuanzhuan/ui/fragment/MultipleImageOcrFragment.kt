/*
 * Shows one OCR record's images in a two-column grid and offers a selection mode, drag reordering,
 * batch recognition, delete, PDF preview, puzzle and share actions. readArguments supplies
 * recordBean, and initView wires the adapter, the touch helper and the LiveData observers. After
 * that, onRecordResult replaces the grid items whenever the activity-scoped view model publishes a
 * record. Most actions first save the record with the current item order and then act in the save
 * callback. While loadingLive is true, view clicks other than back and cancel only show a toast,
 * item taps are ignored, dragging is off, and leaving asks whether to cancel OCR.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.obrodex.tuzhuanzhuan.AdapterContracts
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.DelayedRecognizeTask
import com.obrodex.tuzhuanzhuan.ExportProgressPop
import com.obrodex.tuzhuanzhuan.FragmentMultipleImageOcrBinding
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.HiltFragmentBase
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.MultipleImageAdapter
import com.obrodex.tuzhuanzhuan.OcrSelectionFilter
import com.obrodex.tuzhuanzhuan.PageItemTouchHelper
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.setDrawableEnd
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import com.obrodex.tuzhuanzhuan.ui.dialog.OcrFirstGuideDialog
import com.obrodex.tuzhuanzhuan.utils.QuickToast

class MultipleImageOcrFragment : HiltFragmentBase<ViewDataBinding>() {

    /**
     * Casts the base-class binding on every access, so it assumes the layout from getLayoutId
     * inflates a FragmentMultipleImageOcrBinding.
     */
    private val mDataBinding: FragmentMultipleImageOcrBinding
        get() = binding as FragmentMultipleImageOcrBinding

    /**
     * Set from the arguments in readArguments, with an empty RCOcrRecordBean as fallback, and
     * replaced by every record that onRecordResult receives; the !! reads below assume it is set.
     */
    var recordBean: RCOcrRecordBean? = null
    /**
     * Lazily created list holder that owns the grid items and the selection; the rest of the class
     * reaches it through getImageViewModel.
     */
    private val imageVm by lazy { MultipleImageAdapter() }
    /**
     * Activity-scoped, so the instance is shared with any other fragment of the same activity that
     * asks for BaseOcrViewModel.
     */
    val viewModel: BaseOcrViewModel by activityViewModels()
    /**
     * Selection-mode flag. Its observer in initView swaps the toolbar buttons, the title and the
     * adapter's selectMode.
     */
    val isCheckMode = MutableLiveData<Boolean>()
    /**
     * True when every selected item already has OCR. It switches the recognize button between
     * viewing results and starting recognition. With nothing selected the check is 0 == 0, so it
     * is true.
     */
    val isAllSelected = MutableLiveData<Boolean>()
    /**
     * lateinit, so it must be assigned before any click or error path calls show.
     */
    lateinit var toast: QuickToast
    private val exportProgressPop by lazy { ExportProgressPop(betterActivity) }
    val firstGuideDialog by lazy { OcrFirstGuideDialog(betterActivity) }
    /**
     * Armed when the selection callback opens the result page during OCR, so that the next
     * recordResultLive emission is consumed instead of opening the page a second time. A recognize
     * click clears it.
     */
    private var skipNextRecordUpdate = false
    /**
     * Time of the last accepted item tap, used for the 600 ms debounce.
     */
    private var lastItemClickTime: Long = 0
    /**
     * Created once and reused; the delete click reassigns onConfirm each time before showing it.
     */
    private val deleteDialog by lazy {
        ConfirmDialog2(
            betterActivity,
            title = R.string.app_hint_delete_title,
            msg = R.string.app_sure_recover_images,
            confirm = R.string.app_delete,
            confirmColor = getColorRes(com.hd.trans.R.color.white)
        )
    }

    val recordViewModel: BaseOcrViewModel
        inline get() = viewModel

    val getImageViewModel: MultipleImageAdapter
        get() = imageVm

    companion object {
        const val PAGE_NONE = 0

        /**
         * 打开多图结果展示页面
         */
        fun openResultPage(
            fragment: MultipleImageOcrFragment,
            list: List<RCOcrResultBean>,
            index: Int = 0,
            isScrollTop: Boolean = false
        ) {
            // Kotlin's map builds an ArrayList, so the cast holds.
            val listIds = list.map { it.id } as ArrayList<String>
            // Opens the result page at the given index with the ids in list order; boxMode is off
            // and ocrType comes from the record.
            RouterUtils.openOcrResult(
                fragment.betterActivity,
                fragment.recordBean!!,
                index,
                listIds,
                isScrollTop,
                boxMode = false,
                ocrType = fragment.recordBean!!.ocrType
            )
        }

        /**
         * Counts the selected items that already have OCR and sets isAllSelected when that count
         * equals the selection size. Example: 3 selected with 2 recognized gives false, 3 of 3
         * gives true, and 0 selected gives true.
         */
        fun updateAllSelectedState(fragment: MultipleImageOcrFragment) {
            var haveOcrNum = 0
            fragment.getImageViewModel.getSelectedCopy().forEach {
                if (it.isHaveOcr) haveOcrNum++
            }
            fragment.isAllSelected.value =
                fragment.getImageViewModel.getSelectedCopy().size == haveOcrNum
        }
    }


    /**
     * Dispatches clicks by comparing the clicked view's identity with the binding fields. Back and
     * cancel are handled before the OCR check so they still work during recognition; every branch
     * after it is blocked with a toast while loadingLive is true.
     */
    override fun onViewClick(view: View) {
        if (view === mDataBinding.btnBack) {
            SensorsHelper.instance.trackClick("扫描结果", name = "返回")
            handleBackPressed()
            return
        }

        if (view === mDataBinding.btnCancel) {
            // During OCR, leaving selection mode also cancels OCR, and only after the user
            // confirms; declining keeps both running.
            if (recordViewModel.loadingLive.value == true) {
                ConfirmDialog2(betterActivity, R.string.app_cancel_ocr, com.hd.trans.R.string.cancel, R.string.app_continue)
                    .apply {
                        show()
                        onConfirm = {
                            recordViewModel.cancelOcr()
                            mDataBinding.btnCheck.isSelected = false
                            mDataBinding.btnCheck.setText(R.string.select)
                            isCheckMode.value = false
                        }
                    }
            } else {
                mDataBinding.btnCheck.isSelected = false
                mDataBinding.btnCheck.setText(R.string.select)
                isCheckMode.value = false
            }
            return
        }
        val isOCRing = recordViewModel.loadingLive.value == true
        if (isOCRing) {
            toast.show(R.string.app_hint_batch_recognizing)
            return
        }

        if (view === mDataBinding.btnManager) {
            SensorsHelper.instance.trackClick("扫描结果", name = "批量管理")
            // Toggles selection mode; a null value counts as off.
            isCheckMode.value = !(isCheckMode.value ?: false)
        } else if (view === mDataBinding.btnCheck) {
            // The check button's selected state is the select-all flag: selecting shows the
            // unselect label and selects every item, deselecting clears them.
            mDataBinding.btnCheck.isSelected = !mDataBinding.btnCheck.isSelected
            if (mDataBinding.btnCheck.isSelected) {
                mDataBinding.btnCheck.setText(R.string.app_ocr_un_select)
            } else {
                mDataBinding.btnCheck.setText(R.string.select)
            }
            getImageViewModel.setSelectAll(mDataBinding.btnCheck.isSelected)
        } else if (view === mDataBinding.btnAdd) {
            SensorsHelper.instance.trackClick("扫描结果", name = "添加")
            RouterUtils.openOcrWithPermission(betterActivity, recordBean!!.ocrType)
        } else if (view === mDataBinding.btnDelete) {
            // Reassigned on every delete click, so the lambda reads the selection at confirm time
            // rather than at dialog creation.
            deleteDialog.onConfirm = {
                SensorsHelper.instance.trackClick("扫描结果", name = "删除")
                val list = getImageViewModel.getSelectedCopy()
                if (list.isNotEmpty()) {
                    // The callback mirrors the deletion in the list by removing the selected items
                    // from items and redrawing the whole grid.
                    recordViewModel.deleteResult(list, recordBean!!) {
                        val selectItem = getImageViewModel.selectedItems
                        if (selectItem.isNotEmpty()) {
                            val oldCount = getImageViewModel.itemCount
                            getImageViewModel.items.removeAll(selectItem)
                            getImageViewModel.notifyDataSetChanged()
                        }
                        // Deleting the last image leaves the page through handleBackPressed, which
                        // saves and returns to main.
                        if (getImageViewModel.itemCount == 0) {
                            handleBackPressed()
                            return@deleteResult
                        }
                        // Leaving selection mode makes its observer clear the selection, then
                        // isAllSelected is recomputed for the remaining items.
                        isCheckMode.value = false
                        updateAllSelectedState(this@MultipleImageOcrFragment)
                    }
                }
            }
            deleteDialog.show()
        } else if (view === mDataBinding.tvMiddle) {
            // Renaming works only outside selection mode, where the title shows the record name;
            // the dialog's callback writes the new name back into the title.
            if (isCheckMode.value != true) {
                SensorsHelper.instance.trackClick("扫描结果", name = "重命名")
                RenameDialog(betterActivity, recordBean!!, recordViewModel) {
                    mDataBinding.tvMiddle.text = recordBean!!.recordName
                }
                    .apply {
                        show()
                    }
            }
        } else if (view === mDataBinding.btnRecognize) {
            // Compares the label text to tell which mode the button is in; the isAllSelected
            // observer sets that label.
            if (mDataBinding.tvRecognize.text ==
                resources.getString(R.string.app_see_recognition_result)
            ) {
                SensorsHelper.instance.trackClick("扫描结果", name = "识别结果")
            } else {
                SensorsHelper.instance.trackClick("扫描结果", name = "识别")
            }
            // Non-VIP users are routed to the VIP page instead. The entrance is the record's
            // ocrType description, or a fixed label when there is no record, and the cashier event
            // is tracked only for a non-empty entrance.
            if (!AppPreferences.userInfo.isVip()) {
                //未开通会员,跳转收银台
                val ocrType = recordBean?.ocrType
                val entrance = if (ocrType != null) ocrType.des else "文件扫描结果-识别"
                VipTrackInfo.entrance = entrance
                VipTrackInfo.subEntrance = ""
                if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                    SensorsHelper.instance.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
                }
                Router.build("/app/vip").navigation(betterActivity)
                return
            }
            // Clears the skip flag so that the result page can open from recordResultLive once
            // batch OCR finishes.
            skipNextRecordUpdate = false
            val selectedCopy = getImageViewModel.getSelectedCopy()
            // Nothing happens when no item is selected.
            if (selectedCopy.isNotEmpty()) {
                // Only selected items without OCR are sent for recognition.
                val ocrList = selectedCopy.filter {
                    !it.isHaveOcr
                }
                // Saves the current order first. In the callback, if every selected item already
                // has OCR the result page opens scrolled to the top; otherwise the unrecognized
                // items go to batchOcr.
                recordViewModel.saveRecord(
                    recordBean!!,
                    getImageViewModel.items
                ) {
                    if (isAllSelected.value == true) {
                        val beans = if (isCheckMode.value == true && getImageViewModel.selectedItems.size >= 0) {
                            getImageViewModel.selectedItems
                        } else {
                            getImageViewModel.items
                        }
                        openResultPage(this@MultipleImageOcrFragment, beans, isScrollTop = true)
                    } else {
                        /**执行ocr识别*/
                        recordViewModel.batchOcr(ocrList, recordBean)
                    }
                }
            }
        } else if (view === mDataBinding.btnPdfPreview) {
            SensorsHelper.instance.trackClick("扫描结果", name = "PDF预览")
            // Uses the selection in selection mode when something is selected, otherwise all
            // items; for example, selection mode with nothing selected falls back to all items.
            val list = if (isCheckMode.value == true && getImageViewModel.selectedItems.size > 0) {
                getImageViewModel.selectedItems
            } else {
                getImageViewModel.items
            }

            // The ids are taken from the same list given to image2Pdf, so the preview route
            // receives exactly the converted items.
            val resultIdList = ArrayList<String>().apply {
                //pdf 的resultId
                list.forEach {
                    add(it.id)
                }
            }
            // Navigation waits for image2Pdf's callback, so the preview opens only after the
            // conversion reports back.
            recordViewModel.image2Pdf(recordBean!!, list) {
                Router.build("/app/pdfImagePreView")
                    .withParcelable("record", recordBean!!.asLite())
                    .withBoolean("backToHome", false)
                    .withStringArrayList("idList", resultIdList)
                    .navigation(betterActivity)
            }
        } else if (view === mDataBinding.btnStitch) {
            SensorsHelper.instance.trackClick("扫描结果", name = "拼图")
            // Type 2 selects the puzzle branch in handleBatchAction.
            handleBatchAction(2)
        } else if (view === mDataBinding.btnShare) {
            SensorsHelper.instance.trackClick("扫描结果", name = "分享", aName = "分享")
            // Type 3 selects the share branch in handleBatchAction.
            handleBatchAction(3)
        } else if (view === (mDataBinding.tipClose)) {
            // Hides the long-press tip and stores the preference so initView keeps it hidden
            // later.
            mDataBinding.rlLongPressTip.setVisibleOrGone(false)
            AppPreferences.isImageLongPressTipShow = false
        }
    }

    /**
     * Sets up the click handling, the grid, drag support and all observers. isCheckMode is set to
     * false only at the end, after its observer is registered, so that observer draws the initial
     * toolbar state.
     */
    override fun initView(dataBinding: ViewDataBinding) {
        mDataBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            setClickListener(this@MultipleImageOcrFragment)
            rlLongPressTip.setVisibleOrGone(AppPreferences.isImageLongPressTipShow)
            // Two columns per row.
            recyclerView.layoutManager = GridLayoutManager(betterActivity, 2)
            val adapter = MultiTypeAdapter(getImageViewModel)
            recyclerView.adapter = adapter
            getImageViewModel.adapter = adapter

            // Changes in the selection count update the title, the dimming and the select-all
            // button through onCheckNumChange.
            getImageViewModel.onCountChanged = onCheckNumChange
            // This callback is kept so the loadingLive observer can disable drag reordering while
            // OCR runs.
            val touchCallback = AdapterContracts(getImageViewModel)
            touchCallback.viewModel = getImageViewModel
            val helper = PageItemTouchHelper(touchCallback)
            helper.attachToRecyclerView(recyclerView)
            // Opens the result page for the given list. If OCR is running, it arms
            // skipNextRecordUpdate so the next recordResultLive emission does not open the page
            // again.
            getImageViewModel.onSelectionChanged = {
                skipNextRecordUpdate = recordViewModel.loadingLive.value == true
                openResultPage(this@MultipleImageOcrFragment, it, isScrollTop = true)
            }
            getImageViewModel.footerHolder = OcrSelectionFilter(
                this@MultipleImageOcrFragment,
                adapter = mDataBinding,
                callback = helper
            )
            // Taps are ignored during OCR and debounced: a tap within 600 ms of the last accepted
            // one is dropped, so taps at 1000 ms and 1400 ms open the preview once. The record is
            // saved first, and the preview opens at the tapped position.
            getImageViewModel.setOnItemClickListener { _, dataPosition, _ ->
                if (recordViewModel.loadingLive.value == true) {
                    return@setOnItemClickListener
                }
                val current = System.currentTimeMillis()
                if (current - lastItemClickTime > 600) {
                    lastItemClickTime = System.currentTimeMillis()
                    recordViewModel.saveRecord(
                        recordBean!!, getImageViewModel.items
                    ) {
                        Router.build("/app/MultipleImagePreview")
                            .withParcelable("record", recordBean!!.asLite())
                            .withInt("index", dataPosition)
                            .navigation(betterActivity)
                    }
                }
            }
            val color = getColorRes(R.color.color_f5f5f5)
            val dividerSpace =
                resources.getDimensionPixelOffset(R.dimen.qb_px_16)
            // Uses the same spacing horizontally and vertically, and drawTop adds a divider above
            // the first row too.
            val divider = GridDividerItemDecoration2(
                getImageViewModel, dividerSpace, dividerSpace
            )
            divider.setDividerColor(color)
            divider.drawTop = true
            recyclerView.addItemDecoration(divider)
            mDataBinding.recyclerView.setBackgroundColor(color)

            // Each record emission replaces the list and the title through onRecordResult.
            recordViewModel.recordLiveData observe this@MultipleImageOcrFragment::onRecordResult
            // Export progress values are forwarded to the progress popup.
            recordViewModel.failProgressLive observe {
                exportProgressPop.setProgress(it)
            }
            recordViewModel.loadingData observe {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            // Each emission opens the result page for its ocrResult. If skipNextRecordUpdate is
            // set, that one emission is skipped and the flag is reset.
            recordViewModel.recordResultLive observe {
                if (skipNextRecordUpdate) {
                    skipNextRecordUpdate = false
                } else {
                    openResultPage(this@MultipleImageOcrFragment, it.ocrResult)
                }
            }
            isAllSelected observe {
                if (it) {
                    mDataBinding.apply {
                        ivRecognize.setImageResource(R.drawable.app_icon_eye)
                        tvRecognize.setText(R.string.app_see_recognition_result)
                    }
                } else {
                    mDataBinding.apply {
                        ivRecognize.setImageResource(R.drawable.icon_recognize)
                        tvRecognize.setText(R.string.app_start_recognize)
                    }
                }
            }
            /*识别中 禁止拖动排序*/
            recordViewModel.loadingLive observe {
                // While OCR runs, drag reordering is off, and every item is redrawn so it reflects
                // isScanning.
                touchCallback.dragEnabled = !it
                getImageViewModel.isScanning = it
                getImageViewModel.notifyItemRangeChanged(0, getImageViewModel.items.size)
            }
            /**错误信息提示*/
            recordViewModel.errorData observe {
                // Any error cancels the running OCR before the message is shown.
                recordViewModel.cancelOcr()
                toast.show(it)
            }

            /**单图识别结果回调*/
            recordViewModel.singleResultLive observe {
                // Finds the finished bean in items and redraws only that row with the finish_scan
                // payload.
                val index = getImageViewModel.items.indexOf(it)
                getImageViewModel.notifyItemChanged(index, "finish_scan")
            }

            /**是否开启选择模式*/
            isCheckMode observe {
                // Entering selection mode shows a count of 0, swaps back and manage for cancel and
                // check, shows the remove bar, dims contentLayout to 0.3 and drops the rename hint
                // icon. Leaving reverses each of these and restores the record name.
                if (it) {
                    mDataBinding.tvMiddle.text = String.format(getString(R.string.select_office), "0")
                    mDataBinding.btnBack.setVisibleOrGone(false)
                    mDataBinding.btnCancel.setVisibleOrGone(true)
                    mDataBinding.btnCheck.setVisibleOrGone(true)
                    mDataBinding.btnManager.setVisibleOrGone(false)
                    mDataBinding.clBtnRemove.setVisibleOrGone(true)
                    mDataBinding.clBtnAdd.setVisibleOrGone(false)
                    mDataBinding.contentLayout.alpha = 0.3f
                    mDataBinding.tvMiddle.setDrawableEnd(-1)
                } else {
                    mDataBinding.tvMiddle.text = recordBean!!.recordName
                    mDataBinding.btnBack.setVisibleOrGone(true)

                    mDataBinding.btnCancel.setVisibleOrGone(false)
                    mDataBinding.btnCheck.setVisibleOrGone(false)
                    mDataBinding.btnManager.setVisibleOrGone(true)
                    mDataBinding.clBtnRemove.setVisibleOrGone(false)
                    mDataBinding.clBtnAdd.setVisibleOrGone(true)
                    mDataBinding.contentLayout.alpha = 1.0f

                    mDataBinding.tvMiddle.setDrawableEnd(R.drawable.app_icon_record_rename_hint)
                }
                // Entering only redraws the items in select mode; leaving also clears the
                // selection through setSelectAll(false).
                getImageViewModel.selectMode = it
                if (it) {
                    getImageViewModel.notifyDataSetChanged()
                } else {
                    getImageViewModel.setSelectAll(false)
                }

            }
            isCheckMode.value = false
        }
    }

    /**
     * 记录数据刷新后更新列表与标题
     */
    private fun onRecordResult(recordBean: RCOcrRecordBean) {
        // Replaces the stored record and the grid items. The title is refreshed only when
        // isCheckMode is explicitly false, because selection mode shows a count there instead.
        this.recordBean = recordBean
        getImageViewModel.setItems(recordBean.ocrResult)
        if (isCheckMode.value == false) {
            mDataBinding.tvMiddle.text = this@MultipleImageOcrFragment.recordBean!!.recordName
        }
        // Recomputes isAllSelected against the new items.
        updateAllSelectedState(this)
        val anyOcr = recordBean.ocrResult.any { it.isHaveOcr }
        // The first-use guide is shown 60 ms later, and only when some item already has OCR and
        // the guide is still due.
        if (anyOcr) {
            if (AppPreferences.isMultipleItemOcr) {
                mDataBinding.recyclerView.postDelayed(DelayedRecognizeTask(this), 60)
            }
        }
    }

    /**
     * Receives the new selection count. In selection mode the title shows the count, contentLayout
     * is dimmed to 0.3 at zero, and the check button switches to unselect when the count equals
     * itemCount, for example 5 of 5. Outside selection mode it restores the record name and full
     * opacity. isAllSelected is recomputed in both cases.
     */
    private var onCheckNumChange: (Int) -> Unit = {
        if (isCheckMode.value == true) {
            mDataBinding.tvMiddle.text = String.format(getString(R.string.select_office),
                it.toString())
            mDataBinding.contentLayout.alpha = if (it <= 0) 0.3f else 1f
            mDataBinding.btnCheck.isSelected = it == getImageViewModel.itemCount
            if (mDataBinding.btnCheck.isSelected) {
                mDataBinding.btnCheck.setText(R.string.app_ocr_un_select)
            } else {
                mDataBinding.btnCheck.setText(R.string.select)
            }
        } else {
            mDataBinding.tvMiddle.text = recordBean!!.recordName
            mDataBinding.contentLayout.alpha = 1f
        }
        updateAllSelectedState(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a running OCR when the fragment is destroyed, and turns the long-press tip off
        // for later visits.
        if (recordViewModel.loadingLive.value == true) {
            recordViewModel.cancelOcr()
        }
        AppPreferences.isImageLongPressTipShow = false
    }

    override fun onPause() {
        super.onPause()
        // Saves the current item order on every pause, with no callback.
        this.recordViewModel.saveRecord(recordBean!!, getImageViewModel.items, null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the record by id on every resume, passing isLite = true.
        this.recordViewModel.getRecordById(recordBean!!.id, isLite = true)
    }

    fun shareResults(type: Int, idList: List<RCOcrResultBean>) {
        //记录当前页面
        TrackConstants.currentPage = "扫描结果"
        SensorsHelper.instance.trackClick("扫描结果", name = "分享", aName = "分享")
        // Kotlin's map builds an ArrayList, so the cast holds.
        val results = idList.map { it.id } as ArrayList<String>
        // Opens the share route with the lite record, the type and the result ids;
        // handleBatchAction passes 2 for one item and 3 for several.
        Router.path("/app/share")
            .withParcelable("paramOne", recordBean!!.asLite())
            .withInt("paramTwo", type)
            .withStringArrayList("listIds", results)
            .navigation(betterActivity)
    }

    override fun readArguments(args: Bundle) {
        // A missing record falls back to an empty RCOcrRecordBean, so later !! reads of recordBean
        // find a value.
        recordBean = args.getParcelable<RCOcrRecordBean>("record") ?: RCOcrRecordBean()
        args.getBoolean("backToHome", true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_multiple_image_ocr
    }

    private fun handleBatchAction(type: Int) {
        // Works on a copy of the selection and returns at once when it is empty.
        val list = getImageViewModel.getSelectedCopy()
        if (list.isNullOrEmpty()) return
        when (type) {
            2 -> {
                // The puzzle route receives the display image of each selected item plus the beans
                // themselves.
                Router.build("/app/puzzle")
                    .withStringArrayList("imageList", (list.map { it.displayImage } as ArrayList<String>))
                    .withParcelableArrayList("arrayList", list as ArrayList<RCOcrResultBean?>)
                    .navigation(betterActivity)
            }
            3 -> {
                // One item shares with type 2 and several items share with type 3.
                if (list.size == 1) {
                    shareResults(2, list)
                } else {
                    shareResults(3, list)
                }
            }
        }
    }

    /**
     * Always reports back as handled. During OCR it asks first: confirming cancels OCR, saves and
     * goes to main, and declining stays on the page. Otherwise it saves and then navigates to main
     * from the save callback.
     */
    override fun handleBackPressed(): Boolean {
        if (recordViewModel.loadingLive.value == true) {
            ConfirmDialog2(betterActivity, R.string.app_cancel_ocr, com.hd.trans.R.string.cancel, R.string.app_continue)
                .apply {
                    show()
                    onConfirm = {
                        recordViewModel.cancelOcr()
                        recordViewModel.saveRecord(recordBean!!, getImageViewModel.items) {
                            Router.path("/app/main")
                                .navigation(betterActivity)
                        }
                    }
                }
        } else {
            recordViewModel.saveRecord(recordBean!!, getImageViewModel.items) {
                Router.path("/app/main")
                    .navigation(betterActivity)
            }
        }
        return true
    }
}
