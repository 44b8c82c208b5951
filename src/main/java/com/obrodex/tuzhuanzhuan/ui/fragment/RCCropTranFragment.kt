/*
 * Shows a crop-and-translate editing screen for the first image in dataList, embedding an inner
 * crop fragment and sending the chosen image to recognition and translation. The source and target
 * languages live in ocrResultBean: initView seeds them, the language dialog changes them, and
 * onResult passes them to the shared CropTranViewModel after a VIP or free-use check. The view
 * model's loading state hides the crop container and blocks every click except back. Its result
 * LiveData drives navigation to the translation result page. fromCamera, read in readArguments,
 * decides whether leaving asks for confirmation and returns an empty RESULT_OK to the calling
 * activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isInvisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ClickableItemBinding
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.HiltBaseCropFragment
import com.obrodex.tuzhuanzhuan.OcrResultListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.ui.dialog.TransSelectLangDialog
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import java.io.File
import java.util.ArrayList

@Route(path = "/app/cropTran")
class RCCropTranFragment : HiltBaseCropFragment<ViewDataBinding>(), OcrResultListener {

    /**
     * Scoped to the host activity, so the inner crop fragment and this fragment can share one view
     * model instance.
     */
    private val viewModel by activityViewModels<CropTranViewModel>()

    lateinit var toast: QuickToast

    /**
     * Set in readArguments from the first dataList item, and later mutated in place with the
     * chosen languages before being sent to OCR.
     */
    private lateinit var ocrResultBean: RCOcrResultBean
    private var innerCropFragment: RCInnerCropOneFragment? = null
    /**
     * True when opened from the camera; changes how back and goBack leave the screen.
     */
    private var fromCamera = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_crop_tran
    }

    override fun initView(dataBinding: ViewDataBinding) {
        // The cast is kept for the compiler, so dataBinding can be used as ClickableItemBinding
        // for the rest of the method.
        dataBinding as ClickableItemBinding
        SensorsHelper.trackView(
            title = AppUtils.getOcrTypeTitle(ocrType) + "编辑页面"
        )
        observeViewModel(viewModel)
        // Each recognition result opens the translation result page, with an empty idList and
        // flags marking it as coming from the main flow rather than from an OCR result.
        observeLiveData(viewModel.result) {
            Router.build("/app/translationResult")
                .withParcelable("paramOne", it)
                .withBoolean("fromOcrResult", false)
                .withBoolean("fromMainProcess", true)
                .withStringArrayList("idList", ArrayList<String>())
                .navigation(requireBetterActivity())
        }
        val result = dataList.firstOrNull()
        // The inner crop fragment is created only if the first item has an original file that
        // still exists on disk; otherwise container1 stays empty.
        if (result?.originalFile?.let { File(it).exists() } == true) {
            innerCropFragment = RCInnerCropOneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("result", result)
                    // needOcr tells the inner fragment that its crop should trigger recognition.
                    putBoolean("needOcr", true)
                }
            }
            childFragmentManager.commit {
                replace(R.id.container1, innerCropFragment!!)
            }
        }
        dataBinding.clickListener = this
        // The source language comes from saved preferences, while the target language always
        // starts as English regardless of what was chosen before.
        langType = AppPreferences.langType
        dataBinding.subtitleText.setText(langType.nameRes)
        ocrResultBean.langType = langType
        dataBinding.titleText.setText(RCTranLangType.EN.nameRes)
        ocrResultBean.translateLangType = RCTranLangType.EN
    }

    override fun onResult(ocrResultBean: RCOcrResultBean) {
        SensorsHelper.trackClick(
            title = AppUtils.getOcrTypeTitle(RCOcrType.CameraTranslate) + "编辑页面",
            name = "识别"
        )
        // Users without VIP and without free uses left are sent to the VIP page
        if (!AppPreferences.userInfo.isVip() && !Config.isFreeAvailable(ocrType)) {
            val activity = requireBetterActivity()
            val entrance = AppUtils.getOcrTypeTitle(ocrType)
            val vipType = 1
            VipTrackInfo.entrance = entrance
            VipTrackInfo.subEntrance = ""
            if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
            }
            Router.build(
                when (vipType) {
                    2 -> "/app/vipBlueForever"
                    3 -> "/app/vipTwoYear"
                    4 -> "/app/vipNewUser"
                    else -> "/app/vip"
                }
            ).navigation(activity)
        } else {
            // One free use is consumed before recognition starts. The fragment's own ocrResultBean
            // is sent rather than the parameter, so the languages picked in the dialog are the
            // ones used.
            Config.decrementFreeTimes(ocrType)
            viewModel.ocr(this.ocrResultBean)
        }
    }

    override fun handleBackPressed(): Boolean {
        // Returning true in both branches means the fragment always consumes the back press. From
        // the camera, quitting needs confirmation and reports RESULT_OK with an empty
        // checkImageList.
        if (fromCamera) {
            val confirmDialog = ConfirmDialog2(
                requireBetterActivity(),
                R.string.space_der_quit
            )
            confirmDialog.show()
            confirmDialog.onConfirm = {
                requireBetterActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putParcelableArrayListExtra("checkImageList", arrayListOf())
                    })
                requireBetterActivity().finish()
            }
        } else {
            requireBetterActivity().finish()
        }
        return true
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        (binding as ClickableItemBinding).container1.isInvisible = isLoading
    }

    override fun onLangChanged(langType: RCLangType) {
        (binding as ClickableItemBinding).subtitleText.setText(langType.nameRes)
    }

    override fun onOcrFinished() {
        viewModel.cancelOcr()
    }

    override fun onViewClick(view: View) {
        // The back image is checked first, so leaving stays possible while loading. If OCR is
        // running, the user must confirm, and the job is cancelled before going back.
        if (view == (binding as ClickableItemBinding).imageView) {
            if (viewModel.loading.value == true) {
                val confirmDialog = ConfirmDialog2(
                    requireBetterActivity(),
                    R.string.dialog_quit_tip
                )
                confirmDialog.show()
                confirmDialog.onConfirm = {
                    viewModel.cancelOcr()
                    SensorsHelper.trackClick(
                        title = "识别内容确认",
                        name = "返回"
                    )
                    goBack()
                }
            } else {
                SensorsHelper.trackClick(
                    title = "识别内容确认",
                    name = "返回"
                )
                goBack()
            }
            return
        }
        // Any other click during recognition only shows a toast, so languages can't change
        // mid-request.
        if (viewModel.loading.value == true) {
            toast.show(R.string.ocr_processing)
            return
        }
        if (view == (binding as ClickableItemBinding).container) {
            TransSelectLangDialog().apply {
                // Inside apply, this is the dialog, so the fragment is reached through qualified
                // this. Only the source language is saved to preferences; the target language is
                // kept in ocrResultBean alone.
                onConfirm = { langCode, translateLang ->
                    (this@RCCropTranFragment.binding as ClickableItemBinding).subtitleText.setText(langCode.nameRes)
                    (this@RCCropTranFragment.binding as ClickableItemBinding).titleText.setText(translateLang.nameRes)
                    AppPreferences.langType = langCode
                    this@RCCropTranFragment.ocrResultBean.langType = langCode
                    this@RCCropTranFragment.ocrResultBean.translateLangType = translateLang
                }
            }.showIn(requireBetterActivity())
        }
    }

    /**
     * Both branches finish the activity; the camera branch first hands back an empty image list as
     * RESULT_OK.
     */
    private fun goBack() {
        if (fromCamera) {
            requireBetterActivity().setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putParcelableArrayListExtra("checkImageList", arrayListOf())
                })
            requireBetterActivity().finish()
        } else {
            requireBetterActivity().finish()
        }
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        fromCamera = args.getBoolean("fromCamera", false)
        // This requires dataList to hold at least one item once super has read the arguments; an
        // empty list throws here.
        ocrResultBean = dataList.firstOrNull()!!
    }
}
