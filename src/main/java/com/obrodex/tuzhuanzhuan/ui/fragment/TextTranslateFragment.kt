/*
 * Text translation screen that registers itself as the layout's ViewCallback, so taps in the
 * layout land on the override methods below. It shares TextTranslateViewModel with its activity
 * and observes the source language, target language and translated text to update the labels and
 * the result panel. Language changes are written through translateFromState and translateToState,
 * while the current values are read from translateFrom and translateTo. Translating is limited to
 * VIP users; other users are sent to the VIP cashier route. A result can be copied to the
 * clipboard or shared as a .txt file.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.text.ClipboardManager
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.NonEmptyTextWatcher
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TextTranslateBinding
import com.obrodex.tuzhuanzhuan.ViewCallback
import com.obrodex.tuzhuanzhuan.AppUtils.hideKeyboard
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ShareAction
import com.obrodex.tuzhuanzhuan.ui.dialog.TranslateLanguageWheel
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import javax.inject.Inject

@Route(path = "/app/textTranslate")
class TextTranslateFragment : BaseBindingFragment<TextTranslateBinding>(), ViewCallback {
    
    /**
     * Scoped to the hosting activity, so the chosen languages and the result outlive this
     * fragment's view and are shared with that activity.
     */
    private val viewModelLazy = activityViewModels<TextTranslateViewModel>()
    
    /**
     * The lazy value is resolved on first access, which must happen after the fragment is attached
     * to its activity.
     */
    private val mVm get() = viewModelLazy.value
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_text_translate
    }
    
    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }
    
    override fun shouldShowTitleBar(): Boolean = true
    
    override fun initView(dataBinding: TextTranslateBinding) {
        /*
        * 绑定页面初始化需要的变量
        * */
        dataBinding.fragment = this
        observeViewModel(mVm)
        mVm.run {
            observeLiveData(translateFrom) { type ->
                binding.tvFrom.text = resources.getString(type.nameRes)
            }
            observeLiveData(translateTo) { type ->
                binding.tvTo.text = resources.getString(type.nameRes)
            }
            // Each new result records a view event, shows the result panel, then fills it.
            observeLiveData(translatedText) { value ->
                SensorsHelper.trackView("文本翻译结果")
                
                dataBinding.rrResult.setVisibleOrGone(true)
                dataBinding.tvResult.text = value
            }
        }
        // Translate starts disabled; the watcher below is handed the whole binding to react as the
        // input changes.
        dataBinding.btnTranslate.isEnabled = false
        dataBinding.etOrigin.addTextChangedListener(NonEmptyTextWatcher(dataBinding))
    }
    
    @Inject
    lateinit var toast: QuickToast
    
    /**
     * Finishes the hosting activity, not just this fragment.
     */
    override fun onRefresh() {
        betterActivity.finish()
    }
    
    override fun onError() {
        // Swapping is refused for AUTO because only the source picker offers AUTO, so a swap would
        // make AUTO the target.
        if (mVm.translateFrom.value == RCTranLangType.AUTO) {
            toast.show(getString(R.string.auto_not_allowed_switch))
        } else {
            val from = mVm.translateFrom.value
            val to = mVm.translateTo.value
            /*
            * 交换翻译语言
            * */
            mVm.translateFromState.value = to!!
            mVm.translateToState.value = from!!
        }
    }
    
    /**
     * The source picker includes AUTO, and the picked value replaces the current source.
     */
    override fun showPreLanguageDialog() {
        betterActivity.run {
            TranslateLanguageWheel(
                selectedType = mVm.translateFrom.value!!,
                includeAuto = true
            ) {
                mVm.translateFromState.value = it
            }.showIn(this)
        }
    }
    
    override fun onFinish() {
        // Trimming means whitespace-only input counts as empty and shows the prompt.
        val originText = binding.etOrigin.text.toString().trim()
        if (TextUtils.isEmpty(originText)) {
            toast.show(getString(R.string.pls_input_text_to_be_translate))
            return
        }
        // The keyboard is hidden before either branch, so it also closes before navigating to the
        // cashier.
        hideKeyboard(betterActivity)
        if (AppPreferences.userInfo.isVip()) {
            mVm.translate(originText)
        } else {
            /*
            * 非会员记录入口并跳转收银台
            * */
            val activity: BetterBaseActivity = betterActivity
            val entrance = "文本翻译"
            // vipType is fixed at 1, so the when below falls to else and opens "/app/vip".
            val vipType = 1
            VipTrackInfo.entrance = entrance
            VipTrackInfo.subEntrance = ""
            // entrance was just set to a non-empty literal, so the cashier event is tracked on
            // each non-VIP attempt.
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
        }
    }
    
    /**
     * The target picker excludes AUTO, which keeps the swap in onError valid.
     */
    override fun showPostLanguageDialog() {
        betterActivity.run {
            TranslateLanguageWheel(
                selectedType = mVm.translateTo.value!!,
                includeAuto = false
            ) {
                mVm.translateToState.value = it
            }.showIn(this)
        }
    }
    
    /**
     * Clears the input; the attached watcher then sees empty text.
     */
    override fun onLoad() {
        binding.etOrigin.setText(null)
    }
    
    /**
     * Copies the shown result to the clipboard and does nothing when the result is empty.
     */
    override fun onHide() {
        val result = binding.tvResult.text.toString()
        if (!TextUtils.isEmpty(result)) {
            /*
            * 复制翻译结果
            * */
            val clipboard =
                betterActivity.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = result
            toast.show(R.string.copy_succeed)
        }
    }
    
    override fun shareResult() {
        // The share file name combines a string resource with a timestamp name. Whatever share
        // hands back is passed to ShareAction, which runs it from the activity.
        val result = binding.tvResult.text.toString().trim()
        if (!TextUtils.isEmpty(result)) {
            mVm.share(
                name = getString(
                    R.string.text_translate_result,
                    LocalHelper.buildTimestampName()
                ),
                content = result,
                fileType = ".txt"
            ) {
                ShareAction(
                    betterActivity,
                    it
                ).invoke()
            }
        }
    }
    
    companion object {
        private const val defaultIndex = 0
    }
}
