/*
 * Shows the result screen of a finished conversion and handles its actions as a
 * ResultActionListener. The record first comes from the "paramOne" argument and is replaced
 * whenever the activity-scoped view model emits on recordLiveData. Record-based actions do nothing
 * while recordBean is null. Navigation to another route finishes the host activity afterwards.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.DialogLayoutBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.ResultActionListener
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/quickTransformResult")
class QuickTransformResultFragment : BaseBindingFragment<DialogLayoutBinding>(), ResultActionListener {

    /**
     * Scoped to the host activity, not to this fragment.
     */
    val viewModel by activityViewModels<PdfTransformResultViewModel>()

    /**
     * Must be assigned before saveResultLiveData emits, because reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toast: QuickToast

    /**
     * Null until the arguments or the view model supply a record.
     */
    var recordBean: RCOcrRecordBean? = null

    override fun getLayoutId() = R.layout.fragment_pdf_transform_result

    override fun readArguments(args: Bundle) {
        recordBean = args.getParcelable("paramOne")
    }

    override fun initView(binding: DialogLayoutBinding) {
        binding.viewModel = this

        observeViewModel(viewModel)
        // Each emitted record replaces the local one and refreshes the shown name, so later
        // actions use the latest data.
        observeLiveData(viewModel.recordLiveData) {
            recordBean = it
            binding.tvPage.text = it.recordName
        }
        // Every emission shows the same toast, and the emitted value is ignored.
        observeLiveData(viewModel.saveResultLiveData) {
            toast.show(R.string.toast_rc_pdf_result_4)
        }

        // Runs only when a record is already present. It tracks the view, asks the view model for
        // the record by id and sets the text and buttons from the record's type.
        recordBean?.run {
            SensorsHelper.trackView(title = AppUtils.getOcrTypeTitle(this.ocrType))
            viewModel.getRecordById(this.id)
            // Branches follow the RCOcrType ordinals
            binding.tvDesc.setText(
                when (this.ocrType.ordinal) {
                    // For example, ordinals 63 and 64 both pick toast_rc_pdf_result_2, and an
                    // unlisted ordinal such as 1 falls through to toast_rc_pdf_result_5.
                    0 -> R.string.toast_rc_pdf_result_7
                    35 -> R.string.toast_rc_pdf_result_6
                    66 -> R.string.rc_dialog_extract_image_msg
                    63, 64 -> R.string.toast_rc_pdf_result_2
                    else -> R.string.toast_rc_pdf_result_5
                }
            )
            // Image results show the save-to-album and share buttons, and every other type shows
            // only the share-now button.
            val isImage = this.ocrType == RCOcrType.Pdf2Image ||
                    this.ocrType == RCOcrType.PdfExtractImage
            binding.tvSaveToAlbum.setVisibleOrGone(isImage)
            binding.tvShareNow.setVisibleOrGone(!isImage)
            binding.tvShare.setVisibleOrGone(isImage)
        }
    }

    override fun editName() {
        recordBean?.run {
            // When the dialog completes, the callback stores the record again and shows its name.
            RenameDialog(getHostActivity(), this, viewModel) {
                recordBean = this
                binding.tvPage.text = this.recordName
            }.show()
        }
    }

    override fun openResultDetail() {
        recordBean?.run {
            // Audio transcriptions open the office preview. All other types open the decryption
            // result route with asLite() of the record.
            if (ocrType == RCOcrType.ImportAudio2Text) {
                ConcatUtils
                    .withLiteBean(
                        this,
                        Router.buildPath("/app/officePreview"),
                        "paramOne",
                        "paramTwo",
                        false
                    )
                    .navigation(getHostActivity())
            } else {
                Router.buildPath("/app/quickTransformResultDecryption")
                    .withParcelable("paramOne", this.asLite())
                    .navigation(getHostActivity())
            }
            // Runs after either route, so going back does not return to this screen.
            getHostActivity().finish()
        }
    }

    /**
     * 跳转到首页
     */
    override fun goHome() {
        Router.build("/app/main").navigation(getHostActivity())
        getHostActivity().finish()
    }

    override fun close() {
        getHostActivity().finish()
    }

    override fun shareFile() {
        recordBean?.run {
            // Word, PPT and Excel to PDF conversions pass pdfConfig.pdfPath. Other types pass the
            // first result's downloadFile, which is null when firstResult is null.
            val zip = ocrType == RCOcrType.Word2Pdf ||
                    ocrType == RCOcrType.Ppt2Pdf ||
                    ocrType == RCOcrType.Excel2Pdf
            if (zip) {
                PermissionHelper.requestWriteStoragePermission(getHostActivity(), pdfConfig.pdfPath)
            } else {
                PermissionHelper
                    .requestWriteStoragePermission(getHostActivity(), firstResult?.downloadFile)
            }
        }
    }

    override fun saveToAlbum() {
        recordBean?.run { viewModel.save2Album(this) }
    }

    /**
     * Finishes the host activity like close() and returns true to mark the back press as handled.
     */
    override fun handleBackPressed(): Boolean {
        getHostActivity().finish()
        return true
    }
}
