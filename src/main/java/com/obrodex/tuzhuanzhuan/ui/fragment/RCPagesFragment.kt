/*
 * Shows a row of document-type pages for camera OCR, lets the user pick one, and after photos are
 * taken crops them and sends the results to the crop screen. readArguments must run first: it
 * builds pagesList and maps the requested RCOcrType to pageIndex. initView then builds the
 * PageViewModel over those pages, marks the starting selection and sets the hint text and sample
 * image. Clicks move the selection, update pageIndex and the hint, and record a click event.
 * toNextPage reads pageIndex and the measured frame sizes to turn the on-screen crop frame into
 * relative corner points, crops camera photos on the IO dispatcher, and routes the results onward.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.PageViewModel
import com.obrodex.tuzhuanzhuan.PagesFragmentBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCPages
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RCPagesFragment : BaseBindingFragment<PagesFragmentBinding>() {
    /**
     * Filled in readArguments; being lateinit, it must be set before initView reads its size.
     */
    lateinit var pagesList: ArrayList<RCPages>
    /**
     * Position of the selected page, 0 to 5; shared by the click handler, the hint update and
     * toNextPage.
     */
    var pageIndex = 0
    lateinit var pagevm: PageViewModel
    lateinit var toast: QuickToast
    override fun getLayoutId(): Int = R.layout.fragment_pages
    fun getMenuId(): Int = 0
    override fun shouldShowTitleBar(): Boolean = false

    override fun initView(dataBinding: PagesFragmentBinding) {
        toast = QuickToast(requireContext())
        // The span count equals the page count, so every page sits side by side in one row.
        dataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), pagesList.size)
        pagevm = PageViewModel(pagesList.size)
        dataBinding.recyclerView.adapter = MultiTypeAdapter(pagevm)
        pagevm.setItems(pagesList)
        updateHintForType(pageIndex)
        // Nullable cast: if no item exists at pageIndex, the selection and demo image steps are
        // skipped.
        val page = pagevm.getItem(pageIndex) as RCPages?
        page?.apply {
            val selectedIndex = pageIndex
            val oldIndex = pagevm.selectedIndex
            pagevm.selectedIndex = selectedIndex
            // Both positions are refreshed so the old page loses its highlight and the new one
            // gains it; if they are equal, the same item is redrawn twice.
            pagevm.notifyItemChanged(selectedIndex, null)
            pagevm.notifyItemChanged(oldIndex, null)
            dataBinding.demoImageView.setImageResource(this.demoIcon)
        }
        pagevm.setOnItemClickListener { data, position, _ ->
            val clickedPage = data as RCPages
            // pageIndex is updated before updateHintForType and any later toNextPage call read it.
            pageIndex = position
            val selectedIndex = pageIndex
            val oldIndex = pagevm.selectedIndex
            pagevm.selectedIndex = selectedIndex
            pagevm.notifyItemChanged(selectedIndex, null)
            pagevm.notifyItemChanged(oldIndex, null)
            dataBinding.demoImageView.setImageResource(clickedPage.demoIcon)
            updateHintForType(pageIndex)

            SensorsHelper.trackClick("相机",
                "证件照扫描",
                aName = clickedPage.title,
                name = clickedPage.title)
        }
    }

    override fun readArguments(args: Bundle) {
        pagesList = AppUtils.getTicketPages(UIDataProvider)
        // A missing or null argument falls back to PapersIdForeground, which gives pageIndex 0.
        val ocrType: RCOcrType = (args.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.PapersIdForeground)
        when (ocrType) {
            RCOcrType.PapersIdForeground -> pageIndex = 0
            RCOcrType.PagersBankCard -> pageIndex = 1
            RCOcrType.PagersBusiness -> pageIndex = 2
            RCOcrType.PagersPassport -> pageIndex = 3
            RCOcrType.PagersDriver -> pageIndex = 4
            RCOcrType.PagersDriving -> pageIndex = 5
            else -> pageIndex = 0
        }
    }

    //更新界面上的提示文字
    fun updateHintForType(pageType: Int) {
        // The !! throws if there is no item at this position.
        val page = pagevm.getItem(pageType)!! as RCPages
        //按页面类型的序号选择提示文字和示例图
        when (page.type.ordinal) {
            0 -> {
                binding.hintText.setText(R.string.ocr_id_front)
                // Resizes the frame to the card shape before the sample image is set.
                adjustImageHeight()
                binding.cropImageView.setImageResource(R.drawable.ic_ocr_id_temp)
            }
            1 -> {
                binding.hintText.setText(R.string.ocr_bank_card)
                adjustImageHeight()
                binding.cropImageView.setImageResource(R.drawable.ic_ocr_vertical_temp)
            }
            2 -> {
                binding.hintText.setText(R.string.ocr_bus_license)
                adjustImageHeight()
                binding.cropImageView.setImageResource(R.drawable.ic_ocr_vertical_temp)
            }
            3 -> {
                binding.hintText.setText(R.string.ocr_passport)
                adjustImageHeight()
                binding.cropImageView.setImageResource(R.drawable.ic_ocr_vertical_temp)
            }
            4 -> {
                binding.hintText.setText(R.string.ocr_driver_license)
                // Driver and driving licenses use the taller frame, which also sets its own image.
                applyLargeImageLayout()
            }
            5 -> {
                binding.hintText.setText(R.string.ocr_driving_license)
                applyLargeImageLayout()
            }
        }
    }

    //应用大尺寸布局
    fun applyLargeImageLayout() {
        // Portrait frame: with a screen width of 1080 the width is 756 and the height 756 × 1.36 =
        // 1028.16, truncated to 1028.
        val imageWidth = DimenUtils.screenWidth * 0.7f
        val imageHeight = (imageWidth * 1.36f).toInt()
        val layoutParams = binding.cropImageView.layoutParams
        layoutParams.width = imageWidth.toInt()
        layoutParams.height = imageHeight
        binding.cropImageView.layoutParams = layoutParams
        binding.cropImageView.setImageResource(R.drawable.ic_ocr_largers_temp)
    }

    //调整图像的高度
    fun adjustImageHeight() {
        // Wide card frame: with a screen width of 1080 the width is 972 and the height 972 × 0.629
        // = 611.388, truncated to 611. Callers set the image afterwards.
        val imageWidth = DimenUtils.screenWidth * 0.9f
        val imageHeight = (imageWidth * 0.629f).toInt()
        val params = binding.cropImageView.layoutParams
        params.width = imageWidth.toInt()
        params.height = imageHeight
        binding.cropImageView.layoutParams = params
    }

    //切换提示文字和示例图
    fun updateIdCardHint(showBack: Boolean) {
        // Only the text and image change; the frame keeps whatever size was set last.
        if (showBack) {
            binding.hintText.setText(R.string.ocr_id_back)
            binding.cropImageView.setImageResource(R.drawable.ic_ocr_id_back_temp)
        } else {
            binding.hintText.setText(R.string.ocr_id_front)
            binding.cropImageView.setImageResource(R.drawable.ic_ocr_id_temp)
        }
    }

    /**
     * The ID card page at position 0 needs both a front and a back photo.
     */
    val isFirstPage: Boolean
        get() = pageIndex == 0

    //跳转到下一页
    fun toNextPage(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean) {
        // The first page needs two photos and every other page needs one; with zero photos on the
        // first page, only the first message shows.
        if (isFirstPage && photoList.size < 2) {
            toast.show("至少2张图片")
            return
        }
        if (photoList.size < 1) {
            toast.show("至少一张图片")
            return
        }
        lifecycleScope.launch {
            //图片对应的类型
            val ocrType = when (pageIndex) {
                0 -> RCOcrType.PapersIdForeground
                1 -> RCOcrType.PagersBankCard
                2 -> RCOcrType.PagersBusiness
                3 -> RCOcrType.PagersPassport
                4 -> RCOcrType.PagersDriver
                5 -> RCOcrType.PagersDriving
                else -> RCOcrType.PapersIdForeground
            }

            val parentWidth = binding.parentView.measuredWidth
            val parentHeight = binding.parentView.measuredHeight
            val cropWidth = binding.cropImageView.measuredWidth
            val cropHeight = binding.cropImageView.measuredHeight

            // The frame's share of the parent is centred, so each side gets half of the rest. For
            // example, parent 1080×1920 and frame 972×611 give wf 0.9, wh ≈ 0.318, leftOffset 0.05
            // and topOffset ≈ 0.341.
            val wf = cropWidth * 1.0f / parentWidth
            val wh = cropHeight * 1.0f / parentHeight
            val leftOffset = (1f - wf) / 2f
            val topOffset = (1f - wh) / 2f

            log(parentWidth, parentHeight, cropWidth, cropHeight, wf, wh)
            // The corners are fractions of the parent, added clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left.
            val points = arrayListOf<PointF>()
            points.add(PointF(leftOffset, topOffset))
            points.add(PointF(1 - leftOffset, topOffset))
            points.add(PointF(1 - leftOffset, 1 - topOffset))
            points.add(PointF(leftOffset, 1 - topOffset))

            val resultList = arrayListOf<RCOcrResultBean>()
            // Decoding, cropping and saving run off the main thread; resultList is filled here and
            // read only after withContext returns.
            withContext(Dispatchers.IO) {
                photoList.forEachIndexed { index, s ->
                    var originPath = s
                    var croppedPath = s
                    val bitmap = BitmapUtils.getBitmapFromPath(s)
                    // Only photos under the OCR camera directory are cropped; others keep their
                    // own path as cropFile and get an empty points list.
                    val areaPoints = if (s.startsWith(FileUtils.getOcrCameraDir().absolutePath)) {
                        //自动矫正图片
                        val cropPoints = BitmapUtils.getCropPoints(bitmap, false, points)
                        val croppedBitmap = BitmapUtils.cropBitmap(bitmap, cropPoints)
                        // If saving returns null, the crop file falls back to the original path.
                        croppedPath = FileUtils.saveBitmap(croppedBitmap) ?: s
                        points
                    } else arrayListOf()
                    // The first photo gets the selected type, and every later photo is tagged
                    // PapersIdBackground.
                    val bean = RCOcrResultBean(when (index) {
                        0 -> ocrType
                        else -> RCOcrType.PapersIdBackground
                    }, points = areaPoints, originalFile = originPath, cropFile = croppedPath)
                    resultList.add(bean)
                }
            }

            // The results are passed in the route extras, with request code 1 used for the
            // navigation from the given activity.
            Router.build("/app/crop")
                .withParcelableArrayList("resultList", resultList)
                .withBoolean("fromCamera", fromCamera)
                .withParcelable("record", null)
                .navigation(context, 1)
        }
    }

    /**
     * Writes the frame measurements to the debug log for checking the offset maths.
     */
    private fun log(parentWidth: Int, parentHeight: Int, cropWidth: Int, cropHeight: Int, wf: Float, wh: Float) {
        Log.d("lihua", "log() called with: parentWidth = $parentWidth, parentHeight = $parentHeight, cropWidth = $cropWidth, cropHeight = $cropHeight, wf = $wf, wh = $wh")
    }
}
