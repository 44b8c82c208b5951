/*
 * Shows the result of an image-count OCR record: the recognized text, plus two images where the
 * left tab shows the downloaded file and the right tab shows the display image. The record arrives
 * in the arguments and is handed to the activity-scoped ImageCountViewModel to load. Both of the
 * view model's LiveData streams replace currentRecord and redraw through bindResult. Buttons copy
 * the text, save or share an image after a storage-permission request, rename the record, or go
 * back to the main screen. currentRecord must be set by readArguments before initView, which
 * asserts it is non-null.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.scancount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseScanCountFragment
import com.obrodex.tuzhuanzhuan.ImageCountPreviewBinding
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.PageRatioBinder
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/imageCountPreview")
class ImageCountPreviewFragment : BaseScanCountFragment() {

    private val previewVM by lazy { PageRatioBinder() }
    private lateinit var toast: QuickToast

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * loaded record.
     */
    private val imageCountViewModel: ImageCountViewModel by activityViewModels()

    private var currentRecord: RCOcrRecordBean? = null

    companion object {

        /**
         * Requires a non-null fragment whose binding is an ImageCountPreviewBinding. When the
         * record or its firstResult is null nothing is redrawn, so the views keep their previous
         * content.
         */
        fun bindResult(takePictureCountFragment: ImageCountPreviewFragment?) {
            val binding = takePictureCountFragment!!.binding as ImageCountPreviewBinding
            val record = takePictureCountFragment.currentRecord
            val result = record?.firstResult
            if (result != null) {
                val content = result.textContent
                binding.tvResult.text = content

                // The left image is decoded as a bitmap from downloadFile, which is asserted
                // non-null. The right image comes from displayImage, and both are center-cropped.
                Glide.with(binding.ivLeft)
                        .asBitmap()
                        .load(result.downloadFile!!)
                        .centerCrop()
                        .into(binding.ivLeft)
                Glide.with(binding.ivRight)
                        .load(result.displayImage)
                        .centerCrop()
                        .into(binding.ivRight)
            }
        }
    }

    override fun onViewClick(view: View) {
        val binding = binding as ImageCountPreviewBinding
        if (view === binding.btnCopy) {
            val str2Copy = binding.tvResult.text.toString()
            // Empty text is skipped, so no clip or toast is produced before a result has been
            // bound.
            if (!TextUtils.isEmpty(str2Copy)) {
                val cmb = AppUtils.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("simple text", str2Copy))
                AppUtils.showToastMessage(AppUtils.context.getString(R.string.copy_ocr_result_succeed))
            }
        } else if (view === binding.btnHome) {
            navigateHome()
        } else if (view === binding.btnSave) {
            // The save runs only inside the callback passed to requestStorage. currentRecord, its
            // firstResult and downloadFile are all asserted non-null there.
            PermissionHelper.requestStorage(getBaseActivity(), {
                imageCountViewModel.save2Album(
                        currentRecord!!.firstResult!!.downloadFile!!) {
                    AppUtils.showToastMessage(AppUtils.context.getString(R.string.save_ocr_image_finish))
                }
            })
        } else if (view === binding.btnRename) {
            val record = currentRecord
            if (record != null) {
                // The callback reads recordName from the same object it passed to the dialog and
                // stores that object back as currentRecord.
                RenameDialog(getBaseActivity(), record, imageCountViewModel) {
                    binding.tvRecordName.text = record.recordName
                    currentRecord = record
                }.show()
            }
        } else if (view === binding.btnShare) {
            val activeRecord = currentRecord
            if (activeRecord != null) {
                val result = activeRecord.firstResult
                if (result != null) {
                    // Shares the file that matches the visible tab: downloadFile for LEFT and
                    // displayImage otherwise.
                    if (binding.toggle.currentTab === CustomToggleButton.Tab.LEFT) {
                        PermissionHelper.requestWriteStoragePermission(getBaseActivity(), result.downloadFile!!)
                    } else {
                        PermissionHelper.requestWriteStoragePermission(getBaseActivity(), result.displayImage)
                    }
                }
            }
        }
    }

    override fun readArguments(args: Bundle) {
        // If the key "paramOne" is missing, this stays null and initView then throws.
        currentRecord = args.getParcelable("paramOne")
    }

    /**
     * Finishes the host activity before routing to the main page, and always returns true.
     */
    override fun navigateHome(): Boolean {
        getBaseActivity().finish()
        Router.build("/app/main").navigation(getBaseActivity())
        return true
    }

    override fun getLayoutId() = R.layout.fragment_image_count_preview

    override fun initView(binding: ViewDataBinding) {
        binding as ImageCountPreviewBinding
        val bean = currentRecord!!
        val label = AppUtils.getOcrTypeTitle(bean.ocrType)
        // The tracked page title is the OCR type title followed by the suffix for "result page".
        SensorsHelper.trackView(title = label + "结果页面")
        binding.setClickListener(this)
        observeViewModel(imageCountViewModel)
        // Both streams are handled the same way: store the record, then redraw.
        observeLiveData(imageCountViewModel.recordResultLive) {
            currentRecord = it
            bindResult(this)
        }
        observeLiveData(imageCountViewModel.recordLiveData) {
            currentRecord = it
            bindResult(this)
        }
        // The stored name is shown at once, while the text and images appear only after loadData
        // feeds one of the observers above.
        currentRecord?.let {
            binding.tvRecordName.text = it.recordName
            imageCountViewModel.loadData(it)
        }
        // Visibility changes only when the tab changes, so the first state comes from the layout.
        // LEFT shows flLeft and the copy button, and any other tab shows flRight and the save
        // button.
        binding.toggle.tabChange = { tab: CustomToggleButton.Tab ->
            binding.flLeft.setVisibleOrGone(tab === CustomToggleButton.Tab.LEFT)
            binding.flRight.setVisibleOrGone(tab !== CustomToggleButton.Tab.LEFT)
            binding.btnCopy.setVisibleOrGone(tab === CustomToggleButton.Tab.LEFT)
            binding.btnSave.setVisibleOrGone(tab !== CustomToggleButton.Tab.LEFT)
        }
    }
}
