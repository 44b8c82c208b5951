/*
 * Runs the crop and confirm screen for one image and decides what happens to it once the user
 * confirms. readArguments fills ocrResultBean from the first dataList entry, or from a "result"
 * argument. initView then embeds an RCInnerCropOneFragment for that image and observes the
 * activity-scoped CropOneViewModel. onResult checks the ocr type, VIP status and free-use
 * allowance, then either opens the VIP page or starts a viewModel task or route. The viewModel's
 * loading3, record and ocrResult LiveData drive the inner fragment's scan state and the navigation
 * that follows. readArguments must run before initView, because initView reads the lateinit
 * ocrResultBean and resultPreset.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.CropOneBinding
import com.obrodex.tuzhuanzhuan.OcrResultListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.ImageCountConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import java.io.File

@Route(path = "/app/cropOne")
class CropOneFragment : RCBaseCropFragment<CropOneBinding>(), OcrResultListener {

    /**
     * Set in initView to ocrResultBean.isOcr && !resultPreset. It shows or hides the language
     * selector, is passed to the inner fragment, and sends onResult down the OCR path.
     */
    private var needOcr = false//是否扫描
    /**
     * When true, onResult skips the VIP gate entirely.
     */
    private var isExam = false
    lateinit var toast: QuickToast
    /**
     * Stays null when the first image's original file is missing. Every update to it uses ?. so
     * those updates are then skipped.
     */
    private var innerFragment: RCInnerCropOneFragment? = null

    /**
     * Scoped to the host activity, so any fragment of that activity using activityViewModels for
     * this class gets the same instance.
     */
    private val viewModel by activityViewModels<CropOneViewModel>()
    /**
     * True only when readArguments took the bean from the "result" argument because dataList was
     * empty. It suppresses OCR, usage tracking and the flag passed to saveResult.
     */
    private var resultPreset = false
    /**
     * Always the first dataList entry; the OCR and quick-transform branches of onResult send this
     * field rather than their parameter.
     */
    private lateinit var ocrResultBean: RCOcrResultBean
    /**
     * When true, leaving the screen returns RESULT_OK with an empty "checkImageList" to the
     * caller.
     */
    private var fromCamera = false
    /**
     * Holds the latest record emitted by viewModel.record and is handed back into viewModel.ocr on
     * the next recognition.
     */
    private var ocrRecordBean: RCOcrRecordBean? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_crop_one
    }

    /**
     * btnOcr finishes the screen here; if loading3 is true, it first asks for confirmation and
     * cancels the running task.
     */
    override fun onViewClick(view: View) {
        if (view == binding.btnOcr) {
            if (viewModel.loading3.value == true) {
                ConfirmDialog2(betterActivity, R.string.backUpNoTip).apply {
                    show()
                    onConfirm = {
                        viewModel.cancelLoading()
                        SensorsHelper.trackClick("识别内容确认", name = "返回")
                        finishWithResult()
                    }
                }
            } else {
                SensorsHelper.trackClick("识别内容确认", name = "返回")
                finishWithResult()
            }
            return
        }
        // Every other button is refused with a toast while a task is running.
        if (viewModel.loading3.value == true) {
            toast.show(R.string.processingOtherTask)
            return
        }
        when (view) {
            binding.llLang -> {
                SensorsHelper.trackClick(
                    "识别内容确认",
                    name = "语种选择"
                )
                mSelectLangDialog.showIn(betterActivity)
            }
        }
    }

    override fun getBackgroundColor(): Int {
        return getColorRes(com.hd.trans.R.color.white)
    }

    override fun initView(dataBinding: CropOneBinding) {
        SensorsHelper.trackView(title = AppUtils.getOcrTypeTitle(ocrType) + "编辑页面")
        observeViewModel(viewModel)
        // Mirrors the loading state onto the inner fragment: it blocks clicks, marks the crop view
        // as loading, runs or cancels the scan animation and disables the toolbar.
        observeLiveData(viewModel.loading3) {
            innerFragment?.apply {
                clickBlocked = it
                binding.cropImageView.loading = it
                binding.ocrScanView.setVisibleOrGone(it)
                if (it) {
                    binding.ocrScanView.startAnim()//启动动画
                } else {
                    binding.ocrScanView.scanAnimator?.cancel()
                }
                binding.toolbarLayout.isEnabled = !it
            }
        }
        observeLiveData(viewModel.record) {
            ocrRecordBean = it
            // Passes resultPreset and the original bean so the destination can tell a preset
            // result from a freshly processed one.
            navigateByRecord(this, resultPreset, record = it, oldResultBean = ocrResultBean)
            if (!resultPreset) {
                SensorsHelper.trackTask2("核心功能使用完成次数")
            }
        }
        observeLiveData(viewModel.ocrResult) {
            // Opens the enlarged photo page with the result, then finishes the host activity, so
            // this screen never resumes.
            ARouter.getInstance().build("/app/enlargedPhotoSetScale")
                .withParcelable("paramOne", it)
                .navigation(betterActivity)
            betterActivity.finish()
        }
        // Must be computed before the bundle below, which forwards it to the inner fragment.
        needOcr = ocrResultBean.isOcr && !resultPreset
        // Shadows the field and keeps the first entry only if its original file exists on disk;
        // otherwise no inner fragment is added.
        val ocrResultBean =
            dataList.firstOrNull()?.takeIf { File(it.originalFile).exists() }
        if (ocrResultBean != null) {
            val bundle = Bundle()
            bundle.putParcelable("result", ocrResultBean)
            bundle.putBoolean("needOcr", needOcr)
            val fragment = RCInnerCropOneFragment()
            fragment.arguments = bundle
            innerFragment = fragment
            childFragmentManager.commit {
                add(R.id.frame_layout, innerFragment!!)
            }
        }
        binding.let {
            it.clickListener = this
            it.tvLang.setText(langType.nameRes)
            it.llLang.setVisibleOrGone(needOcr)
        }
        if (!resultPreset) {
            SensorsHelper.trackTask2("上传图片")
        }
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        val result = args.getParcelable<RCOcrResultBean>("result")
        fromCamera = args.getBoolean("fromCamera", false)
        isExam = args.getBoolean("isExam", false)
        // Applies only when no list was passed in and a single "result" exists; that bean's
        // ocrType then replaces the inherited ocrType.
        if (dataList.isEmpty() and (result != null)) {
            dataList.add(result!!)
            ocrType = result.ocrType
            resultPreset = true
        }
        // Throws a NullPointerException if neither a list nor a "result" argument supplied an
        // entry.
        ocrResultBean = dataList.firstOrNull()!!
    }

    override fun onResult(ocrResultBean: RCOcrResultBean) {
        // These types, object recognition, image counting and pending OCR need processing that
        // goes through the VIP and free-use checks; everything else is saved directly in the else
        // branch.
        if (ocrResultBean.ocrType == RCOcrType.OldPhotoRepair
            || ocrResultBean.ocrType == RCOcrType.PaintBlackAndWhitePhoto
            || ocrResultBean.ocrType == RCOcrType.PhotoZoomPro
            || ocrResultBean.ocrType == RCOcrType.FuzzyFaceRepair
            || ocrResultBean.ocrType == RCOcrType.PicToPDF
            || ocrResultBean.isObjectRecognition || RCOcrType.isImageCount(ocrType) || needOcr) {

            // The VIP page opens only for a non-VIP, non-exam user with no free use left. A single
            // cached file in CameraWords mode bypasses it; for example, a non-VIP user with one
            // cached CameraWords file goes straight to processing.
            if (!AppPreferences.userInfo.isVip() && (!isSingleCachedFile() || ocrType != RCOcrType.CameraWords) && !Config.isFreeAvailable(
                    ocrType
                ) && !isExam
            ) {
                // Image-count pages label the cashier entrance with the model label, or "" when
                // there is none; other types use their title.
                val label =
                    if (ocrType == RCOcrType.ConstructionSiteCommonCount || ocrType == RCOcrType.ConstructionSiteCommonCount || ocrType == RCOcrType.ConstructionSiteCommonCount) {
                        ImageCountConfig.modelBean?.label ?: ""
                    } else {
                        AppUtils.getOcrTypeTitle(
                            ocrType
                        )
                    }
                VipTrackInfo.entrance = label
                VipTrackInfo.subEntrance = ""
                // The cashier view is tracked only when a label was found.
                if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                    SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
                }
                ARouter.getInstance().build("/app/vip").navigation(betterActivity)
            } else {
                // Runs before dispatch. The branch order matters: a PicToPDF bean with needOcr
                // true takes the OCR branch, not the PDF one.
                Config.decrementFreeTimes(ocrType)
                if (ocrResultBean.ocrType == RCOcrType.OldPhotoRepair
                    || ocrResultBean.ocrType == RCOcrType.PaintBlackAndWhitePhoto
                    || ocrResultBean.ocrType == RCOcrType.PhotoZoomPro
                    || ocrResultBean.ocrType == RCOcrType.FuzzyFaceRepair
                ) {
                    viewModel.oldPhotoRepair(ocrResultBean)
                } else if (RCOcrType.isImageCount(ocrResultBean.ocrType)) {
                    // Throws if ImageCountConfig.modelBean is null at this point.
                    viewModel.imageCount(ocrResultBean, modelBean = ImageCountConfig.modelBean!!)
                } else if (ocrResultBean.isObjectRecognition || needOcr) {
                    // Excel and Word conversion hand the single bean to the quick-transform route
                    // instead of running OCR here.
                    if (ocrType == RCOcrType.Image2Excel || ocrType == RCOcrType.Image2Word) {
                        ARouter.getInstance().build("/app/quickTransforme")
                            .withParcelableArrayList("ocrResultList", arrayListOf(this.ocrResultBean))
                            .navigation(betterActivity)
                    } else {
                        viewModel.ocr(this.ocrResultBean, ocrRecordBean)
                    }
                } else if (ocrResultBean.ocrType == RCOcrType.PicToPDF) {
                    viewModel.saveBitmap2Pdf(ocrResultBean) {
                        ARouter.getInstance().build("/app/pdfImagePreView")
                            .withParcelable("record", it)
                            .withBoolean("backToHome", true)
                            .withStringArrayList("idList", arrayListOf())
                            .navigation(betterActivity)
                    }
                }
            }
        } else {
            // No VIP check on this path; PicToPDF builds the PDF and everything else is saved,
            // with tracking enabled only for non-preset results.
            when (ocrType) {
                RCOcrType.PicToPDF -> viewModel.saveBitmap2Pdf(ocrResultBean) {
                    ARouter.getInstance().build("/app/pdfImagePreView")
                        .withParcelable("record", it)
                        .withBoolean("backToHome", true)
                        .withStringArrayList("idList", arrayListOf())
                        .navigation(betterActivity)
                }
                else -> viewModel.saveResult(ocrResultBean, !resultPreset)
            }
        }
    }

    /**
     * Always consumes the back press so that goBack decides whether to confirm or finish.
     */
    override fun handleBackPressed(): Boolean {
        goBack()
        return true
    }

    override fun onBackClick() {
        goBack()
    }

    /**
     * Makes the same cancel call that btnOcr's confirmation uses.
     */
    override fun onOcrFinished() {
        viewModel.cancelLoading()
    }

    override fun onLoadingChanged(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's layout space while it is hidden.
        binding.bottomBar.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    override fun onLangChanged(langType: RCLangType) {
        binding.tvLang.setText(langType.nameRes)
    }

    /**
     * Coming from the camera asks for confirmation, then returns the same empty result as
     * finishWithResult; otherwise it finishes immediately.
     */
    private fun goBack() {
        if (fromCamera) {
            ConfirmDialog2(betterActivity, R.string.backToCamera).apply {
                show()
                onConfirm = {
                    AppPreferences.isExampleNext = false
                    val intent = Intent()
                    intent.putParcelableArrayListExtra(
                        "checkImageList",
                        arrayListOf<Parcelable>()
                    )
                    betterActivity.setResult(Activity.RESULT_OK, intent)
                    betterActivity.finish()
                }
            }
        } else {
            betterActivity.finish()
        }
    }

    override fun updateVipState(saving: Boolean) {
        // Only when not saving and exactly one cached file is in play does the inner fragment loop
        // the "save.json" animation.
        if (!saving) {
            if (isSingleCachedFile()) {
                innerFragment?.apply {
                    binding.scanAnimation.setVisibleOrGone(true)
                    binding.scanAnimation.setAnimation("save.json")
                    binding.scanAnimation.repeatCount = LottieDrawable.INFINITE
                    binding.scanAnimation.playAnimation()
                }
            }
        }
    }

    /**
     * Same result as goBack's confirmed path, but with no dialog; the dialog is already handled by
     * onViewClick when needed.
     */
    private fun finishWithResult() {
        if (fromCamera) {
            AppPreferences.isExampleNext = false
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                "checkImageList",
                arrayListOf<Parcelable>()
            )
            betterActivity.setResult(Activity.RESULT_OK, intent)
            betterActivity.finish()
        } else {
            betterActivity.finish()
        }
    }

    companion object {
        const val NO_FLAG = 0
    }
}
