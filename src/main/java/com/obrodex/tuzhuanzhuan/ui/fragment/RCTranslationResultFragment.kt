/*
 * Shows one OCR or translation record: the original text sits in an editable box with the
 * translation below it, and the source image grid, audio player or video player sits behind a
 * toggle. readArguments must run before initView, because it sets the lateinit bean and idList
 * that initView reads. initView observes the activity-scoped TranslationViewModel and then asks it
 * for a fresh copy of the record by id. Each record emission rebuilds the title, the language
 * pickers, the original text and the media. Picking a language writes the choice into both the
 * view model and the record, then calls translateContent, and the translated text comes back
 * through translateResultLive.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.utils.media.JZMediaIjk
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import cn.jzvd.JZUtils
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.KeyboardVisibilityListener
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.OcrTypeChecker
import com.obrodex.tuzhuanzhuan.PageRatioBinder
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TranslationInitRunnable
import com.obrodex.tuzhuanzhuan.TranslationResultBinding
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.ui.dialog.TranslateLanguageWheel
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/translationResult")
class RCTranslationResultFragment : BaseBindingFragment<TranslationResultBinding>() {
    /**
     * Ids handed to getRecordById and forwarded to the PDF preview route; this is an empty list
     * when the argument is absent.
     */
    lateinit var idList: ArrayList<String>
    /**
     * Makes the page-view event fire once per fragment instance, even though recordLiveData can
     * emit many times.
     */
    var resultLoaded = false
    @JvmField
    var canSaveImage = false
    @JvmField
    var showShare = false
    lateinit var toast: QuickToast
    var fromOcrResult = false

    lateinit var bean: RCOcrRecordBean
    var fromMainProcess = false

    val mTranslationViewModel: TranslationViewModel by activityViewModels()

    /**
     * The original text as of the latest translateContent call; it is updated even when the text
     * was empty and no translation was started.
     */
    @JvmField
    var lastContent = ""
    /**
     * The record under "paramOne" is required: the !! throws if it is missing, which keeps bean
     * set before initView reads it at its end.
     */
    override fun readArguments(args: Bundle) {
        val tempBean: RCOcrRecordBean? = args.getParcelable("paramOne")
        bean = tempBean!!
        idList = args.getStringArrayList("idList") ?: arrayListOf()

        fromOcrResult = args.getBoolean("fromOcrResult")
        fromMainProcess = args.getBoolean("fromMainProcess")
    }

    override fun getLayoutId() = R.layout.fragment_translation_result

    fun isLightStatusBar() = true

    /**
     * Jzvd gets the first chance to consume back. Otherwise the host finishes when the screen was
     * opened from an OCR result, or main is routed to without finishing. It always returns true,
     * so the default back handling never runs.
     */
    override fun handleBackPressed(): Boolean {
        if (Jzvd.backPress()) {
            return true
        }
        if (fromOcrResult) {
            getHostActivity().finish()
        } else {
            val activity = getHostActivity()
            Router.build("/app/main").navigation(activity)
        }
        return true
    }

    override fun onViewClick(view: View) {
        // Clicks are matched by view identity against the binding's views, and views not listed
        // here do nothing.
        val viewBinding = (binding as TranslationResultBinding)
        when (view) {
            viewBinding.btnCopyOriginal -> {
                val text = viewBinding.etOriginal.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    // Setting text on this clipboard manager replaces the clipboard content; empty
                    // text is skipped and shows no toast.
                    val clipboardManager = getHostActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    clipboardManager.text = text
                    toast.show(R.string.ocrResult_copyAlreadyToast)
                }
            }
            viewBinding.btnShareOriginFile -> {
                // The cast expects the shared view model to be a RecordViewModel; the callback
                // requests write-storage permission with the argument shareOriginFile passes to
                // it.
                val translateViewModel = mTranslationViewModel as RecordViewModel
                translateViewModel.shareOriginFile(bean) {
                    PermissionHelper.requestWriteStoragePermission(getHostActivity(), it)
                }
            }
            viewBinding.btnShareOriginalText -> {
                val text = viewBinding.etOriginal.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    // The shared .txt file takes the record name plus "_原文" (original text), for
                    // example "Scan1_原文.txt".
                    mTranslationViewModel.shareToPath(
                        bean.recordName + "_原文",
                        RCShareType.SYSTEM,
                        text,
                        ".txt"
                    )
                }
            }
            viewBinding.btnSaveImage -> {
                // The album save runs inside the callback passed to requestStorage, not directly.
                PermissionHelper.requestStorage(getHostActivity(), {
                    val translateViewModel = mTranslationViewModel as RecordViewModel
                    translateViewModel.saveCorpFile2Album(bean)
                })
            }
            // Unlike back, this always finishes the host after routing to main; the button is only
            // visible when fromMainProcess is set.
            viewBinding.ivHome -> {
                val activity = getHostActivity()
                Router.build("/app/main").navigation(activity)
                getHostActivity().finish()
            }
            viewBinding.btnCopyTranslation -> {
                val text = viewBinding.tvTranslation.text.toString()
                if (!TextUtils.isEmpty(text)) {
                    val clipboardManager = getHostActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    clipboardManager.text = text
                    toast.show(R.string.copySuccess)
                }
            }
            viewBinding.btnShareTranslation -> {
                val text = viewBinding.tvTranslation.text.toString()
                if (!TextUtils.isEmpty(text)) {

                    mTranslationViewModel.shareToPath(
                        bean.recordName + "_翻译结果",
                        RCShareType.SYSTEM,
                        text,
                        ".txt"
                    )
                }
            }
            viewBinding.tvOriginalLang -> {
                SensorsHelper.trackClick("翻译结果页", name = "原文语种")
                // The !! relies on the record observer having already set preTranslateType.
                // Auto-detect is offered only for the source language. Setting the LiveData also
                // refreshes the label through its observer.
                val translateType = mTranslationViewModel.preTranslateType.value!!
                val tranLangBottomSheetFragment = TranslateLanguageWheel(
                    selectedType = translateType,
                    includeAuto = true,
                    block = {
                        mTranslationViewModel.preTranslateType.value = it
                        bean.firstResult!!.tranLangType = it
                        translateContent()
                    }
                )
                tranLangBottomSheetFragment.showIn(getHostActivity())
            }
            viewBinding.tvTargetLang -> {
                SensorsHelper.trackClick("翻译结果页", name = "译文语种")
                // The target picker leaves out auto, so a concrete output language is always set
                // before translating.
                val translateType = mTranslationViewModel.postTranslateType.value!!
                val tranLangBottomSheetFragment = TranslateLanguageWheel(
                    selectedType = translateType,
                    includeAuto = false,
                    block = {
                        mTranslationViewModel.postTranslateType.value = it
                        bean.firstResult!!.translateLangType = it
                        translateContent()
                    }
                )
                tranLangBottomSheetFragment.showIn(getHostActivity())
            }

            viewBinding.imgEdit -> {
                // The dialog gets the same bean instance, so the block only has to re-read
                // bean.recordName to show the new name.
                RenameDialog(
                    context = getHostActivity(),
                    ocrRecordBean = bean,
                    recordViewModel = mTranslationViewModel,
                    block = {
                        viewBinding.tvTitle.text = bean.recordName
                    },
                ).show()
            }
            viewBinding.btnBack -> {
                handleBackPressed()
            }
        }
    }

    /**
     * Reads the text box at call time, so edits the user made are what gets translated. The
     * coroutine runs in viewModelScope, so it survives this view, and the result arrives through
     * translateResultLive rather than a return value. Empty text starts no request.
     */
    fun translateContent() {
        val text = (binding as TranslationResultBinding).etOriginal.text.toString()
        val viewModel = mTranslationViewModel
        val record = bean!!
        if (!TextUtils.isEmpty(text)) {
            viewModel.viewModelScope.launch {
                viewModel.translate(text, record)
            }
        }
        lastContent = text
    }

    override fun initView(dataBinding: TranslationResultBinding) {
        val viewBinding = dataBinding as TranslationResultBinding
        viewBinding.lifecycleOwner = viewLifecycleOwner
        toast = QuickToast(getHostActivity())
        viewBinding.setClickListener(this)
        observeViewModel(mTranslationViewModel)
        // This runs for every record emission, including the refreshed one requested by
        // getRecordById at the end of initView.
        observeLiveData(mTranslationViewModel.recordLiveData) {
            bean = it!!
            if (!resultLoaded) {
                resultLoaded = true
                SensorsHelper.trackView(
                    bean.ocrType.des + "结果页面"
                )
            }
            // Only camera translations and import types show the record name and allow renaming;
            // other types show a fixed title string.
            if (bean.ocrType == RCOcrType.CameraTranslate ||
                OcrTypeChecker.isImportType(bean.ocrType)
            ) {
                viewBinding.tvTitle.text = bean.recordName
                viewBinding.imgEdit.setVisibleOrGone(true)
            } else {
                viewBinding.tvTitle.setText(R.string.noteCorrection_resultWhileIsNotTitle)
                viewBinding.imgEdit.setVisibleOrGone(false)
            }
            // A language whose toString is empty falls back to AUTO for the source and ZH for the
            // target; otherwise the stored type is kept. The !! on the language fields throws if
            // they are null.
            mTranslationViewModel.preTranslateType.value =
                bean.firstResult!!.tranLangType!!.toString()
                    .let { if (it.isEmpty()) RCTranLangType.AUTO else bean.firstResult!!.tranLangType }
            mTranslationViewModel.postTranslateType.value =
                bean.firstResult!!.translateLangType!!.toString()
                    .let { if (it.isEmpty()) RCTranLangType.ZH else bean.firstResult!!.translateLangType }

            // 将内容显示在原文框中
            if (OcrTypeChecker.isImportType(bean.ocrType)) {
                // Import types load the text from the downloaded file in a callback. Other types
                // join each OCR block's textContent with no separator, so "Hello" and "World"
                // become "HelloWorld".
                mTranslationViewModel.getTextFromFile(bean.firstResult!!.downloadFile!!) {
                    viewBinding.etOriginal.setText(it)
                    // Posting to the root view defers the runnable until after the queued layout
                    // work, once the text is in place.
                    viewBinding.root.post(TranslationInitRunnable(this))
                }
            } else {
                StringBuilder().apply {
                    bean.ocrResult.forEach {
                        append(it.textContent)
                    }
                }.run {
                    viewBinding.etOriginal.setText(toString())
                    viewBinding.root.post(TranslationInitRunnable(this@RCTranslationResultFragment))
                }
            }
            if (bean.ocrType == RCOcrType.ImportAudio2Translate
                || bean.ocrType == RCOcrType.ImportAudio2Text
            ) {
                bean.firstResult?.apply {
                    if (originalFile.length > 0) {
                        // The saved playback position is cleared, so each record load starts the
                        // audio from the beginning; an empty path skips player setup.
                        JZUtils.clearSavedProgress(getHostActivity(), originalFile)
                        viewBinding.audioPlayer.setUp(
                            originalFile,
                            "",
                            0,
                            JZMediaIjk::class.java
                        )
                    }
                }
            } else if (bean.ocrType == RCOcrType.VideoVoice2Text
                || bean.ocrType == RCOcrType.VideoVoiceTranslate
            ) {
                bean.firstResult?.apply {
                    if (originalFile.length > 0) {
                        JZUtils.clearSavedProgress(getHostActivity(), originalFile)
                        // Glide loads the poster frame from the same video file that the player is
                        // given.
                        Glide.with(viewBinding.videoPlayer.posterImageView)
                            .load(originalFile).into(viewBinding.videoPlayer.posterImageView)
                        viewBinding.videoPlayer.setUp(
                            originalFile,
                            "",
                            0,
                            JZMediaIjk::class.java
                        )
                    }
                }
            } else {
                // 图片部分初始化
                if (viewBinding.recyclerView.adapter == null) {
                    // The adapter and decoration are created only on the first emission, so later
                    // emissions only replace items and no extra dividers are stacked. The grid
                    // uses 6 spans, and the divider color is 0.
                    viewBinding.recyclerView.layoutManager = GridLayoutManager(getHostActivity(), 6)
                    viewBinding.recyclerView.adapter = MultiTypeAdapter(previewVM)
                    viewBinding.recyclerView.addItemDecoration(
                        GridDividerItemDecoration2(
                            previewVM, resources.getDimensionPixelSize(R.dimen.margin_s), 0
                        ).apply {
                            setDividerColor(0)
                        })
                }
                previewVM.setItems(bean.ocrResult.map { it.displayImage })
            }

        }
        // The translation box is filled only from this LiveData, whichever path started the
        // translation.
        observeLiveData(mTranslationViewModel.translateResultLive) {
            viewBinding.tvTranslation.text = it
        }
        observeLiveData(mTranslationViewModel.preTranslateType) {
            viewBinding.tvOriginalLang.text = resources.getString(it.nameRes)
        }
        observeLiveData(mTranslationViewModel.postTranslateType) {
            viewBinding.tvTargetLang.text = resources.getString(it.nameRes)
        }

        // 保存成功操作
        observeLiveData(mTranslationViewModel.saveResultLive) {
            toast.show(R.string.hasSaveInAlbum)
        }
        // 分享OCR结果操作，按分享类型的枚举序号处理
        observeLiveData(mTranslationViewModel.shareBeanLive) {
            // Actions are chosen by the enum's ordinal position. Ordinal 6 opens the PDF preview
            // with the path, the lite record and the ids; ordinals 2, 4, 5 and 8 request write
            // permission with the path; ordinals not listed do nothing.
            when (it.type.ordinal) {
                0 -> {
                    AppUtils.shareImageToWeChat(getHostActivity(), it.path)
                }
                1 -> {
                    AppUtils.shareImageToQq(getHostActivity(), it.path)
                }
                2 -> {
                    PermissionHelper.requestWriteStoragePermission(getHostActivity(), it.path)
                }
                4 -> {
                    PermissionHelper.requestWriteStoragePermission(getHostActivity(), it.path)
                }
                5 -> {
                    PermissionHelper.requestWriteStoragePermission(getHostActivity(), it.path)
                }
                6 -> {
                    Router.buildWith("/app/pdfPreview")
                        .withString("paramOne", it.path)
                        .withParcelable("paramTwo", bean.asLite())
                        .withStringArrayList("listIds", idList)
                        .navigation(getHostActivity())
                }
                8 -> {
                    PermissionHelper.requestWriteStoragePermission(getHostActivity(), it.path)
                }
            }
        }

        // The keyboard listener is added 100 ms after initView on the activity's decor view, so it
        // must be removed in onDestroyView.
        lifecycleScope.launch {
            delay(100)
            getHostActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                mGlobalLayoutListener
            )
        }

        //使EditText是多行文本框，即内容是多行显示
        viewBinding.etOriginal.setHorizontallyScrolling(false)
        viewBinding.tvTranslation.setHorizontallyScrolling(false)

        // The home shortcut appears only when the screen was opened with fromMainProcess.
        viewBinding.ivHome.setVisibleOrGone(fromMainProcess)

        // 无论如何都获取最新的record
        mTranslationViewModel.getRecordById(bean.id, listIds = idList)

        // Sets the toggle labels and visibility by record type: the audio and video types hide the
        // image grid and the save-image button and show their player, and the remaining types show
        // the grid.
        if (bean!!.ocrType == RCOcrType.ImportAudio2Translate
            || bean!!.ocrType == RCOcrType.ImportAudio2Text
        ) {
            viewBinding.toggleButton.setLeftText(getString(R.string.words))
            viewBinding.toggleButton.setRightText(getString(R.string.origin_audio))
            viewBinding.btnSaveImage.setVisibleOrGone(false)
            viewBinding.recyclerView.setVisibleOrGone(false)
            viewBinding.audioPlayer.setVisibleOrGone(true)
        } else if (bean!!.ocrType == RCOcrType.VideoVoice2Text
            || bean!!.ocrType == RCOcrType.VideoVoiceTranslate
        ) {
            viewBinding.toggleButton.setLeftText(getString(R.string.words))
            viewBinding.toggleButton.setRightText(getString(R.string.origin_video))
            viewBinding.btnSaveImage.setVisibleOrGone(false)
            viewBinding.recyclerView.setVisibleOrGone(false)
            viewBinding.videoPlayer.setVisibleOrGone(true)
        } else {
            (binding as TranslationResultBinding).toggleButton.setVisibleOrGone(true)
            viewBinding.toggleButton.setLeftText(getString(R.string.words))
            viewBinding.toggleButton.setRightText(getString(R.string.origin_image))
            viewBinding.btnSaveImage.setVisibleOrGone(true)
            viewBinding.recyclerView.setVisibleOrGone(true)
        }

        // The left tab shows the text and the right tab shows the source media. Returning to text
        // clicks the play button of any playing player, which toggles it.
        viewBinding.toggleButton.tabChange = {
            val b = it == CustomToggleButton.Tab.LEFT
            viewBinding.rrContent.setVisibleOrGone(b)
            viewBinding.llOrigin.setVisibleOrGone(!b)
            if (b) {
                if (viewBinding.audioPlayer.isPlaying) {
                    viewBinding.audioPlayer.playButton
                        ?.performClick()
                }
                if (viewBinding.videoPlayer.isPlaying) {
                    viewBinding.videoPlayer.playButton
                        ?.performClick()
                }
            }
        }
    }

    /**
     * Being lazy, this yields one instance that is used for both adding and removing the layout
     * listener.
     */
    private val mGlobalLayoutListener by lazy {
        KeyboardVisibilityListener(
            this
        )
    }

    override fun onPause() {
        super.onPause()
        // Releasing every Jzvd player on pause stops playback when the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getHostActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            mGlobalLayoutListener
        )
    }

    /**
     * The adapter and the divider decoration share this binder; it is lazy, so it is created on
     * the first image-type record emission.
     */
    val previewVM by lazy { PageRatioBinder() }

}
