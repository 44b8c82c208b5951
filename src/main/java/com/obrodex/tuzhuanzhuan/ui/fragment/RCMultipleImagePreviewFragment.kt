/*
 * Shows a multi-page OCR record as a swipeable image pager, with share, re-crop, delete and
 * recognition actions that act on the page currently shown. readArguments supplies the record and
 * starting page, and initView reads the lateinit recordBean, so readArguments must run first.
 * initView asks RecordViewModel to load the record and refills the adapter whenever recordLiveData
 * emits. Recognition goes through the activity-scoped MultiplePreviewViewModel: progressData
 * drives a progress popup, and resultData both updates the adapter and opens the OCR result
 * screen. Event-bus messages keep the pager in step with edits and page changes made on other
 * screens.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.MultipleImagePreviewBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.TitleBarBuilder2
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.onPageSelected
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.view.OcrProgressPop
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 图片详情---多页
 */
@Route(path = "/app/MultipleImagePreview")
class RCMultipleImagePreviewFragment : BaseBindingFragment<MultipleImagePreviewBinding>() {

    /**
     * Scoped to the host activity, so its job, progress and result values are shared with any
     * other fragment of that activity that requests the same type.
     */
    private val multiplePreviewViewModel by activityViewModels<MultiplePreviewViewModel>()

    private lateinit var recordBean: RCOcrRecordBean
    /**
     * Page to show once the record has loaded; it stays 0 when the arguments carry no index.
     */
    private var pageIndex = DEFAULT_INDEX
    private val recordViewModel by activityViewModels<RecordViewModel>()

    /**
     * Built on first use. Its cancel callback cancels the running recognition job and pushes 100
     * into progressData, which the observer in initView then forwards back to the popup.
     */
    private val ocrProgressPop by lazy {
        OcrProgressPop(betterActivity) {
            multiplePreviewViewModel.job?.cancel("")
            multiplePreviewViewModel.progressData.value = 100
        }
    }
    private lateinit var adapter: ImagePageAdapter

    override fun getTitleBar(): ChainedCallback? {
        return TitleBarBuilder2(R.string.jingui_multiplePageScanning, null).build()
    }

    override fun getLayoutId() = R.layout.multiple_image_preview

    override fun onResume() {
        super.onResume()
        binding.imgVip.setVisibleOrGone(!AppPreferences.userInfo.isVip())
    }

    override fun onViewClick(view: View) {
        val binding = this.binding
        when (view) {
            binding.shareBtn -> {
                TrackConstants.pageName = "图片详情"
                SensorsHelper.trackClick("图片详情", name = "分享")
                // Shares only the page at the current pager position; the !! below throws if the
                // adapter has no bean there.
                val bean = adapter.getResultBean(binding.viewPager.currentItem)

                val list = ArrayList<String>()
                list.add(bean!!.id)

                Router.build("/app/share")
                        .withParcelable("paramOne", recordBean.asLite())
                        .withInt("paramTwo", 2)
                        .withStringArrayList("listIds", list)
                        .navigation(betterActivity)
            }
            binding.editBtn -> {
                SensorsHelper.trackClick("图片详情", name = "编辑")
                val bean = adapter.getResultBean(binding.viewPager.currentItem)
                if (bean != null) {
                    // A page that already has OCR output is re-cropped only after confirmation.
                    // Its task tag and both text fields are cleared and saved first, and cropImage
                    // runs inside updateResult's callback, so the cleared state is persisted
                    // before the crop screen opens.
                    if (bean.isHaveOcr) {
                        val dialog = ConfirmDialog2(betterActivity,
                                R.string.jingui_taskFinishedAndReCrop)
                        dialog.show()
                        dialog.onConfirm = {
                            bean.taskTag = ""
                            bean.txtContentLine = ""
                            bean.txtContentSmart = ""
                            recordViewModel.updateResult(bean) {
                                cropImage(bean)
                            }
                        }
                    } else {
                        cropImage(bean)
                    }
                }
            }
            binding.deleteBtn -> {
                SensorsHelper.trackClick("图片详情", name = "删除")
                // A lone remaining page gets its own warning text, because deleting it empties the
                // record.
                if (adapter.count == 1) {
                    showDeleteDialog(R.string.jingui_onePageDeleteTip)
                } else {
                    showDeleteDialog(R.string.jingui_deleteTips2)
                }
            }
            binding.ocrBtn -> {
                if (AppPreferences.userInfo.isVip()) {
                    SensorsHelper.trackClick("图片详情", name = "识别")
                    val bean = adapter.getResultBean(binding.viewPager.currentItem)!!
                    // An already recognised page is not scanned again. Progress jumps straight to
                    // 100, and either an error is posted when no line text exists or the stored
                    // bean goes to resultData, which opens the result screen.
                    if (bean.isHaveOcr) {
                        multiplePreviewViewModel.progressData.value = 100
                        if (bean.txtContentLine.isNullOrEmpty()) {
                            multiplePreviewViewModel.postErrorCode(R.string.jingui_notText)
                        } else {
                            multiplePreviewViewModel.resultData.value = bean
                        }
                    } else {
                        // Progress 1 shows the popup before the scan starts. The launched job is
                        // kept on the view model so the popup's cancel action can stop it.
                        multiplePreviewViewModel.progressData.value = 1
                        multiplePreviewViewModel.job =
                            multiplePreviewViewModel.viewModelScope.launch {
                                multiplePreviewViewModel.cameraScanLaunch(bean)
                            }
                    }
                } else {
                    // Users without VIP are routed to the VIP page instead of recognition.
                    StringConstants.second = ""
                    StringConstants.first = ""
                    if (!TextUtils.isEmpty(StringConstants.second)) {
                        SensorsHelper.trackCashier("页面收银台", StringConstants.second, StringConstants.third)
                    }
                    Router.buildPath("/app/vip").navigation(betterActivity)
                }
            }
        }
    }

