/*
 * Shows a single picked image as a one-page preview where the user adds a text watermark or an
 * image sticker, then saves the result. The fragment loads or creates a record through the shared
 * view model, and record changes flow back through recordLiveData into the nested adapter
 * delegate, which sizes each page and draws the mask. The text watermark dialog and the ad-mask
 * removal write into record.pdfConfig and push it to the delegate through updateConfig, which
 * refreshes only the mask. Saving, sticker rendering and image loading run on the shared executor
 * behind a loading dialog. The record is deleted when the fragment is removed or the activity
 * finishes.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.watermark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.ActivityBinding
import com.obrodex.tuzhuanzhuan.BitmapLoadTask
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.ClearWatermarkListener
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.ExecutorHolder
import com.obrodex.tuzhuanzhuan.IdPhotoRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obrodex.tuzhuanzhuan.LoadingDialogHelper
import com.obrodex.tuzhuanzhuan.LoadingDialogManager
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.RotateScaleTouchHandler
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SaveStickerRunnable
import com.obrodex.tuzhuanzhuan.SaveWatermarkTask
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.Sticker
import com.obrodex.tuzhuanzhuan.StickerBindTask
import com.obrodex.tuzhuanzhuan.StickerFlipListener
import com.obrodex.tuzhuanzhuan.StickerIconDrawable
import com.obrodex.tuzhuanzhuan.StickerInitTask
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.WatermarkBaseFragment
import com.obrodex.tuzhuanzhuan.WatermarkFragmentBinding
import com.obrodex.tuzhuanzhuan.WatermarkOffsetListener
import com.obrodex.tuzhuanzhuan.data.FunctionType
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfWaterMarkSettingDialog
import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView
import com.obrodex.tuzhuanzhuan.ui.viewmodel.WatermarkViewModel
import kotlin.jvm.internal.Ref
import java.io.File

@Route(path = "/app/addwatermarkImagePreView")
class AddWatermarkImagePreViewFragment : WatermarkBaseFragment() {
    companion object {
        const val zeroIndex = 0
    }

    lateinit var path: String
    /**
     * Defaults to true when arguments exist but lack the key; it is false only when there are no
     * arguments at all.
     */
    private val backToHome by lazy {
        arguments?.getBoolean("backToHome", true) ?: false
    }
    /**
     * IDs passed to getRecordById on each reload; an empty list is used when the argument is
     * missing.
     */
    private val listIds by lazy {
        arguments?.getStringArrayList("idList") ?: arrayListOf()
    }
    /**
     * Only used for the title text; a missing argument falls back to ImageWatermarking.
     */
    private val ocrType by lazy {
        (arguments?.getSerializable("ocrType") ?: RCOcrType.ImageWatermarking) as RCOcrType
    }
    lateinit var liveUser: RCLiveUser
    lateinit var record: RCOcrRecordBean
    /**
     * Set after a successful return from request 200 so that the next record emission is also
     * persisted once through updateRecord.
     */
    var needRefresh = false

    /**
     * The Boolean passed to the callback only picks which page name is tracked; VIP users get the
     * ad mask removed at once, others are routed to the VIP page with the entrance taken from the
     * record's OCR type.
     */
    val pdfImageVm by lazy {
        PdfPageItemDelegate {
            if (liveUser.value.isVip()) {
                deleteWater()
            } else {
                if (it) {
                    TrackConstants.pageName = "PDF预览-移除角标"
                    SensorsHelper.trackView(title = TrackConstants.pageName)
                } else {
                    TrackConstants.pageName = "PDF预览-关闭角标"
                    SensorsHelper.trackView(title = TrackConstants.pageName)
                }
                val entrance = AppUtils.getOcrTypeTitle(record.ocrType)
                VipTrackInfo.entrance = entrance
                VipTrackInfo.subEntrance = ""
                // The cashier event is tracked only when the OCR type maps to a non-empty title.
                if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                    SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.extra)
                }
                Router.buildPath("/app/vip").navigation(betterActivity)
            }
        }
    }
    val viewModel: RCWatermarkImagePreViewModel by activityViewModels()
    private val manager by lazy {
        LinearLayoutManager(betterActivity)
    }
    /**
     * Created lazily so betterActivity is available; the callback keeps hasMask,
     * record.pdfConfig.mask and the delegate's config in step.
     */
    val pdfWaterMaskDialog by lazy {
        PdfWaterMarkSettingDialog(betterActivity, 1.0f) { mask, haveUpdateRecord, isRestore ->
            hasMask.value = mask != null
            val pdfConfig = record.pdfConfig.apply {
                this.mask = mask
            }
            // updateConfig triggers a payload refresh, so only the mask layer is redrawn and the
            // page image is not reloaded.
            pdfImageVm.updateConfig(pdfConfig)
            if (haveUpdateRecord) {
                val context: Context = betterActivity
                // Assumes the record has at least one OCR result; the first result's cropped file
                // is the base image.
                val bitmap = BitmapFactory.decodeFile(record.ocrResult[0].cropFile)
                val binding = pdfImageVm.binding
                val loadingDialogHelper = LoadingDialogHelper()
                // Holder for the written output path, filled by the runnable on the executor
                // thread.
                val updatePath = Ref.ObjectRef<String>()
                updatePath.element = ""
                loadingDialogHelper.show2(context)
                // The sticker layer is rendered in the background and the callback stores the new
                // file in pdfConfig.pdfPath, which later decides how the confirm button behaves.
                ExecutorHolder.instance.executor.execute(
                    SaveStickerRunnable(
                        binding,
                        bitmap,
                        updatePath,
                        { record.pdfConfig.pdfPath = it },
                        loadingDialogHelper
                    )
                )
            }
        }
    }

    override fun onStop() {
        // Checked here so a temporary stop, such as opening the album or the VIP page, keeps the
        // record; only leaving for good deletes it.
        if (isRemoving || betterActivity.isFinishing) {
            viewModel.delete(record)
        }
        super.onStop()
    }

    /**
     * Clears the ad flag locally first so the preview updates at once, then persists and replaces
     * the local record with the one returned by the view model.
     */
    private fun deleteWater() {
        record.pdfConfig.haveAdMask = false
        pdfImageVm.updateConfig(record.pdfConfig)
        viewModel.updateRecord(record) {
            record = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK triggers a reload; other results are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            needRefresh = true
            viewModel.getRecordById(record.id, true, listIds)
        }
    }

    override fun readArguments(args: Bundle) {
            // A record with an empty name is treated as new: an image-edit record is created from
            // the path instead of loading by ID.
            record = args.getParcelable<RCOcrRecordBean>("record") ?: RCOcrRecordBean()
            path = args.getString("path").toString()
            if (record.recordName != "") {
                viewModel.getRecordById(record.id, true, listIds)
            } else {
                viewModel.imageEdit(RCOcrType.ImageWatermarking, path, "")
            }
    }



    /**
     * Always returns true so the back press is consumed; leaving only happens through the dialog's
     * confirm action.
     */
    override fun handleBackPressed(): Boolean {
        ConfirmDialog2(
            betterActivity,
            R.string.确定不保存当前内容吗,
            com.hd.trans.R.string.cancel,
            R.string.狠心不保存
        ).apply {
            onConfirm = {
                if (backToHome)
                    Router.build("/app/main").navigation(betterActivity)
                else
                    betterActivity.finish()
            }
            onCancel = {

            }
        }.show()
        return true
    }

    override fun onDismiss() {
        betterActivity.onBackPressed()
    }

    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as WatermarkFragmentBinding
        SensorsHelper.trackView(name = AppUtils.getOcrTypeTitle(RCOcrType.ImageWatermarking) + "编辑页面")
        // Adjust-resize lets the layout shrink when the keyboard shows instead of being covered.
        betterActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dataBinding.setClickListener(this)

        // Observers are registered inside apply, so unqualified names here resolve against the
        // view model first.
        viewModel.apply {
            observeViewModel(this)

            // Switches the watermark button between its edit and add states; the same value picks
            // the dialog in onViewClick.
            observeLiveData(hasMask) {
                val viewBinding = binding as WatermarkFragmentBinding
                if (it) {
                    viewBinding.watermarkText.text = "修改水印"
                    viewBinding.watermarkIcon.setImageResource(R.drawable.ic_watermark_light)
                } else {
                    viewBinding.watermarkText.text = "文字水印"
                    viewBinding.watermarkIcon.setImageResource(R.drawable.ic_watermark_dark)
                }

            }

            observeLiveData(liveUser) {
                // Skipped while no page is bound; once the user is VIP, any remaining ad mask is
                // removed and persisted.
                if (record.ocrResult.isNotEmpty()) {
                    pdfImageVm.notifyDataSetChanged()
                    if (it.isVip() && record.pdfConfig.haveAdMask) {
                        deleteWater()
                    }
                }
            }

            // Every emission replaces the local record and rebinds the delegate with its config
            // and pages, so record is current before any click handler reads it.
            observeLiveData(recordLiveData) {
                record = it
                hasMask.value = it.pdfConfig.mask != null
                pdfImageVm.pdfConfig = record.pdfConfig
                pdfImageVm.setItems(record.ocrResult)
                if (needRefresh) {
                    needRefresh = false
                    updateRecord(record)
                }
            }

        }

        val viewBinding = binding as WatermarkFragmentBinding
        viewBinding.titleText.text = AppUtils.getOcrTypeTitle(ocrType)

        viewBinding.recyclerView.layoutManager = manager
        viewBinding.recyclerView.adapter = MultiTypeAdapter(pdfImageVm)
        // This manager replaces the one set above and turns off vertical scrolling, so the single
        // page stays at the height computed in onBind.
        viewBinding.recyclerView.layoutManager = object : LinearLayoutManager(contextWrapper) {
            override fun canScrollVertically(): Boolean = false
        }
    }

    /**
     * Uses the delegate's last bound item binding, so the page must have been bound before any of
     * these buttons are used.
     */
    override fun onViewClick(view: View) {
        val viewBinding = binding as WatermarkFragmentBinding
        when (view) {
            viewBinding.confirmButton -> {
                SensorsHelper.trackClick(title = "图片加水印", name = "完成")
                val context: Context = betterActivity
                val binding = pdfImageVm.binding
                // An empty pdfPath means no sticker render has been saved yet, so the original
                // crop is used as the base; otherwise the saved render is.
                val bitmap = if (record.pdfConfig.pdfPath == "")
                    BitmapFactory.decodeFile(record.ocrResult[0].cropFile)
                else
                    BitmapFactory.decodeFile(record.pdfConfig.pdfPath)
                // Three cases: nothing added and nothing saved shows a prompt; a saved render with
                // no new stickers opens the success screen directly; otherwise stickers are drawn
                // onto the bitmap and saved.
                if (binding.stickerView.stickerCount == 0 && record.pdfConfig.pdfPath == "") {
                    AppUtils.showToastMessage("请先添加水印")
                } else if (record.pdfConfig.pdfPath != "" && binding.stickerView.stickerCount == 0) {
                    val intent = Intent(context, EditImageSucceedActivity::class.java)
                    intent.putExtra("imagePath", record.pdfConfig.pdfPath)
                    intent.putExtra("functionType", FunctionType.ADD_IMAGE_WATERMARK)
                    context.startActivity(intent)
                } else {
                    // Posted to the sticker view so the setup runs on the UI thread before the
                    // background save task reads the view.
                    binding.stickerView.post(StickerInitTask(binding, bitmap))
                    val loadingDialogHelper = LoadingDialogHelper()
                    loadingDialogHelper.show2(context)
                    ExecutorHolder.instance.executor.execute(
                        SaveWatermarkTask(
                            binding,
                            bitmap,
                            record,
                            loadingDialogHelper,
                            context,
                        ))
                }
            }
            viewBinding.editWatermarkButton -> {
                // With a mask already present the clear dialog is offered; otherwise the setting
                // dialog receives the current mask, which may be null.
                if (hasMask.value == true) {
                    mClearWaterMarkDialog.show(betterActivity.supportFragmentManager, "clear_water_mark")
                    SensorsHelper.trackClick(title = "图片加水印", name = "修改水印")
                } else {
                    pdfWaterMaskDialog.setMask(record.pdfConfig.mask)
                    SensorsHelper.trackClick(title = "图片加水印", name = "文字水印")
                }

            }
            viewBinding.imageWatermarkButton -> {
                SensorsHelper.trackClick(title = "图片加水印", name = "图片水印")
                var imgpath = ""
                // maxCount is 1, so only the first returned photo is used.
                RouterUtils.selectPhotoList(betterActivity, maxCount = 1) { _a, _photos ->
                    AlbumHelper.exitWithResult(_a)
                    imgpath = _photos[0].toString()
                    if (imgpath != "") {
                        val binding = pdfImageVm.binding
                        val mActivity = betterActivity
                        try {
                            val list = arrayListOf(imgpath)
                            val filePath = Ref.ObjectRef<String>()
                            filePath.element = list[0]
                            // Before Android 11 the selected string is used directly as a file
                            // path; from Android 11 it is converted to a path first.
                            val uri = Uri.parse(list[0])
                            // Android 11 及以上需将 Uri 转换为文件路径
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                filePath.element = AppUtils.getPathFromUri(mActivity, uri, 0L).toString()
                            }
                            // The file is checked before loading, and any exception along the way
                            // ends in the same toast.
                            if (File(filePath.element).exists()) {
                                LoadingDialogManager.showLoading(mActivity)
                                // The loading dialog is shown here; BitmapLoadTask gets the path
                                // holder and the sticker binding to add the image in the
                                // background.
                                ExecutorHolder.instance.executor.execute(
                                    BitmapLoadTask(filePath, binding, mActivity)
                                )
                            } else {
                                AppUtils.showToastMessage("请选择正确的文件")
                            }
                        } catch (e: Exception) {
                            AppUtils.showToastMessage("请选择正确的文件")
                        }
                    } else {
                        AppUtils.showToastMessage("请选择正确图片")
                    }
                }
            }
            viewBinding.backButton -> {
                onDismiss()
            }

        }
    }

    /**
     * Adds nothing to WatermarkViewModel; it is a separate class so activityViewModels gives this
     * screen its own activity-scoped instance.
     */
    class RCWatermarkImagePreViewModel(
        localRepository: RecordRepository,
        ocrRepository: OcrService,
        idPhotoRepo: IdPhotoRepository,
    ) : WatermarkViewModel(localRepository, ocrRepository, idPhotoRepo) {

    }

    /**
     * Adapter delegate that binds each OCR result as one preview page; pdfConfig decides its
     * height and mask, and deleteWater is called with a Boolean flag.
     */
    class PdfPageItemDelegate(
        var pdfConfig: RCPdfConfig = RCPdfConfig(),
        val deleteWater: (Boolean) -> Unit,
    ) : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.add_watermark_image) {
        /**
         * Runs for the "updateMask" payload from updateConfig: it resizes the mask to the stored
         * preview size and reapplies the watermark without reloading the image.
         */
        override fun onBindPayloads(
            dataBinding: ViewDataBinding,
            data: Any,
            position: Int,
            count: Int,
            payloads: List<Any>,
        ) {
            dataBinding as ActivityBinding
            data as RCOcrResultBean
            context?.let { setupStickers(it) }
            binding = dataBinding
            dataBinding.mask.layoutParams.apply {
                height = AppPreferences.rpImageHeight
                dataBinding.mask.layoutParams.width = AppPreferences.rpImageWidth
            }
            // The mask view is hidden when the config has no mask, so clearing the mask also
            // clears the preview.
            AppUtils.setVisible(dataBinding.mask, pdfConfig.mask != null)
            pdfConfig.mask?.let {
                dataBinding.mask.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
            }

        }

        /**
         * Full bind: sets up sticker icons, posts sticker binding, computes page height from the
         * image or the configured page size, and loads the image.
         */
        override fun onBind(
            dataBinding: ViewDataBinding,
            data: Any,
            position: Int,
            count: Int,
        ) {
            dataBinding as ActivityBinding
            data as RCOcrResultBean
            binding = dataBinding
            context?.let { setupStickers(it) }
            dataBinding.stickerView.post(StickerBindTask(this, data))

            // Bounds are read once per file with inJustDecodeBounds, which reads the size without
            // loading pixels; a thrown exception falls back to 200 by 200.
            val size = imageSizeCache.getOrPut(data.cropFile) {
                try {
                    val option = BitmapFactory.Options()
                    option.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(data.cropFile, option)
                    Size(option.outWidth, option.outHeight)
                } catch (e: Exception) {
                    Size(200, 200)
                }
            }
            val layoutParams = dataBinding.container.layoutParams
            layoutParams.width = itemWidth
            // Auto keeps the image ratio: with itemWidth 1000 and a 3000 by 4000 image the height
            // is 1000 * 4000 / 3000 = 1333 after integer division.
            if (pdfConfig.size == RCPdfSize.Auto) {
                // 按原图比例排版
                layoutParams.height = itemWidth * size.height / size.width
            } else {
                // 按规定尺寸的横/竖方向排版
                if (pdfConfig.direction == RCPdfDirection.Horizontal) {
                    // For a size of 210 by 297 and itemWidth 1000, horizontal gives 1000 * 210 /
                    // 297 = 707 and vertical gives 1000 * 297 / 210 = 1414.
                    layoutParams.height = itemWidth * pdfConfig.size.width / pdfConfig.size.height
                } else if (pdfConfig.direction == RCPdfDirection.Vertical) {
                    layoutParams.height = itemWidth * pdfConfig.size.height / pdfConfig.size.width
                } else { // 未指定方向时按原图横竖决定
                    // Without a direction, a wider-than-tall image gets the horizontal ratio and
                    // any other image, squares included, the vertical one.
                    if (size.width > size.height) {
                        layoutParams.height = itemWidth * pdfConfig.size.width / pdfConfig.size.height
                    } else {
                        layoutParams.height = itemWidth * pdfConfig.size.height / pdfConfig.size.width
                    }
                }
            }
            dataBinding.container.layoutParams = layoutParams
            // Disk caching is kept but the memory cache is skipped, so rebinding reloads from
            // disk.
            Glide.with(dataBinding.imageView)
                .load(data.cropFile)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(dataBinding.imageView)
            // The listener receives size changes of the image view and works on this item's
            // binding.
            dataBinding.imageView.setOnsizechanged(WatermarkOffsetListener(dataBinding))

            pdfConfig.mask?.let {
                dataBinding.mask.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
            }

        }

        /**
         * Notifies every item with the "updateMask" payload, which routes each refresh to
         * onBindPayloads instead of a full rebind.
         */
        fun updateConfig(config: RCPdfConfig) {
            pdfConfig = config
            for (index in 0 until itemCount) {
                notifyItemChanged(index, "updateMask")
            }
        }
        // 默认手机屏宽 - 2 * 页边距
        val itemWidth = DimenUtils.screenWidth - AppUtils.context.resources.getDimensionPixelOffset(R.dimen.nor_18dp) * 2

        /**
         * Keyed by the crop file path, so each file's bounds are decoded at most once per
         * delegate.
         */
        val imageSizeCache = mutableMapOf<String, Size>()

        /**
         * Holds the binding of the most recently bound item; the fragment reads it, and reading it
         * before any bind throws UninitializedPropertyAccessException.
         */
        lateinit var binding: ActivityBinding
        data class Size(var width: Int, var height: Int)

        /**
         * Builds four corner icons, each given its own int slot and touch handler, then hides the
         * icons and locks the view; the listener callbacks all do nothing.
         */
        fun setupStickers(context: Context) {
            val drawableColor = 0
            val drawableFlip = 3
            val drawableScale1 = 1
            val drawableScale2 = 2

            val drawableFlip1 = ContextCompat.getDrawable(context, R.drawable.sticker_ic_info_outline_white_18dp)
                .let {
                    StickerIconDrawable(it, drawableColor)
                        .apply {
                            touchListener = StickerFlipListener()
                        }
                }
            val drawableScale1Image = ContextCompat.getDrawable(
                context,
                R.drawable.sticker_ic_flip_white_18dp
            )
                .let {
                    StickerIconDrawable(it, drawableFlip)
                        .apply {
                            touchListener = RotateScaleTouchHandler()
                        }
                }

            val drawableScale2Image = ContextCompat.getDrawable(
                context,
                R.drawable.sticker_ic_scale_white_18dp
            )
                .let {
                    StickerIconDrawable(it, drawableScale1)
                        .apply {
                            touchListener = RotateScaleTouchHandler()
                        }
                }

            val drawableScale3Image = ContextCompat.getDrawable(
                context,
                R.drawable.sticker_ic_scale_white_18dp
            )
                .let {
                    StickerIconDrawable(it, drawableScale2)
                        .apply {
                            touchListener = RotateScaleTouchHandler()
                        }
                }

            /**
             * Reads the binding, so it must run after binding has been assigned, as both bind
             * methods do.
             */
            val stickerView = binding.stickerView
            stickerView.icons = listOf(drawableFlip1, drawableScale1Image, drawableScale2Image, drawableScale3Image)
            stickerView.setDrawIcons(false)
            stickerView.locked = true
            stickerView.stickerListener = object : StickerView.OnStickerOperationListener {

                override fun onStickerTouchedDown(sticker: Sticker) {
                }

                override fun onStickerClicked(sticker: Sticker) {
                }

                override fun onStickerDeleted(sticker: Sticker) {
                }

                override fun onStickerDragFinished(sticker: Sticker) {
                }

                override fun onStickerZoomFinished(sticker: Sticker) {
                }

                override fun onStickerFlipped(sticker: Sticker) {
                }

                override fun onStickerDoubleTapped(sticker: Sticker) {
                }

                override fun onStickerAdded(sticker: Sticker) {
                }

            }
        }
    }

    /**
     * No value until the first record or dialog callback sets it; the edit button treats that the
     * same as false.
     */
    val hasMask = MutableLiveData<Boolean>()

    /**
     * Lazy, so the dialog and its listener, which holds this fragment, are created on the first
     * edit click with a mask present.
     */
    private val mClearWaterMarkDialog by lazy {
        ClearWaterMarkDialog().apply {
            listener = ClearWatermarkListener(this@AddWatermarkImagePreViewFragment)
        }
    }
    override fun getLayoutId() = R.layout.fragment_add_watermark_image_preview
}
