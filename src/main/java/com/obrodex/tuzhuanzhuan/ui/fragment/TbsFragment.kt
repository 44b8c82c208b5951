/*
 * Shows the result of a conversion record. Documents are rendered in an embedded TbsReaderView,
 * OCR image results are paged in a ViewPager, and audio or video transcripts appear as text beside
 * a player for the source file. The record arrives through the "paramOne" argument and is replaced
 * whenever the activity-scoped OfficePreviewViewModel emits one; loadOrigin and
 * loadTbsAndPreViewFile then rebuild both sides of the screen. A left/right toggle switches
 * between converted output and original input, and the copy, edit, translate, share, open and
 * rename actions all read the current record. When the reader cannot load or rejects the format, a
 * fallback panel offers opening the file in another app.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.utils.media.JZMediaIjk
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.FileOpener
import com.obrodex.tuzhuanzhuan.GlobalLayoutListener
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.OcrResultPage
import com.obrodex.tuzhuanzhuan.PageRatioBinder
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TbsFragmentBinding
import com.obrodex.tuzhuanzhuan.TbsManager
import com.obrodex.tuzhuanzhuan.PagerAdapter
import com.obrodex.tuzhuanzhuan.onPageSelected
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.dialog.EditWordDialog
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文档预览
 */
@Route(path = "/app/officePreview")
class TbsFragment() : BaseBindingFragment<ViewDataBinding>() {
    /**
     * Current record, set from arguments and then overwritten by each record emission and by the
     * rename callback, so click handlers read the latest one.
     */
    private var record: RCOcrRecordBean? = null
    /**
     * Created in initView; openTbsReader and the component load callback use it, so they must not
     * run before initView.
     */
    lateinit var toast: QuickToast
    /**
     * Scoped to the host activity, so its record, loading state and text streams are shared with
     * anything else in that activity using the same view model.
     */
    val sharedViewModel: OfficePreviewViewModel by activityViewModels()
    private var hasPendingLoad = false
    private var currentText: String = ""
    private val previewVm by lazy { PageRatioBinder() }
    /**
     * Built on first use and attached to the activity's decor view in initView, 100 ms after
     * setup.
     */
    private val globalLayoutListener by lazy {
        GlobalLayoutListener(this)
    }

