/*
 * Shows a record's OCR pages as a PDF preview in a RecyclerView, and lets the user change PDF
 * settings, the watermark, the corner mark, compression, a signature and the record's name. The
 * argument record is loaded in readArguments, and a fresh copy is requested in initView. Each
 * recordLiveData emission then replaces `record` and pushes its config and pages into pdfImageVm.
 * Edits from dialogs change `record.pdfConfig` in place, update the preview through pdfImageVm,
 * and save through recordViewModel.refreshRecord. `record` must be set by readArguments before
 * initView or any dialog reads it.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ClearWaterMarkListener
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.PdfImageVm
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RCPdfPreviewBinding
import com.obrodex.tuzhuanzhuan.RadioGroupBinding
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfCompressDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfWaterMarkSettingDialog
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.launch

/**
 * Registers the fragment under this path so Router can look it up.
 */
@Route(path = "/app/pdfImagePreView")
class RCPdfImagePreViewFragment : BaseBindingFragment<RCPdfPreviewBinding>() {

    /**
     * Replaced on every recordLiveData emission and by deleteWater's refresh callback. Dialogs
     * change its pdfConfig in place between replacements.
     */
    private lateinit var record: RCOcrRecordBean
    /**
     * Is true when the bundle lacks the key and false when there is no arguments bundle at all.
     */
    private val backToHome by lazy {
        arguments?.getBoolean("backToHome", true) ?: false
    }
    /**
     * Passed unchanged to getRecordById and to the sign screen. It is empty when the argument is
     * absent.
     */
    private val listIds by lazy {
        arguments?.getStringArrayList("idList") ?: arrayListOf()
    }
    private val waterMarkPath: String by lazy {
        var path = ""
        lifecycleScope.launch {
            path = LocalPicToPDF.adMaskPath()
        }
        return@lazy path
    }
    /**
     * Backs the RecyclerView adapter. Its deleteWater callback removes the corner mark at once for
     * VIP users. Other users get a page view tracked under a name chosen by `closed`, then are
     * sent to the VIP page.
     */
    private val pdfImageVm by lazy {
        PdfImageVm(
            waterMarkPath = waterMarkPath,
            deleteWater = { closed ->
                if (liveUser.value!!.isVip()) {
                    deleteWater()
                } else {
                    if (closed) {
                        TrackConstants.pageName = "PDF预览-移除角标"
                        SensorsHelper.trackView(title = TrackConstants.pageName)
                    } else {
                        TrackConstants.pageName = "PDF预览-关闭角标"
                        SensorsHelper.trackView(title = TrackConstants.pageName)
                    }
                    // A cashier event is tracked only when the OCR type gives a non-empty title.
                    // `third` is sent as it already stands.
                    StringConstants.first = AppUtils.getOcrTypeTitle(record.ocrType)
                    StringConstants.second = ""
                    if (!StringConstants.first.isEmpty()) {
                        SensorsHelper.instance.trackCashier(
                            "页面收银台",
                            StringConstants.first,
                            StringConstants.third
                        )
                    }
                    Router.build("/app/vip").navigation(betterActivity)
                }
            },
        )
    }
    lateinit var liveUser: RCLiveUser
    private val recordViewModel by activityViewModels<RecordViewModel>()
    /**
     * Set after a successful signature so that the next reloaded record is saved once. It is
     * cleared before refreshRecord, so any emission that call causes does not save again.
     */
    private var needRefreshResult = false
    private val manager by lazy {
        LinearLayoutManager(betterActivity)
    }
    /**
     * The preview and hasMask follow every callback, but the record is saved only when hasConfirm
     * is true. hasMask becomes true exactly when the returned mask is non-null.
     */
    private val pdfWaterMaskDialog by lazy {
        PdfWaterMarkSettingDialog(
            betterActivity,
            1.0f,
            callback = { mask, hasConfirm, viewUserGuide ->
                hasMask.value = mask != null
                record.pdfConfig.mask = mask
                pdfImageVm.updateConfig(record.pdfConfig)
                if (hasConfirm) {
                    recordViewModel.refreshRecord(record)
                }
            }
        )
    }
    /**
     * Drives the watermark button's label and icon. It is written by the dialog callback, by
     * clearMask and by each record emission.
     */
    private val hasMask = MutableLiveData<Boolean>()
    /**
     * Built on first use with the compress sizes of the record at that moment. A chosen level is
     * stored and saved, but the preview is not updated.
     */
    private val pdfCompressDialog by lazy {
        PdfCompressDialog(
            betterActivity,
            record.pdfConfig.compressSize
        ) {
            record.pdfConfig.compressLevel = it
            recordViewModel.refreshRecord(record)
        }
    }
    /**
     * Its listener is given this fragment, which exposes clearMask and editMask as internal.
     */
    private val mClearWaterMarkDialog by lazy {
        ClearWaterMarkDialog().apply {
            listener = ClearWaterMarkListener(this@RCPdfImagePreViewFragment)
        }
    }