    private fun showDeleteDialog(contentResId: Int) {
        val dialog = ConfirmDialog2(
                betterActivity, contentResId,
                confirm = R.string.jingui_deleteConfirm,
                cancel = R.string.jingui_cancel,
                confirmColor = resources.getColor(com.hd.trans.R.color.white))
        dialog.show()
        dialog.onConfirm = {
            val bean = adapter.getResultBean(binding.viewPager.currentItem)
            if (bean != null) {
                // Only after the deletion is saved does the adapter drop the bean at the current
                // position and the counter get recomputed as current position plus one over the
                // remaining count. When no pages remain, the main screen is opened.
                recordViewModel.deleteResult(arrayListOf(bean), recordBean) {
                    adapter.resultBeanList.removeAt(binding.viewPager.currentItem)
                    adapter.notifyDataSetChanged()
                    binding.pageText.text = "${binding.viewPager.currentItem + 1}/${adapter.count}"
                    if (adapter.count == 0) {
                        Router.build("/app/main").navigation(betterActivity)
                    }
                }
            }
        }
    }

    private fun cropImage(bean: RCOcrResultBean) {
        // Cropping needs the original image file; when it is missing, only a toast is shown.
        if (ConcatUtils.fileExists(bean.originalFile)) {
            Router.buildPath("/app/cropOne")
                    .withParcelable("result", bean)
                    .navigation(betterActivity)
        } else {
            AppUtils.toast.show(R.string.jingui_notOriginFile)
        }
    }

    override fun onBackClick() {
        SensorsHelper.trackClick("图片详情", name = "返回")
        super.onBackClick()
    }

    override fun initView(dataBinding: MultipleImagePreviewBinding) {
        adapter = ImagePageAdapter(betterActivity)
        binding.clickListener = this@RCMultipleImagePreviewFragment
        binding.viewPager.adapter = adapter
        // The adapter is still empty here, so the first counter uses the record's childSize. For
        // example, index 0 with childSize 5 shows "1/5", and later page changes use the adapter
        // count instead.
        binding.pageText.text = "${pageIndex + 1}/${recordBean.childSize}"
        binding.viewPager.onPageSelected {
            binding.pageText.text = "${it + 1}/${adapter.count}"
        }

        observeLiveData(recordViewModel.recordLiveData) {
            adapter.resultBeanList.clear()
            adapter.resultBeanList.addAll(it.ocrResult)
            adapter.notifyDataSetChanged()
            // Jumps without animation to the requested page. This runs on every recordLiveData
            // emission, so each reload returns the pager to the starting page rather than the page
            // last viewed.
            binding.viewPager.setCurrentItem(pageIndex, false)
        }

        observeViewModel(multiplePreviewViewModel)
        // Each result replaces its page in the adapter and opens the result screen for that single
        // result id, without going back to home.
        observeLiveData(multiplePreviewViewModel.resultData) {
            adapter.updateResult(it)
            RouterUtils.openOcrResult(betterActivity, recordBean, resultIds = arrayListOf(it.id), backToHome = false, ocrType = recordBean.ocrType)
        }
        observeLiveData(multiplePreviewViewModel.progressData) {
            ocrProgressPop.updateProgress(it)
        }
        recordViewModel.getRecordById(recordBean.id, true)

        // Edits saved on other screens replace the matching bean in the adapter, and page-change
        // events move the pager to the sent index.
        LiveEventBus.get("KEY_IMAGE_EDIT_UPDATE", RCEvent.UpdateImage::class.java).observeEvent(this) {
            adapter.updateResult(it.ocrResultBean)
        }
        LiveEventBus.get("KEY_IMAGE_PAGE_CHANGE", RCEvent.UpdateImagePage::class.java).observeEvent(this) {
            binding.viewPager.currentItem = it.index
        }
    }

    override fun readArguments(args: Bundle) {
        // The record argument is required; a missing one throws here, before initView can use it.
        recordBean = args.getParcelable("record")!!
        pageIndex = args.getInt("index", DEFAULT_INDEX)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
