/*
 * Shows the result page of a conversion record and runs the page's actions (open, share, save,
 * rename, go home) through a view model shared with the host activity. The record comes in the
 * arguments under paramOne. initView registers its observers on the view model and only then asks
 * it for that record by id. Each recordLiveData emission replaces the cached record and redraws
 * the name, icon, toggle and image grid. When pageNumberLive reaches 100, the page opens a preview
 * route chosen by the record's type ordinal and finishes the activity, unless the network-failure
 * branch applies. While loadingData is true, going home, going back and renaming are refused with
 * a toast.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.NetworkMonitor
import com.obrodex.tuzhuanzhuan.PageRatioBinder
import com.obrodex.tuzhuanzhuan.ProgressAnimatorListener
import com.obrodex.tuzhuanzhuan.QuickTransformResultDecryptionBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.ResultActions
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import java.io.File
import kotlinx.coroutines.launch

@Route(path = "/app/quickTransformResultDecryption")
class QuickTransformResultDecryptionFragment : BaseBindingFragment<ViewDataBinding>(), ResultActions {
    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance, and
     * its state outlives a recreation of this fragment.
     */
    private val viewModel: PdfTransformResultDecryptionViewModel by activityViewModels()

    /**
     * lateinit, so it must be assigned before viewModel.flag emits; otherwise the read in that
     * observer throws UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast

    /**
     * Starts as the bean from the arguments and is replaced on every recordLiveData emission. Each
     * action reads it, and each one does nothing while it is null.
     */
    private var record: RCOcrRecordBean? = null

    /**
     * Uses let rather than ?.let, so a null record or firstResult gives a null type, every
     * comparison fails and the result is false. This checks firstResult's ocrType, while the rest
     * of the class reads the record's own ocrType.
     */
    private fun isPdfToOfficeType() =
            record?.firstResult?.ocrType.let {
                it == RCOcrType.Pdf2PPT ||
                        it == RCOcrType.Pdf2Excel ||
                        it == RCOcrType.Pdf2Word ||
                        it == RCOcrType.Pdf2Txt ||
                        it == RCOcrType.Image2Excel ||
                        it == RCOcrType.Image2Word ||
                        it == RCOcrType.DocumentsTranslate ||
                        it == RCOcrType.PdfDecryption
            }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf_transform_result_decryption

    }

    /**
     * Marks the page busy through isEnabled, then runs an integer animation from 0 to 100 over
     * 2000 ms. Each update goes to a ProgressAnimatorListener that holds the view model.
     */
    override fun showProgress() {
        viewModel.isEnabled.postValue(true)
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = 2000L
        valueAnimator.addUpdateListener(ProgressAnimatorListener(viewModel))
        valueAnimator.start()
    }

    /**
     * Refused while loadingData is true; a null or false value lets navigation to the main route
     * go ahead.
     */
    override fun goHome() {
        if (viewModel.loadingData.value == true) {
            AppUtils.showToastMessage(getString(R.string.recognition_pdf_to_office))
            return
        }
        ConcatUtils.navigateTo(betterActivity, "", "/app/main", betterActivity)
    }

    override fun saveFile() {
        // The save only runs inside the callback given to requestStorage, and only if a record is
        // cached at that moment.
        PermissionHelper.requestStorage(betterActivity, {
            record?.let {
                viewModel.saveCorpFile2Album(it)
            }
        })
    }

    /**
     * Only reads the bean; the full record is requested later, at the end of initView.
     */
    override fun readArguments(args: Bundle) {
        record = args.getParcelable("paramOne")
    }

    /**
     * Returns true on both paths, so the default back handling never runs. The user either stays
     * here with a toast or is sent to the main route.
     */
    override fun handleBackPressed(): Boolean {
        if (viewModel.loadingData.value == true) {
            AppUtils.showToastMessage(getString(R.string.recognition_pdf_to_office))
            return true
        }
        ConcatUtils.navigateTo(betterActivity, "", "/app/main", betterActivity)
        return true
    }

    override fun editName() {
        if (viewModel.loadingData.value == true) {
            AppUtils.showToastMessage(getString(R.string.recognition_pdf_to_office))
            return
        }
        // The rename callback writes back the same bean object it passed to the dialog and rereads
        // recordName from it. It does not refetch the record.
        record?.let { it1 ->
            RenameDialog(
                betterActivity,
                it1,
                viewModel
            ) {
                this.record = it1
                (binding as QuickTransformResultDecryptionBinding).tvRecordName.text = it1.recordName
            }.show()
        }
    }

    override fun openFile() {
        val activity = betterActivity
        record?.let {
            try {
                // A null download path silently does nothing. Any exception from opening the file
                // becomes a toast instead of a crash.
                val extra = it.firstResult?.downloadFile
                if (extra != null) {
                    FileUtils.instance.openFile(activity, File(extra))
                }
            } catch (e: Exception) {
                AppUtils.showToastMessage(activity.getString(R.string.now_can_not_open))
            }
        }
    }

    override fun share() {
        // The toggle is set to INVISIBLE, not GONE, when hidden, so its visibility tells whether
        // the record has the two-tab layout. The left tab, or no toggle at all, shares the
        // converted file; the other tab shares the origin file. Each share callback passes the
        // produced path to the write-storage permission request.
        record?.let { rc ->
            (binding as QuickTransformResultDecryptionBinding).toggleButton.let { tog ->
                if (tog.visibility == View.VISIBLE) {
                    if ((binding as QuickTransformResultDecryptionBinding).toggleButton.currentTab ==
                        CustomToggleButton.Tab.LEFT
                    ) {
                        viewModel.shareFile(rc, { path ->
                            PermissionHelper.requestWriteStoragePermission(betterActivity, path)
                        })
                    } else {
                        record?.run {
                            viewModel.shareOriginFile(this, { path ->
                                PermissionHelper.requestWriteStoragePermission(betterActivity, path)
                            })
                        }
                    }
                } else {
                    viewModel.shareFile(rc, { path ->
                        PermissionHelper.requestWriteStoragePermission(betterActivity, path)
                    })
                }
            }
        }
    }

    /**
     * The observers are registered before the getRecordById call at the end, so the first record
     * that comes back is handled here.
     */
    override fun initView(dataBinding: ViewDataBinding) {
        (dataBinding as QuickTransformResultDecryptionBinding).apply {
            setAction(this@QuickTransformResultDecryptionFragment)
            observeViewModel(viewModel)
            observeLiveData(viewModel.isEnabledLive) {
                tvDecryption.apply {
                    // When isEnabledLive emits true, the button is dimmed to half alpha and cannot
                    // be tapped; false restores full alpha and enables it.
                    alpha = if (it) 0.5f else 1f
                    isEnabled = !it
                }
            }
            observeLiveData(viewModel.pageNumberLive) {
                // Every value is shown as a formatted percentage. Only the exact value 100
                // triggers the navigation below, so a value that jumps past 100 never opens a
                // preview.
                tvDecryption.text = getString(R.string.transform_percent_suffix, it)
                record?.run {
                    if (100 == it) {
                        // For the types in isPdfToOfficeType, when NetworkMonitor.noNetwork is
                        // true, the page stays put with the other-action button and a status
                        // message instead of opening a preview.
                        if (NetworkMonitor.noNetwork && isPdfToOfficeType()){
                            tvDecryption.setVisibleOrGone(false)
                            tvOpenOther.setVisibleOrGone(true)
                            tvStatus.setText(R.string.net_connect_failure_to_do_again)
                        }else{
                            val activity = betterActivity
                            // 按转换类型（枚举序号）打开对应的预览页
                            when (this.ocrType.ordinal) {
                                0, 1, 12, 13, 14, 24, 35, 36, 64, 65, 66
                                -> ConcatUtils.withLiteBean(this, Router.build("/app/officePreview"), "paramOne", "paramTwo", false)
                                        .navigation(activity)
                                23, 63
                                -> Router.build("/app/pdf2ImagePreview")
                                        .withParcelable("paramOne", this.asLite())
                                        .navigation(activity)
                                25 ->
                                    Router.build("/app/pdf2HtmlPreview")
                                            .withParcelable("paramOne", this.asLite())
                                            .navigation(activity)
                                // These ordinals get an empty id list under idList.
                                26, 27, 28 -> {
                                    val idList = arrayListOf<String>()
                                    ConcatUtils.withLiteBean(this, Router.build("/app/pdfImagePreView"), "record", "backToHome", false)
                                            .withStringArrayList("idList", idList)
                                            .navigation(activity)
                                }
                                else -> {
                                }
                            }
                            // Runs after any branch of the when, including the empty else, so the
                            // result activity closes even when no preview was opened.
                            betterActivity.finish()
                        }
                    }
                }
            }

            observeLiveData(viewModel.recordLiveData) { rcOcrModel ->
                record = rcOcrModel
                (binding as QuickTransformResultDecryptionBinding).tvRecordName.text = rcOcrModel.recordName
                //修改标题，图标
                (binding as QuickTransformResultDecryptionBinding).tvFileName.text =
                        rcOcrModel.firstResult?.downloadFile?.let { FileUtils.instance.getFileNameFromPath(it) }
                // Ordinals 23 and 63 get the image icon and 25 the HTML icon, whatever the file
                // extension. All other types are matched on the download file's extension, in
                // order; a file matching none keeps the current icon.
                when (rcOcrModel.ocrType.ordinal) {
                    23 -> ivFileIcon.setImageResource(R.drawable.ic_format_image)
                    25 -> ivFileIcon.setImageResource(R.drawable.ic_format_html)
                    63 -> ivFileIcon.setImageResource(R.drawable.ic_format_image)
                    else -> {
                        rcOcrModel.firstResult?.downloadFile?.let {
                            if (FileUtils.instance.isWord(it)) {
                                ivFileIcon.setImageResource(R.drawable.ic_format_word)
                            } else if (FileUtils.instance.isExcel(it)) {
                                ivFileIcon.setImageResource(R.drawable.ic_format_excel)
                            } else if (FileUtils.instance.isPpt(it)) {
                                ivFileIcon.setImageResource(R.drawable.ic_format_ppt)
                            } else if (FileUtils.instance.isTxt(it)) {
                                ivFileIcon.setImageResource(R.drawable.ic_format_txt)
                            } else if (FileUtils.instance.isPdf(it)) {
                                ivFileIcon.setImageResource(R.drawable.ic_format_pdf)
                            } else if (FileUtils.instance.getFileExtension(it) == RCFileType.HTML.suffix) {
                                ivFileIcon.setImageResource(R.drawable.ic_format_html)
                            }
                        }

                    }
                }

                // Only these two types get the toggle, the save button and the image grid.
                val isShowToggle = (rcOcrModel.ocrType == RCOcrType.Image2Excel || rcOcrModel.ocrType == RCOcrType.Image2Word)

                toggleButton.visibility = if (isShowToggle) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                btnSave.visibility = if (isShowToggle) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (isShowToggle) {
                    (binding as QuickTransformResultDecryptionBinding).apply {
                        // The grid has 6 spans. The adapter and the divider decoration share the
                        // lazily built previewViewModel, so items set on it feed both.
                        rvImage.layoutManager = GridLayoutManager(betterActivity, 6)
                        rvImage.adapter = MultiTypeAdapter(previewViewModel)
                        rvImage.addItemDecoration(
                                GridDividerItemDecoration2(
                                        previewViewModel,
                                        resources.getDimensionPixelSize(R.dimen.dp_8),
                                        0
                                ).apply {
                                    setStartOffset(0)
                                }
                        )
                    }

                    // Reads the record field that was just set to rcOcrModel. A null ocrResult
                    // leaves the grid items unchanged.
                    record?.ocrResult?.map {
                        it.displayImage
                    }?.let {
                        previewViewModel.setItems(it)
                    }
                    toggleButton.apply {
                        setLeftText(if (rcOcrModel.ocrType == RCOcrType.Image2Excel) {
                            getString(R.string.image_info)
                        } else {
                            getString(R.string.file)
                        })

                        // Left shows the file view; the other tab hides it and shows the image
                        // grid and the save button.
                        tabChange = { tab ->
                            val isLeft = (tab == CustomToggleButton.Tab.LEFT)

                            viewFile.setVisibleOrGone(isLeft)
                            rvImage.setVisibleOrGone(!isLeft)
                            btnSave.setVisibleOrGone(!isLeft)
                        }
                    }

                    // Overrides the VISIBLE set above, so save stays hidden until the user
                    // switches away from the left tab.
                    btnSave.setVisibleOrGone(false)
                }

                // For these types the loading state stays on until NetworkMonitor reports -1 or
                // 100. Any other value leaves it showing.
                if (isPdfToOfficeType()) {
                    viewModel.showLoading()
                    NetworkMonitor.observe {
                        when (it) {
                            -1 -> viewModel.hideLoading()
                            100 -> viewModel.hideLoading()
                        }
                    }
                }

                this@QuickTransformResultDecryptionFragment.viewModel.run {
                    rcOcrModel.run {
                        // TextUtils.isEmpty is true for both null and empty, so this runs for
                        // these three types when no PDF path is stored but a download file exists.
                        if ((ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) &&
                                TextUtils.isEmpty(pdfConfig.pdfPath) &&
                                firstResult?.downloadFile != null) {
                            // Launched in the view model's scope, so it keeps running if this
                            // fragment is destroyed and ends only when the view model is cleared.
                            viewModelScope.launch {
                                fixOldVersion(rcOcrModel)
                            }
                        }
                    }
                }
            }
            // Any emission shows the same message; the emitted value is ignored.
            observeLiveData(viewModel.flag) {
                quickToast.show(R.string.third_part_pdf_parse_failure_info)
            }
            // Without a record in the arguments, nothing is requested, and the page keeps whatever
            // recordLiveData already holds in the shared view model.
            record?.let {
                viewModel.getRecordById(it.id, true)
            }
        }
    }

    /**
     * Lazy, so the same PageRatioBinder backs the adapter, the decoration and setItems for the
     * whole life of the fragment.
     */
    private val previewViewModel by lazy {
        PageRatioBinder()
    }
}