    /**
     * Fills the original side for the record's type. Image2Excel and Image2Word get one
     * OcrResultPage per OCR result, each given its result under "paramOne", and the page label
     * follows the pager; with three results, selecting position 1 formats 2 and 3 into
     * page_index_format. Audio and video types load the source file into the matching player.
     * Other types leave this side untouched, and nothing happens while record is null.
     */
    private fun loadOrigin() {
        if (record != null) {
            val dataBinding = binding as TbsFragmentBinding
            when (record!!.ocrType) {
                RCOcrType.Image2Excel, RCOcrType.Image2Word -> {
                    val pages = ArrayList<Fragment>()
                    record?.ocrResult?.forEach {
                        val fragment = OcrResultPage()
                        val args = Bundle()
                        args.putParcelable("paramOne", it)
                        fragment.arguments = args
                        pages.add(fragment)
                    }
                    dataBinding.vpPictures.adapter = PagerAdapter(childFragmentManager, pages)
                    dataBinding.vpPictures.onPageSelected { position ->
                        dataBinding.tvPageIndex.text =
                            getString(R.string.page_index_format, position + 1, pages.size)
                    }
                    // Sets the label for the first page directly instead of waiting for a
                    // selection event.
                    dataBinding.tvPageIndex.text =
                        getString(R.string.page_index_format, INITIAL_INDEX + 1, pages.size)
                }

                RCOcrType.ImportAudio2Text, RCOcrType.VideoVoice2Text -> {
                    val firstResult = record!!.firstResult
                    // Players are only given a source when the first result has a non-empty
                    // originalFile path.
                    if (firstResult != null && firstResult.originalFile.isNotEmpty()) {
                        if (record!!.ocrType == RCOcrType.ImportAudio2Text) {
                            // Imported audio uses the audio player; the only other type reaching
                            // here is VideoVoice2Text, which uses the video player.
                            dataBinding.audioPlayer.setUp(
                                firstResult.originalFile,
                                "",
                                0,
                                JZMediaIjk::class.java
                            )
                        } else {
                            // The poster is loaded by Glide from the same path as the video,
                            // before the player is set up.
                            Glide.with(dataBinding.videoPlayer.posterImageView)
                                .load(firstResult.originalFile)
                                .into(dataBinding.videoPlayer.posterImageView)
                            dataBinding.videoPlayer.setUp(
                                firstResult.originalFile,
                                "",
                                0,
                                JZMediaIjk::class.java
                            )
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Creates a fresh TbsReaderView inside tbsView and opens the first result's downloaded file. A
     * missing path shows a toast and goes back; a path whose file is absent on disk does nothing.
     * A rejected format or any exception while opening switches to showOpenByOtherPanel.
     */
    private fun openTbsReader() {
        record?.let { record ->
            val filePath: String? = record.firstResult?.downloadFile
            if (filePath == null) {
                toast.show(R.string.file_missing)
                betterActivity.onBackPressed()
                return
            }
            record.firstResult?.downloadFile?.let {
                val item = File(it)
                val file: File? = if (item.exists()) item else null
                if (file != null) {
                    val superFileView2 = (binding as TbsFragmentBinding).tbsView
                    if (!TextUtils.isEmpty(file.toString())) {
                        try {
                            // The reader is handed a temporary directory under external storage;
                            // it is created if absent before the bundle points tempPath at it.
                            val tbsReaderTemp =
                                Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"
                            val bsReaderTemp = File(tbsReaderTemp)
                            if (!bsReaderTemp.exists()) {
                                bsReaderTemp.mkdir()
                            }
                            val bundle = Bundle()
                            bundle.putString("filePath", file.toString())
                            bundle.putString(
                                "tempPath",
                                Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"
                            )

                            // This method runs again on every record emission and file update, so
                            // tbsView is cleared before a new reader view is added and stored as
                            // its readerView.
                            superFileView2.clear()
                            val readerView = TbsReaderView(superFileView2.context, superFileView2)
                            superFileView2.readerView = readerView
                            superFileView2.addView(
                                readerView, LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                                )
                            )
                            // file extension without the dot, or "" when there is none
                            val path = file.toString()
                            var format = ""
                            if (!TextUtils.isEmpty(path)) {
                                // Takes the text after the last dot: for
                                // "/sdcard/report.final.docx" the last dot is the one before
                                // "docx", so format becomes "docx".
                                val dotIndex = path.lastIndexOf('.')
                                if (dotIndex > -1) {
                                    format = path.substring(dotIndex + 1)
                                }
                            }
                            // preOpen is asked first with the extension; openFile is only called
                            // when it returns true, otherwise the fallback panel is shown.
                            val result: Boolean = readerView.preOpen(format, false)
                            if (result) {
                                superFileView2.readerView.openFile(bundle)
                            } else {
                                showOpenByOtherPanel()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showOpenByOtherPanel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires a non-null record. Audio and video types show extracted text instead of the reader,
     * once the first result has its downloaded file.
     */
    private fun loadTbsAndPreViewFile() {
        // Document types show the reader area and hide the text editing area, then load the reader
        // component asynchronously.
        if (record!!.ocrType != RCOcrType.ImportAudio2Text && record!!.ocrType != RCOcrType.VideoVoice2Text) {
            (binding as TbsFragmentBinding).tbsView.let {
                it.setVisibleOrGone(true)
            }
            (binding as TbsFragmentBinding).rrEdit.let {
                it.setVisibleOrGone(false)
            }
            // The loading indicator is hidden in both handled outcomes: -1 is treated as failure
            // and 100 as ready, and any other value changes nothing here.
            sharedViewModel.showLoading()
            TbsManager.load {
                if (it == -1) {
                    toast.show("组件加载失败")
                    showOpenByOtherPanel()
                    sharedViewModel.hideLoading()
                }
                if (it == 100) {
                    sharedViewModel.hideLoading()
                    // From this path the reader is only built once the component reports 100.
                    openTbsReader()
                }
            }
            // Button visibility is refreshed immediately, not when the component finishes loading.
            updateActionButtons(this.binding as TbsFragmentBinding)
        } else {
            (binding as TbsFragmentBinding).tbsView.let {
                it.setVisibleOrGone(false)
            }
            (binding as TbsFragmentBinding).rrEdit.let {
                it.setVisibleOrGone(true)
            }
            val vm = sharedViewModel
            // Without a downloaded file the text area is shown but not refilled.
            val file = record?.firstResult?.downloadFile ?: return
            // The text goes to currentText and the text view; the copy button later reads the text
            // view.
            vm.getTextFromFile(file) { txt ->
                currentText = txt
                (this@TbsFragment.binding as TbsFragmentBinding).text.text = txt
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing all Jzvd players stops audio and video once the fragment leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Copies whatever the transcript text view shows; an empty view copies nothing and
            // shows no toast.
            R.id.button_copy -> {
                val content: String = (binding as TbsFragmentBinding).text.text.toString()
                if (!TextUtils.isEmpty(content)) {
                    // Gets a handle to the clipboard service.
                    val clipboard: ClipboardManager =
                        AppUtils.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Creates a new text clip to put on the clipboard
                    val clip: ClipData = ClipData.newPlainText("simple text", content)
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip)
                    AppUtils.showToastMessage(
                        AppUtils.context.getString(R.string.copy_success)
                    )
                }
            }

            R.id.button_edit -> {
                // Here record is the first result, not the whole record; the branch does nothing
                // when there is none.
                val record = record?.firstResult ?: return
                SensorsHelper.instance.trackClick(
                    "图片转word结果页",
                    name = "编辑"
                )
                val confirmDialog2 = ConfirmDialog2(
                    betterActivity,
                    R.string.edit_word_tip,
                    R.string.edit_continue,
                    R.string.think_again
                )
                // This button only tracks the click and closes the dialog.
                confirmDialog2.onConfirm = {
                    SensorsHelper.instance.trackClick(
                        "图片转word结果页",
                        name = "再想想",
                        module = "编辑提示弹窗"
                    )
                    confirmDialog2.dismiss()
                }
                // Opens the word editor only when the result has text and a downloaded file,
                // preferring txtContentSmart over txtContentLine.
                confirmDialog2.onCancel = {
                    val content = record.txtContentSmart ?: record.txtContentLine
                    if (content != null) {
                        val file = record.downloadFile
                        if (file != null) {
                            SensorsHelper.instance.trackClick(
                                "图片转word结果页",
                                name = "继续",
                                module = "编辑提示弹窗"
                            )
                            val editWordDialog = EditWordDialog()
                            editWordDialog.arguments = Bundle().also {
                                it.putString("content", content)
                            }
                            // Edited text always goes into txtContentSmart and is saved through
                            // updateResult, so the next edit starts from it because smart text is
                            // preferred.
                            editWordDialog.callback = { s ->
                                record.txtContentSmart = s
                                sharedViewModel.updateResult(record, null)
                            }
                            editWordDialog.show(childFragmentManager, "edit_word")
                        }
                    }
                }
                confirmDialog2.show()
            }

            R.id.avatar_host -> handleBackPressed()
            R.id.button_translate -> {
                val activity = betterActivity
                // Assumes record is set; the translation screen receives the whole record and an
                // empty id list.
                val recordBean = record!!
                Router.build("/app/translationResult")
                    .withParcelable("paramOne", recordBean)
                    .withBoolean("fromOcrResult", true)
                    .withBoolean("fromMainProcess", false)
                    .withStringArrayList("idList", ArrayList())
                    .navigation(activity)
            }

            R.id.share -> {
                val recordBean = record ?: return
                val toggleButton = (binding as TbsFragmentBinding).toggleButton
                // The right tab shows the original input. With it selected, Image2Word still
                // shares the file produced by the view model while other types share originalFile
                // directly; with the toggle hidden or on the left, the view model's file is
                // shared.
                if (AppUtils.isViewVisible(toggleButton) &&
                    (binding as TbsFragmentBinding).toggleButton.currentTab == CustomToggleButton.Tab.RIGHT
                ) {
                    when (recordBean.ocrType) {
                        RCOcrType.Image2Word -> {
                            // shareFile calls back with a path, and the share sheet opens for that
                            // file after the click is tracked.
                            sharedViewModel.shareFile(recordBean) { path ->
                                SensorsHelper.instance.trackClick("图片转word结果页", name = "分享")
                                app.util.AppUtils.shareFile(betterActivity, File(path), getString(R.string.share))
                            }
                        }

                        else -> {
                            val s = recordBean.firstResult
                            if (s != null) {
                                app.util.AppUtils.shareFile(betterActivity, File(s.originalFile), getString(R.string.share))
                            }
                        }
                    }
                } else {
                    sharedViewModel.shareFile(recordBean) { path ->
                        SensorsHelper.instance.trackClick("图片转word结果页", name = "分享")
                        app.util.AppUtils.shareFile(betterActivity, File(path), getString(R.string.share))
                    }
                }
            }

            R.id.cancel_host -> {
                val activity = betterActivity
                // Navigates to the main route without finishing this activity.
                Router.build("/app/main").navigation(activity)
            }

            R.id.alpha_host -> {
                val activity: Activity = betterActivity
                val recordBean = record ?: return
                // A missing result or path returns silently; an exception from openFile is
                // reported as no app able to open the file.
                try {
                    val fileResultBean = recordBean.firstResult ?: return
                    val originFilePath = fileResultBean.downloadFile ?: return
                    FileUtils.instance.openFile(activity, File(originFilePath))
                } catch (e: Exception) {
                    AppUtils.showToastMessage(activity.getString(R.string.no_app_to_open_file))
                }
            }

            R.id.record_name_host -> {
                val recordBean = record ?: return
                // The block copies the bean's name into the label and stores the same bean back as
                // record.
                val rC = RenameDialog(betterActivity, recordBean, sharedViewModel, block = {
                    (binding as TbsFragmentBinding).recordName.text = recordBean.recordName
                    record = recordBean
                })
                rC.showWithFocus()
            }
        }
    }

    /**
     * Buttons follow the first result's ocrType, not the record's: edit only for Image2Word with
     * line or smart text, copy and translate only for audio and video transcripts. Nothing changes
     * when the record or its first result is null. For the four toggle types, tabChange in
     * initView later overrides copy and translate by tab.
     */
    fun updateActionButtons(dataBinding: TbsFragmentBinding) {
        record?.let { record ->
            val firstResult = record.firstResult
            if (firstResult != null) {
                dataBinding.btnEdit.setVisibleOrGone(firstResult.ocrType == RCOcrType.Image2Word && (!TextUtils.isEmpty(
                        firstResult.txtContentLine
                    ) || !TextUtils.isEmpty(firstResult.txtContentSmart))
                )
                dataBinding.btnTranslate.setVisibleOrGone(firstResult.ocrType == RCOcrType.ImportAudio2Text || firstResult.ocrType == RCOcrType.VideoVoice2Text
                )
                dataBinding.btnCopy.setVisibleOrGone(firstResult.ocrType == RCOcrType.ImportAudio2Text || firstResult.ocrType == RCOcrType.VideoVoice2Text
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_office_preview
    }


    override fun readArguments(args: Bundle) {
        // The record may be null here, in which case initView only registers the observers.
        record = args.getParcelable("paramOne")
        args.getBoolean("paramTwo")
    }

    override fun handleBackPressed(): Boolean {
        // When Jzvd.backPress handles back nothing else happens; otherwise the activity finishes
        // and the main route opens, and back is always reported as handled.
        if (Jzvd.backPress()) {
            return true
        }
        betterActivity.finish()
        val activity = betterActivity
        Router.build("/app/main").navigation(activity)
        return true
    }

    /**
     * The file name is taken from firstResult's downloadFile, and is left unset when that path
     * is missing.
     */
    private fun showOpenByOtherPanel() {
        // Swaps the reader for the open-in-another-app panel; with a null record nothing changes.
        val dataBinding = binding as TbsFragmentBinding
        record?.let { record ->
            dataBinding.viewOpenByOther.let {
                it.setVisibleOrGone(true)
            }
            dataBinding.tbsView.let { it.setVisibleOrGone(false) }
            // No support
            record.firstResult?.downloadFile?.let { path ->
                dataBinding.fileName.text = FileUtils.instance.getFileNameFromPath(path)
            }
            /**
             * Spreadsheet outputs get the Excel icon, Pdf2PPT the PPT icon, Pdf2Txt the text icon,
             * conversions to PDF the PDF icon, and every other type the Word icon.
             */
            val icon: Int = when (record.ocrType) {
                RCOcrType.Image2Excel -> R.mipmap.ic_excel
                RCOcrType.Pdf2PPT -> R.mipmap.ic_ppt
                RCOcrType.Pdf2Excel -> R.mipmap.ic_excel
                RCOcrType.Pdf2Txt -> R.mipmap.ic_txt
                RCOcrType.Word2Pdf, RCOcrType.Ppt2Pdf, RCOcrType.Excel2Pdf -> R.mipmap.ic_pdf
                else -> R.mipmap.ic_word
            }
            dataBinding.fileIcon.setImageResource(icon)
        }
    }

    /**
     * The click listener and toast are set before any observer can open the reader. Both record
     * streams run the same refresh, and the text stream delivers new downloaded paths. The
     * type-specific layout below uses only the argument record, so it is built once even if later
     * emissions change the record.
     */
    override fun initView(binding: ViewDataBinding) {
        val dataBinding = binding as TbsFragmentBinding
        dataBinding.setClickListener(this)
        toast = QuickToast(betterActivity)
        sharedViewModel.let { vm ->
            observeViewModel(vm)
            // Each emission replaces record, then refreshes buttons, the original side and the
            // preview, in that order.
            observeLiveData(vm.recordLiveData) {
                record = it
                updateActionButtons(dataBinding)
                loadOrigin()
                loadTbsAndPreViewFile()
            }
            observeLiveData(sharedViewModel.recordResultLive) {
                record = it
                updateActionButtons(dataBinding)
                loadOrigin()
                loadTbsAndPreViewFile()
            }
            // Each value is treated as a new downloaded file path for the first result.
            observeLiveData(vm.text) {
                processUpdateFileInternal(it)
            }
        }
        record?.let { record ->
            SensorsHelper.instance.trackView(
                title = "转换结果-" + record.ocrType.des
            )
            dataBinding.recordName.text = record.recordName
            /**
             * The four types with an original side get the toggle, labels and matching original
             * view; Image2Excel is the only type reaching the inner else branch.
             */
            when (record.ocrType) {
                RCOcrType.Image2Excel, RCOcrType.Image2Word,
                RCOcrType.ImportAudio2Text, RCOcrType.VideoVoice2Text -> {
                    (binding as TbsFragmentBinding).toggleButton.let {
                        it.setVisibleOrGone(true)
                    }
                    when (record.ocrType) {
                        RCOcrType.Image2Word -> {
                            (binding as TbsFragmentBinding).toggleButton.let {
                                it.setVisibleOrGone(true)
                            }
                            dataBinding.toggleButton.setLeftText(getString(R.string.file))
                            dataBinding.toggleButton.setRightText(getString(R.string.origin_image))
                            dataBinding.originImage.let {
                                it.setVisibleOrGone(true)
                            }
                            dataBinding.pageIndex.let {
                                it.setVisibleOrGone(true)
                            }
                        }

                        RCOcrType.ImportAudio2Text -> {
                            dataBinding.toggleButton.setLeftText(getString(R.string.words))
                            dataBinding.toggleButton.setRightText(getString(R.string.origin_audio))
                            dataBinding.audioPlayer.let {
                                it.setVisibleOrGone(true)
                            }
                        }

                        RCOcrType.VideoVoice2Text -> {
                            dataBinding.toggleButton.setLeftText(getString(R.string.words))
                            dataBinding.toggleButton.setRightText(getString(R.string.origin_video))
                            dataBinding.videoPlayer.let {
                                it.setVisibleOrGone(true)
                            }
                        }

                        else -> {
                            dataBinding.toggleButton.setLeftText(getString(R.string.excel))
                            dataBinding.toggleButton.setRightText(getString(R.string.origin_image))
                            dataBinding.originImage.let {
                                it.setVisibleOrGone(true)
                            }
                            dataBinding.pageIndex.let {
                                it.setVisibleOrGone(true)
                            }
                        }
                    }
                    // Left shows flLeft and right shows flRight; copy and translate are shown only
                    // on the left tab for any of these types, overriding updateActionButtons.
                    dataBinding.toggleButton.tabChange = {
                        val isLeft = it == CustomToggleButton.Tab.LEFT
                        dataBinding.flLeft.let { layout ->
                            layout.setVisibleOrGone(isLeft)
                        }
                        dataBinding.flRight.let { layout ->
                            layout.setVisibleOrGone(!isLeft)
                        }
                        dataBinding.btnCopy.setVisibleOrGone((binding as TbsFragmentBinding).toggleButton.currentTab == CustomToggleButton.Tab.LEFT
                        )
                        dataBinding.btnTranslate.setVisibleOrGone((binding as TbsFragmentBinding).toggleButton.currentTab == CustomToggleButton.Tab.LEFT
                        )
                        if (isLeft) {
                            // On moving to the left tab, a playing player has its own control
                            // clicked so playback hidden on the right does not keep running.
                            if (dataBinding.audioPlayer.isPlaying) {
                                dataBinding.audioPlayer.voiceAnimation?.performClick()
                            }
                            if (dataBinding.videoPlayer.isPlaying) {
                                dataBinding.videoPlayer.playButton?.performClick()
                            }
                        }
                    }
                }

                else -> {
                    (binding as TbsFragmentBinding).toggleButton.let {
                        it.setVisibleOrGone(false)
                    }
                }
            }
            /**
             * Only reached when an argument record exists.
             */
            sharedViewModel.loadData(record)
            lifecycleScope.launch {
                // The delayed attach runs on lifecycleScope, so it is cancelled if the fragment is
                // destroyed within 100 ms.
                delay(100)
                betterActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                    globalLayoutListener
                )
            }
        }

    }

    /**
     * Stores newFilePath as the first result's downloadFile, saves it, selects the left tab and
     * reopens the preview: the fallback panel when TbsManager is not ready, the reader otherwise.
     * Nothing happens without a record or first result.
     */
    private fun processUpdateFileInternal(newFilePath: String) {
        record?.let { record ->
            val ff = record.firstResult
            if (ff != null) {
                ff.downloadFile = newFilePath
                sharedViewModel.updateResult(ff, null)
                if (this.record != null) {
                    (binding as TbsFragmentBinding).toggleButton.selectTab(CustomToggleButton.Tab.LEFT)
                    (this.binding as TbsFragmentBinding).tbsView.clear()
                    if (!TbsManager.isReady) {
                        showOpenByOtherPanel()
                    } else {
                        openTbsReader()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The pager starts at position 0, so the first label shows page 1.
         */
        private const val INITIAL_INDEX = 0
    }
}
