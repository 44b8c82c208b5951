package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AppUtils
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.FragmentUploadDocumentBinding
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.PathNavigator
import com.obrodex.tuzhuanzhuan.PayTrackInfo
import com.obrodex.tuzhuanzhuan.PreviewCallbacks
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.dialog.TranslateLanguageWheel

@Route(path = "/app/uploadDoc2Translate")
class UploadDocumentFragment : BaseBindingFragment<FragmentUploadDocumentBinding>() ,PreviewCallbacks{
    override fun initView(dataBinding: FragmentUploadDocumentBinding) {

        val label = AppUtils.getOcrTypeTitle(ocrType)
        SensorsHelper.trackView(screenNameStr = label + "首页")
        dataBinding.setClickListener(this)

        val args = ocrType
        run {
            // Translation types show the source/target language pickers instead of the single origin label
            if (args == RCOcrType.ImportAudio2Translate || args == RCOcrType.DocumentsTranslate || args == RCOcrType.VideoVoiceTranslate) {
                FragmentUtils.setVisible(dataBinding.tvOriginLang, false)
            } else {
                FragmentUtils.setVisible(dataBinding.ivTrans, false)
                FragmentUtils.setVisible(dataBinding.tvPostLang, false)
                FragmentUtils.setVisible(dataBinding.tvPreLang, false)
                FragmentUtils.setVisible(dataBinding.tvOriginLang, true)
            }
        }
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

        observeData(viewModel.preTranslateType) { type ->
            getBinding().tvPreLang.text = resources.getString(type.nameRes)
            getBinding().tvOriginLang.text = resources.getString(type.nameRes)
        }
        // The target language may be null, and the label then keeps its previous text.
        observeData(viewModel.postTranslateType) { type ->
            if (type != null) {
                getBinding().tvPostLang.text = resources.getString(type.nameRes)
            }
        }
    }

    override fun showPreLanguageDialog() {
        // Requires preTranslateType to be set before the dialog opens, otherwise !! throws.
        TranslateLanguageWheel(viewModel.preTranslateType.value!!, false) { origin ->
            viewModel.preLang.value = origin
        }.showIn(getHostActivity())
    }

    override fun upload() {
        val args = ocrType
        if (args == RCOcrType.VideoVoice2Text || args == RCOcrType.VideoVoiceTranslate) {
            SensorsHelper.trackView(elementName = "选择文件-视频声音提字")
            RouterUtils.toSelectVideo(getHostActivity()) { videoPath ->
                run {
                    // The quota is checked only after a video is picked, so users without quota
                    // still reach the picker.
                    if (!AppPreferences.userInfo.isVip && !Config.isFreeAvailable(ocrType)) {
                        // Not a VIP and no free uses left: open the VIP page
                        val activity = getHostActivity()
                        val entrance = AppUtils.getOcrTypeTitle(ocrType)
                        PayTrackInfo.entrance = entrance
                        // Cleared so a sub-entrance left from an earlier pay flow is not reported
                        // with this entrance.
                        PayTrackInfo.subEntrance = ""
                        // Skips tracking when the label for this type is empty.
                        if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                            SensorsHelper.trackPayPage("页面收银台", PayTrackInfo.entrance, PayTrackInfo.source)
                        }
                        PathNavigator.build("/app/vip").navigation(activity)
                    } else {
                        // Also runs for VIP users, because this branch covers both VIP and free
                        // use.
                        Config.decrementFreeTimes(ocrType)
                        RouterUtils.openQuickTransform(
                            getHostActivity(),
                            ocrType,
                            videoPath,
                            "",
                            viewModel.preTranslateType.value,
                            viewModel.postTranslateType.value
                        )
                    }
                }
            }
        } else {
            // Document and image types go straight to the scanner, and this method makes no
            // free-use check for them.
            RouterUtils.toScanFile(
                getHostActivity(),
                ocrType,
                viewModel.preTranslateType.value,
                viewModel.postTranslateType.value
            )
        }
    }

    override fun getTopOffset(): Int {
        return -1
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_document
    }

    /**
     * Scoped to the host activity, so language choices are shared with other fragments of that
     * activity and survive recreating this fragment.
     */
    val viewModel by activityViewModels<DocumentUploadViewModel>()

    val ocrType: RCOcrType by lazy {
        // Throws on first access if the "paramTwo" argument is missing or is not an RCOcrType, so
        // the fragment must be created with it.
        arguments?.getSerializable("paramTwo") as RCOcrType
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun showPostLanguageDialog() {

        // Requires postTranslateType to be set before the dialog opens, otherwise !! throws.
        TranslateLanguageWheel(viewModel.postTranslateType.value!!, false) { origin ->
            viewModel.postLang.value = origin
        }.showIn(getHostActivity())
    }


    override fun swapLanguage() {
        val trans = viewModel.preTranslateType.value;
        // The old pre value is read before preLang is written, so it still holds the original.
        // Both values must be non-null or !! throws.
        viewModel.preLang.value = viewModel.postTranslateType.value!!;
        viewModel.postLang.value = trans!!;
    }

    override fun onBack() {
        getHostActivity().finish()
    }


}