    /**
     * Turns off the corner mark, redraws the preview, saves, and adopts the record returned by the
     * refresh. It is reached from pdfImageVm's callback for VIP users and from the liveUser
     * observer.
     */
    private fun deleteWater() {
        record.pdfConfig.haveAdMask = false
        pdfImageVm.updateConfig(record.pdfConfig)
        recordViewModel.refreshRecord(record) {
            record = it
        }
    }


    /** Drops the text watermark from the preview and the record (the clear-watermark dialog's clear). */
    internal fun clearMask() {
        hasMask.value = false
        record.pdfConfig.mask = null
        pdfImageVm.updateConfig(record.pdfConfig)
        recordViewModel.refreshRecord(record)
    }

    /** Opens the watermark settings on the current mask (the clear-watermark dialog's edit). */
    internal fun editMask() = pdfWaterMaskDialog.setMask(record.pdfConfig.mask)

    override fun getLayoutId(): Int = R.layout.fragment_pdf_image_preview

    /**
     * Falls back to an empty RCOcrRecordBean when "record" is missing, so `record` is always
     * initialised.
     */
    override fun readArguments(args: Bundle) {
        record = args.getParcelable("record")
            ?: RCOcrRecordBean()

    }

    /**
     * Returns true on both branches, so the back press is always consumed here: either go to the
     * main route or finish the activity.
     */
    override fun handleBackPressed(): Boolean {
        if (backToHome) {
            ConcatUtils.navigateTo(betterActivity, "context", "/app/main", betterActivity)
        } else {
            betterActivity.finish()
        }
        return true
    }

    /**
     * Goes through the activity's back handling instead of finishing directly.
     */
    fun goBack() {
        betterActivity.onBackPressed()
    }

