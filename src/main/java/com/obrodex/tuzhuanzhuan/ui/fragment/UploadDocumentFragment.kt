/*
 * Shows an upload screen whose title, subtitle and language labels depend on the ocrType read from
 * the "paramTwo" argument. The source and target languages live in a DocumentUploadViewModel
 * shared across the host activity. The picker dialogs and the swap action write its mutable
 * fields, and the observers set up in initView copy the chosen names back into the labels. upload
 * sends the two video types through a video picker and a VIP or free-use check before opening the
 * quick transform. Every other type opens the scan-file screen directly with the current
 * languages.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AppUtils
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.FragmentUploadDocumentBinding
import com.obrodex.tuzhuanzhuan.PreviewCallbacks
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.dialog.TranslateLanguageWheel

@Route(path = "/app/uploadDoc2Translate")
class UploadDocumentFragment : BaseBindingFragment<FragmentUploadDocumentBinding>() ,PreviewCallbacks{
    override fun initView(dataBinding: FragmentUploadDocumentBinding) {

        val label = AppUtils.getOcrTypeTitle(ocrType)
        SensorsHelper.trackView(title = label + "首页")
        // The layout's viewModel variable receives this fragment itself, not
        // DocumentUploadViewModel.
        dataBinding.setViewModel(this)

        val args = ocrType
        run {
            // Translation types show the source/target language pickers instead of the single origin label
            if (args == RCOcrType.ImportAudio2Translate || args == RCOcrType.DocumentsTranslate || args == RCOcrType.VideoVoiceTranslate) {
                dataBinding.tvOriginLang.setVisibleOrGone(false)
            } else {
                // In this branch only the single origin label stays visible; for example,
                // ImportAudio2Text shows tvOriginLang and hides the arrow and both picker labels.
                dataBinding.ivTrans.setVisibleOrGone(false)
                dataBinding.tvPostLang.setVisibleOrGone(false)
                dataBinding.tvPreLang.setVisibleOrGone(false)
                dataBinding.tvOriginLang.setVisibleOrGone(true)
            }
        }
        // Titles are chosen apart from the label visibility above, so ImportAudio2Translate gets
        // the audio strings here and also keeps the two pickers.
        if (args == RCOcrType.ImportAudio2Translate || args == RCOcrType.ImportAudio2Text) {
            dataBinding.tvTitle.setText(R.string.ocr_imported_text)
            dataBinding.tvSubtitle.setText(R.string.ocr_not_empty)
        } else if (args == RCOcrType.VideoVoice2Text || args == RCOcrType.VideoVoiceTranslate) {
            dataBinding.tvTitle.setText(R.string.video_import_text)
            dataBinding.tvSubtitle.setText(R.string.ocr_hd_clear)

        } else {
            dataBinding.tvTitle.setText(R.string.ocr_import_type_image)
            dataBinding.tvSubtitle.setText(R.string.photo_txt_ident)
        }

        // fromLang writes to both tvPreLang and tvOriginLang, so whichever one is visible shows
        // the current source language.
        observeLiveData(viewModel.fromLang) { type ->
            binding.tvPreLang.text = resources.getString(type.nameRes)
            binding.tvOriginLang.text = resources.getString(type.nameRes)
        }
        observeLiveData(viewModel.toLang) { type ->
            if (type != null) {
                binding.tvPostLang.text = resources.getString(type.nameRes)
            }
        }
    }

    override fun showPreLanguageDialog() {
        // fromLang must already hold a value, or the !! throws; the selection goes to
        // mutableFromLang, and the initView observer then updates the labels.
        TranslateLanguageWheel(viewModel.fromLang.value!!, false) { origin ->
            viewModel.mutableFromLang.value = origin
        }.showIn(getHostActivity())
    }

    override fun upload() {
        val args = ocrType
        if (args == RCOcrType.VideoVoice2Text || args == RCOcrType.VideoVoiceTranslate) {
            SensorsHelper.trackView(name = "选择文件-视频声音提字")
            RouterUtils.toSelectVideo(getHostActivity()) { videoPath ->
                run {
                    // VIP users also reach the else branch, so decrementFreeTimes runs for them
                    // too; the scan-file branch below has no such check.
                    if (!AppPreferences.userInfo.isVip() && !Config.isFreeAvailable(ocrType)) {
                        // Not a VIP and no free uses left: open the VIP page
                        val activity = getHostActivity()
                        val entrance = AppUtils.getOcrTypeTitle(ocrType)
                        // These are written into the shared VipTrackInfo before navigating;
                        // trackCashier fires only when the computed title is non-empty.
                        VipTrackInfo.entrance = entrance
                        VipTrackInfo.subEntrance = ""
                        if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                            SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
                        }
                        Router.build("/app/vip").navigation(activity)
                    } else {
                        Config.decrementFreeTimes(ocrType)
                        RouterUtils.openQuickTransform(
                            getHostActivity(),
                            ocrType,
                            videoPath,
                            "",
                            viewModel.fromLang.value,
                            viewModel.toLang.value
                        )
                    }
                }
            }
        } else {
            RouterUtils.openScanFile(
                getHostActivity(),
                ocrType,
                viewModel.fromLang.value,
                viewModel.toLang.value
            )
        }
    }

    fun getTopOffset(): Int {
        return -1
    }

    override fun shouldShowTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_documents_to_translate
    }

    /**
     * Scoped to the host activity, so this fragment and any other user of the same activity share
     * one DocumentUploadViewModel.
     */
    val viewModel by activityViewModels<DocumentUploadViewModel>()

    val ocrType: RCOcrType by lazy {
        // Read once on first access; the cast throws if the argument is missing or is not an
        // RCOcrType.
        arguments?.getSerializable("paramTwo") as RCOcrType
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun showPostLanguageDialog() {

        TranslateLanguageWheel(viewModel.toLang.value!!, false) { origin ->
            viewModel.mutableToLang.value = origin
        }.showIn(getHostActivity())
    }


    override fun swapLanguage() {
        // The old source is saved first, then both fields are swapped; both must be non-null, and
        // each write triggers the label observers.
        val trans = viewModel.fromLang.value;
        viewModel.mutableFromLang.value = viewModel.toLang.value!!;
        viewModel.mutableToLang.value = trans!!;
    }

    override fun onBack() {
        // Finishes the whole host activity rather than only leaving this fragment.
        getHostActivity().finish()
    }


}
