/*
 * Shows a record's converted images as swipeable pages, with a page counter and the current page's
 * file size and format. Loading the record through recordViewModel fills the adapter, and a page
 * listener keeps the counter and file details in step as the user swipes. The save button asks for
 * storage permission first, then either hands the pages to the preview view model for saving or,
 * for non‑VIP users, records the paywall entrance and opens the VIP page. Bus events can replace
 * one page's result or move the pager to another page.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.PreviewBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ui.view.OcrProgressPop
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat

@Route(path = "/app/MultipleConvertPreview")
class MultipleConvertPreviewFragment : BaseBindingFragment<PreviewBinding>() {


    val recordViewModel by activityViewModels<RecordViewModel>()

    val multiplePreviewViewModel by activityViewModels<McMultiplePreviewViewModel>()

    /**
     * Built lazily, so the popup only exists once the first progress value is observed; cancelling
     * it writes 100 into the preview view model's indexLiveData.
     */
    private val ocrProgressPop by lazy { OcrProgressPop(betterActivity, cancel = { multiplePreviewViewModel.indexLiveData.value = 100 }) }

    private lateinit var recordBean: RCOcrRecordBean
    /**
     * Falls back to INITIAL_INDEX (0) when the arguments carry no "index". The same value picks
     * the first shown page and seeds the counter text.
     */
    private var initialPageIndex: Int = 0

    /**
     * Stays 0 until the first record emission has filled the size and format labels. Later
     * emissions skip that step and leave the labels to the page listener.
     */
    private var initLoadCount = 0

    override fun getLayoutId(): Int = R.layout.act_preview_common

    override fun readArguments(args: Bundle) {
        // The "record" argument is required: a missing entry fails on !!, and any other Parcelable
        // type fails the cast.
        recordBean = args.getParcelable<Parcelable>("record")!! as RCOcrRecordBean
        initialPageIndex = args.getInt("index", INITIAL_INDEX)
    }


    lateinit var adapter: ImagePageAdapter
    override fun initView(binding: PreviewBinding) {
        val viewBinding = binding

        adapter = ImagePageAdapter(betterActivity)



        observeViewModel(multiplePreviewViewModel)
        observeLiveData(recordViewModel.recordLiveData) {
            recordBean = it
            // Each emission swaps in the full result list and moves the pager back to
            // initialPageIndex, even if the user has already swiped elsewhere.
            adapter.resultBeanList.clear()
            adapter.resultBeanList.addAll(it.ocrResult)
            adapter.notifyDataSetChanged()
            binding.viewpager.setCurrentItem(initialPageIndex, false)
            if (initLoadCount == 0) {
                // Assumes ocrResult has an entry at the current pager position; an empty list
                // would fail here.
                var file = File(adapter.resultBeanList[binding.viewpager.currentItem].convertImgPath)
                viewBinding.tvFileSize.text = "文件大小：${formatFileSize(file)}"
                viewBinding.tvFormat.text = "文件格式：${adapter.resultBeanList[binding.viewpager.currentItem].convertimgType}"
                initLoadCount++
            }

        }


        observeLiveData(multiplePreviewViewModel.index) {

            ocrProgressPop.updateProgress(it)
        }


        recordViewModel.getRecordById(recordBean.id, true)

        binding.run {
            setEventListener(this@MultipleConvertPreviewFragment)
            viewpager.adapter = adapter
            // Several pages show the "n/total" counter and hide the title. A single page shows the
            // record name with an edit icon instead, and tapping that title opens the rename
            // dialog.
            if (recordBean.childSize != 1) {
                tvText.text = "${initialPageIndex + 1}/${recordBean.childSize}"
                viewBinding.tvMiddle.setVisibleOrGone(false)
            } else {
                tvText.setVisibleOrGone(false)
                viewBinding.tvMiddle.text = recordBean.recordName
                AppUtils.setRightDrawable(viewBinding.tvMiddle, R.drawable.ic_preview_edit)
            }

            AppUtils.setOnPageSelected(viewpager) {
                // The counter uses the adapter's count rather than childSize, so it follows
                // whatever list was loaded last.
                tvText.text = "${it + 1}/${adapter.count}"
                var file = File(adapter.resultBeanList[it].convertImgPath)
                viewBinding.tvFileSize.text = "文件大小：${formatFileSize(file)}"
                viewBinding.tvFormat.text = "文件格式：${adapter.resultBeanList[binding.viewpager.currentItem].convertimgType}"
            }
        }


        // An image‑edit event replaces just the matching result in the adapter.
        LiveEventBus.get("KEY_IMAGE_EDIT_UPDATE", RCEvent.UpdateImage::class.java).observeEvent(this) { updateImage ->
            adapter.updateResult(updateImage.ocrResultBean)
        }

        LiveEventBus.get("KEY_IMAGE_PAGE_CHANGE", RCEvent.UpdateImagePage::class.java).observeEvent(this) {
            binding.viewpager.currentItem = it.index
        }


    }

    override fun onViewClick(view: View) {

        when (view) {
            binding.ivBack -> {
                SensorsHelper.instance.trackClick("图片详情", "", "", "返回")
                onBackClick()

            }

            binding.tvMiddle -> {
                SensorsHelper.instance.trackClick("图片详情", "", "", "重命名")
                // After renaming, the callback rereads recordBean.recordName to refresh the title.
                RenameDialog(betterActivity, recordBean, recordViewModel) { binding.tvMiddle.text = recordBean.recordName }.show()
            }

            binding.tvSave -> {
                val resultBean = adapter.getResultBean(binding.viewpager.currentItem)
                // Only the current page's id goes into resultIds, and getResultBean must not
                // return null here.
                val resultIds = arrayListOf<String>().apply { add(resultBean!!.id) }
                PermissionHelper.requestStorage(betterActivity, {


                    if (AppPreferences.userInfo.isVip()) {
                        // Saving receives every page in the adapter, while the follow‑up
                        // getRecordById call receives only the current page's id.
                        multiplePreviewViewModel.saveOrigin2Album(adapter.resultBeanList, binding as PreviewBinding)
                        multiplePreviewViewModel.getRecordById(recordBean.id, false, resultIds)
                    } else {
                        // Entrance path of the paywall, joined with "-"
                        val paths = listOf("文件库", "图片详情")
                        val builder = StringBuilder()
                        for (path in paths) {
                            builder.append(path).append("-")
                        }
                        // The loop leaves a trailing "-", so "文件库-图片详情-" is trimmed by one
                        // character to "文件库-图片详情".
                        val entrance = builder.toString().substring(0, builder.length - 1)
                        VipTrackInfo.entrance = entrance
                        VipTrackInfo.subEntrance = ""
                        if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                            SensorsHelper.instance.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
                        }
                        Router.build("/app/vip").navigation(betterActivity)
                    }

                })

            }

            else -> {}
        }
    }

    companion object {

        const val INITIAL_INDEX = 0

        /**
         * The byte count comes from available() on a freshly opened stream. Values below 1024 are
         * shown in bytes; larger ones are divided by 1024, 1048576 or 1073741824 and given the
         * matching unit.
         */
        fun formatFileSize(file: File): String {

            val fileLength: Long = if (file.exists()) {
                FileInputStream(file).use { inputStream ->
                    inputStream.available().toLong()
                }
            } else {
                // A missing file is reported as 0 bytes and shown as "0B"; nothing is created
                // on disk.
                Log.e("获取文件大小", "文件不存在!")
                0L
            }

            var fileSizeString: String? = null
            // "#.00" always prints two decimals, so 512 bytes gives "512.00B". Any non‑zero size
            // is at least 1, so the integer part is never dropped.
            val df = DecimalFormat("#.00")
            fileSizeString = when {
                fileLength == 0L -> {
                    "0B"
                }
                fileLength < 1024L -> {
                    df.format(fileLength.toDouble()) + "B"
                }
                fileLength < 1048576L -> {
                    // Worked example: 1536 bytes is 1536 / 1024 = 1.5, which is shown as "1.50KB".
                    df.format(fileLength.toDouble() / 1024) + "KB"
                }
                fileLength < 1073741824L -> {
                    df.format(fileLength.toDouble() / 1048576) + "MB"
                }
                else -> {
                    df.format(fileLength.toDouble() / 1073741824) + "GB"
                }
            }
            return fileSizeString


        }
    }

}