    override fun initView(dataBinding: RCPdfPreviewBinding) {
        dataBinding as RCPdfPreviewBinding
        // Makes the window resize when the soft keyboard appears.
        betterActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // Routes the layout's click bindings to onViewClick.
        dataBinding.clickListener = this
        observeViewModel(recordViewModel)
        // A true value shows the "remove watermark" text with the red delete icon. A false or null
        // value shows the "add watermark" pair.
        observeLiveData(hasMask) {
            if (it == true) {
                (binding as RCPdfPreviewBinding).maskStatusText.text = resources.getString(R.string.text_remove_watermark)
                (binding as RCPdfPreviewBinding).maskStatusIcon.setImageResource(R.drawable.ic_delete_red)
            } else {
                (binding as RCPdfPreviewBinding).maskStatusText.text = resources.getString(R.string.text_add_watermark)
                (binding as RCPdfPreviewBinding).maskStatusIcon.setImageResource(R.drawable.ic_add_watermark)
            }
        }
        // Acts only when the record has OCR results. Every user change clears pdfImageVm's size
        // cache. A VIP user whose record still has the corner mark gets it removed automatically.
        observeLiveData(liveUser) { user ->
            if (record.ocrResult.isNotEmpty()) {
                pdfImageVm.clearSizeCache()
                if (user.isVip()) {
                    if (record.pdfConfig.haveAdMask) {
                        deleteWater()
                    }
                }
            }
        }
        // Makes each loaded record the displayed state: name, mask flag, preview config and page
        // items.
        observeLiveData(
            recordViewModel.recordLiveData,
            block = {
                record = it
                (binding as RCPdfPreviewBinding).recordNameText.text = record.recordName
                hasMask.value = record.pdfConfig.mask != null
                pdfImageVm.let { image ->
                    image.config = record.pdfConfig
                    // The items are set after the config, so the pages bind with the new record's
                    // settings.
                    image.setItems(record.ocrResult)
                }
                if (needRefreshResult) {
                    needRefreshResult = false
                    recordViewModel.refreshRecord(record)
                }
            }
        )

        // The observers above are registered before this request, so its result reaches the
        // recordLiveData block.
        recordViewModel.getRecordById(record.id, true, listIds)
        dataBinding.recyclerView.layoutManager = manager
        dataBinding.recyclerView.adapter = MultiTypeAdapter(pdfImageVm)
        // Shows the argument record's name until the first emission replaces it.
        dataBinding.recordNameText.text = record.recordName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 签名返回
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Marks the reload below to be saved once when it arrives in the recordLiveData
            // observer.
            needRefreshResult = true
            recordViewModel.getRecordById(
                record.id,
                true,
                listIds
            )
        }
    }

    /**
     * Dispatches by comparing the clicked view with the binding's views. A view that matches no
     * branch does nothing.
     */
    override fun onViewClick(view: View) {
        (binding as RCPdfPreviewBinding).apply {
            when (view) {
                settingButton -> {
                    SensorsHelper.instance.trackClick(
                        "PDF预览",
                        name = "PDF设置",
                        aName = "PDF设置"
                    )
                    // On confirm, writes size, direction and password into the config, reassigns
                    // it to pdfImageVm, and redraws every item from index 0 so all pages
                    // re-render. It then saves the record.
                    PDFSettingsDialog(
                        record.ocrType,
                        record.pdfConfig
                    ).apply {
                        onConfirm = { _direction, _size, password ->
                            record.pdfConfig.size = _size
                            record.pdfConfig.direction = _direction
                            record.pdfConfig.password = password
                            pdfImageVm.apply {
                                config = record.pdfConfig
                                notifyItemRangeChanged(
                                    RCPdfImagePreViewFragment.DEFAULT_INDEX,
                                    itemCount
                                )
                            }
                            recordViewModel.refreshRecord(record)
                        }
                    }.show(childFragmentManager, "pdf_settings")
                }
                shareButton -> {
                    // Passes the PDF path along with the storage permission request.
                    PermissionHelper.requestWriteStoragePermission(betterActivity, record.pdfConfig.pdfPath)
                    SensorsHelper.instance.trackClick("PDF预览", name = "分享")
                }
                waterMarkButton -> {
                    // With a mask present, the clear dialog opens on the activity's fragment
                    // manager. Otherwise the settings dialog opens on the current mask, which is
                    // null here when none is set.
                    if (hasMask.value == true) {
                        mClearWaterMarkDialog.show(
                            betterActivity.supportFragmentManager,
                            "clear_water_mark"
                        )
                        SensorsHelper.instance.trackClick(
                            "PDF预览",
                            name = "去水印"
                        )
                    } else {
                        pdfWaterMaskDialog.setMask(record.pdfConfig.mask)
                        SensorsHelper.instance.trackClick(
                            "PDF预览",
                            name = "添加水印"
                        )
                    }
                }
                compressButton -> {
                    pdfCompressDialog.apply {
                        // Sizes are refreshed before the radio labels below read compressSize.
                        refreshSizes()
                        // Levels 0 and 1 map to their own radios. Any other value selects the
                        // third, deep compression.
                        checkedId = when (record.pdfConfig.compressLevel) {
                            0 -> R.id.firstRadio
                            1 -> R.id.secondRadio
                            else -> R.id.thirdRadio
                        }
                        (binding as RadioGroupBinding).run {
                            radioGroup.check(checkedId)
                            // Each label pairs a compression name (original, light, deep) with the
                            // formatted size for levels 1, 2 and 3.
                            firstRadio.text =
                                "原始大小（${
                                    FileUtils.instance.formatFileSize(
                                        compressSize.level1Size
                                    )
                                }）"
                            secondRadio.text =
                                "轻度压缩（${
                                    FileUtils.instance.formatFileSize(
                                        compressSize.level2Size
                                    )
                                }）"
                            thirdRadio.text =
                                "深度压缩（${
                                    FileUtils.instance.formatFileSize(
                                        compressSize.level3Size
                                    )
                                }）"
                        }
                        show()
                    }
                    SensorsHelper.instance.trackClick("PDF预览", name = "压缩")
                }
                signButton -> {
                    SensorsHelper.instance.trackClick("PDF预览", name = "签名")
                    // Request code 200 is the one onActivityResult waits for. A lite copy of the
                    // record and listIds go to the sign screen.
                    Router.build("/app/setSign")
                        .withParcelable("record", record.asLite())
                        .withStringArrayList("idList", listIds)
                        .navigation(betterActivity, 200)
                }
                backButton -> {
                    goBack()
                }
                // The name text and the rename button share this action. The callback re-reads
                // record.recordName into the header.
                recordNameText, renameButton -> {
                    RenameDialog(
                        betterActivity,
                        record,
                        recordViewModel
                    ) {
                        (binding as RCPdfPreviewBinding).recordNameText.text = record.recordName
                    }.show()
                    SensorsHelper.instance.trackClick("PDF预览", name = "重命名")
                }
            }
        }
    }

    companion object {
        /**
         * Used as the start position when every preview item is redrawn after a settings change.
         */
        const val DEFAULT_INDEX = 0
    }
}
