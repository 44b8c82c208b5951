/*
 * Lets the user pick one image and compress it to a target size in kilobytes, resize it by width
 * and height, or convert it to another output format, as chosen by the conversion type in the
 * arguments. initView shows the panel for that type and watches the view model's progress, while
 * setData shows the picked image and fills in type-specific defaults. onViewClick handles picking,
 * removing, format choice and the convert button, which passes imagePath and the entered values to
 * imageViewModel.convert. When progress reaches 100 the screen opens the result route and
 * finishes. imagePath, originSizeKb and outputFormat carry state between these methods.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ImageHeightTextWatcher
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.ImageRatioTextWatcher
import com.obrodex.tuzhuanzhuan.LoginBinding
import com.obrodex.tuzhuanzhuan.IntRangeFilter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.model.bean.ImageConvertTypeInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.dialog.ImageTypeDialog
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import java.io.File
import java.util.ArrayList
import java.util.Locale

@Route(path = "/app/singleImageConvert")
class SingleImageConvertFragment : BaseBindingFragment<LoginBinding>() {

    /**
     * Read lazily from the "paramOne" argument and null when it is absent; initView finishes the
     * activity in that case, so the later !! uses assume it is present.
     */
    val imageConvertTypeInfo: ImageConvertTypeInfo? by lazy {
        arguments?.getParcelable<ImageConvertTypeInfo>("paramOne")
    }

    @JvmField
    var imagePath: String? = null

    /**
     * Falls back to a newly built bean when the "resulteee" argument is missing, so convert always
     * receives a non-null value.
     */
    val ocrResultBean: RCOcrResultBean by lazy {
        arguments?.getParcelable<RCOcrResultBean>("resulteee") ?: RCOcrResultBean(recordId = "")
    }

    @JvmField
    var isDirty: Boolean = false

    /**
     * Replaced by the dialog choice; only the convert branch for types other than 2 and 4 reads
     * it.
     */
    @JvmField
    var outputFormat: String = "PNG"

    /**
     * Both are scoped to the activity; cropMoreViewModel is only passed through to every convert
     * call.
     */
    val imageViewModel by activityViewModels<SingleImageConvertViewModel>()
    val cropMoreViewModel by activityViewModels<CropMoreViewModel>()

    lateinit var quickToast: QuickToast

    /**
     * Set by setData for type 2 from the file length; the convert click compares the entered size
     * with it.
     */
    @JvmField
    var originSizeKb: Int = 0

    /**
     * Cleared only in setData while the width and height fields are filled from the image.
     */
    @JvmField
    var isSizeUpdating = true

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        // A path given here makes initView show the image at once through setData.
        imagePath = arguments?.getString("paramTwo")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_image_convert
    }

    override fun initView(dataBinding: LoginBinding) {
        // Every later !! on imageConvertTypeInfo depends on this early exit.
        if (imageConvertTypeInfo == null) {
            betterActivity.finish()
            return
        }
        val name = getString(imageConvertTypeInfo!!.titleRes)
        SensorsHelper.trackView(title = getString(R.string.convert_view_page, name))

        if (imagePath != null) {
            setData(imagePath!!)
        }

        dataBinding.phone = getString(imageConvertTypeInfo!!.titleRes)
        dataBinding.titleText.setText(imageConvertTypeInfo!!.startTextRes)

        // Only types 2 and 9 get their own panel; every other type, including 4, shows the resize
        // panel with its watchers.
        when (imageConvertTypeInfo!!.imageConvertType) {
            // compress to a target size
            2 -> {
                AppUtils.setVisible(dataBinding.rlCompress, true)
            }
            // choose an output format
            9 -> {
                AppUtils.setVisible(dataBinding.rlFormat, true)
            }
            else -> {
                AppUtils.setVisible(dataBinding.rlResize, true)
                dataBinding.etWidth.addTextChangedListener(
                    ImageRatioTextWatcher(
                        this,
                        dataBinding
                    )
                )
                dataBinding.etHeight.addTextChangedListener(
                    ImageHeightTextWatcher(
                        this,
                        dataBinding
                    )
                )
            }
        }
        dataBinding.clickListener = this
        observeViewModel(imageViewModel)
        // Navigation happens only at exactly 100 percent; the type info is forwarded so the result
        // screen knows which conversion ran.
        observeLiveData(imageViewModel.progressLiveData) { percent ->
            if (percent.toInt() == 100) {
                Router.build("/app/imageConvertResult")
                    .withParcelable("paramOne", imageConvertTypeInfo!!)
                    .navigation(betterActivity)
                betterActivity.finish()
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view === binding.loginButton) {
            // Only types 8 and 9 pass a fixed type string to the dialog; all others pass null
            // along with the current button text.
            val type: String?  =when(imageConvertTypeInfo!!.imageConvertType){
                8-> "HEIC"
                9-> "RAW"
                else-> null
            }
            ImageTypeDialog(binding.loginButton.text.toString(), type)
            { type ->
                binding.loginButton.text = type
                outputFormat = type
            }.showIn(betterActivity)
        }
        // Each check is a separate if, so one click can match more than one branch only if the
        // views are the same object.
        if (view === binding.sendCodeButton.backButton) {
            betterActivity.finish()
        }
        if (view === binding.ivDelete) {
            // Clearing imagePath makes the convert button show the input tip until a new image is
            // picked.
            binding.ivImage.visibility = View.INVISIBLE
            binding.tvSize.visibility = View.INVISIBLE
            AppUtils.setVisible(binding.ivAdd, true)
            AppUtils.setVisible(binding.ivDelete, false)
            imagePath = null
        }
        if (view === binding.titleText) {
            // Non-VIP users are sent to the VIP route before any input is checked, and the cashier
            // event is tracked only when the title string is not empty.
            if (!AppPreferences.userInfo.isVip()) {
                StringConstants.first = AppUtils.context.getString(imageConvertTypeInfo!!.titleRes)
                StringConstants.second = ""
                if (!TextUtils.isEmpty(StringConstants.first)) {
                    SensorsHelper.trackCashier(
                        "页面收银台",
                        StringConstants.first, StringConstants.third
                    )
                }
                Router.build("/app/vip").navigation(betterActivity)
                return
            }
            if (imagePath == null) {
                quickToast.show(imageConvertTypeInfo!!.inputTipRes)
                return
            }

            when(imageConvertTypeInfo!!.imageConvertType){
                2->{
                    val sizeString: String = binding.codeEdit.text.toString()
                    if (TextUtils.isEmpty(sizeString)) {
                        quickToast.show(R.string.should_input_image_size)
                        return
                    }
                    // An entry equal to the original size is rejected, because it would not reduce
                    // the file.
                    val sizeKb = sizeString.toInt()
                    if (sizeKb == originSizeKb) {
                        quickToast.show(R.string.not_compress)
                        return
                    }
                    // The target goes in as bytes; toLong comes before the multiplication so large
                    // values do not overflow Int, e.g. 500 KB becomes 512000.
                    imageViewModel.convert(
                        imagePath!!,
                        sizeKb.toLong() * 1024, 0, 0,
                        "", imageConvertTypeInfo!!.imageConvertType,
                        ocrResultBean,
                        cropMoreViewModel
                    )
                }
                4->{
                    val widthString = binding.etWidth.text.toString().trim()
                    val heightString = binding.etHeight.text.toString().trim()
                    if (TextUtils.isEmpty(widthString) || TextUtils.isEmpty(heightString)) {
                        quickToast.show(R.string.go_input_proportion_width_heights)
                        return
                    }
                    val width = widthString.toInt()
                    val height: Int = heightString.toInt()
                    // lastErrorCode and pendingCount hold the width and height that setData read
                    // from the image, so these are compared against the original dimensions.
                    if (width == imageViewModel.lastErrorCode ||
                        height == imageViewModel.pendingCount
                    ) {
                        quickToast.show(R.string.not_edit)
                        return
                    }
                    imageViewModel.convert(
                        imagePath!!,
                        0, width, height, "",
                        imageConvertTypeInfo!!.imageConvertType, ocrResultBean,
                        cropMoreViewModel
                    )
                }
                else->{
                    // Locale.ROOT keeps the lowercase mapping the same in every locale, e.g. "PNG"
                    // becomes "png"; width, height and size are zero here.
                    imageViewModel.convert(
                        imagePath!!,
                        0,  0, 0, outputFormat.lowercase(Locale.ROOT),
                        imageConvertTypeInfo!!.imageConvertType, ocrResultBean,
                        cropMoreViewModel
                    )
                }
            }
        }
        if (view === binding.ivAdd) {
            // The current path is passed to the picker as the existing selection; the callback
            // keeps only the first returned path.
            val images:ArrayList<String> = ArrayList()
            imagePath?.let { images.add(it) }

            // Type 9 uses the raw-file picker and every other type uses the photo picker; both
            // close the album and load the chosen path the same way.
            if (imageConvertTypeInfo!!.imageConvertType == 9){
                RouterUtils.selectRawFilesWithTrack(betterActivity, images) { activity, photos ->
                    AlbumHelper.exitWithResult(activity)
                    imagePath = photos[0]
                    setData(photos[0])
                }
            }else{
                RouterUtils.selectRawPhotos(
                    betterActivity, images, 1) { activity, photos ->
                    AlbumHelper.exitWithResult(activity)
                    imagePath = photos[0]
                    setData(photos[0])
                }
            }

        }
    }

    /**
     * The preview is loaded with a placeholder and center crop before the type-specific values are
     * set.
     */
    fun setData(imagePath: String) {
        AppUtils.setVisible(binding.ivAdd, false)
        AppUtils.setVisible(binding.ivImage, true)
        AppUtils.setVisible(binding.ivDelete, true)
        AppUtils.setVisible(binding.tvSize, true)
        Glide.with(binding.ivImage)
            .asDrawable()
            .load(imagePath)
            .placeholder(R.drawable.image_load_placeholder)
            .centerCrop()
            .into(binding.ivImage)
        when(imageConvertTypeInfo!!.imageConvertType){
            2->{
                // A missing file gives 0; otherwise the byte length is divided by 1024 with
                // truncation, e.g. 2,560,000 bytes gives 2500 KB.
                originSizeKb = (if (TextUtils.isEmpty(imagePath) || !File(imagePath).exists()) 0 else File(
                    imagePath
                ).length() / 1024).toInt()
                binding.tvSize.text = getString(R.string.image_origin_size, originSizeKb)
                // The input is limited to between 1 and the original size in KB.
                binding.codeEdit.filters = arrayOf(IntRangeFilter(1, originSizeKb))
                // Suggests 80 percent of the original size, e.g. 2500 KB gives 2000; an original
                // of 1 KB gives 0.
                binding.codeEdit.setText(((0.8f * originSizeKb).toInt()).toString())
            }
            4->{
                // The callback stores the original dimensions in the view model so the convert
                // click can compare against them.
                imageViewModel.getImageSize(imagePath) { width, height ->
                    imageViewModel.lastErrorCode = width
                    imageViewModel.pendingCount = height
                    binding.tvSize.text = getString(R.string.image_orign_width_heights, width, height)
                    // keep the text watchers from reacting to these programmatic updates
                    isSizeUpdating = false
                    binding.etWidth.setText(width.toString())
                    binding.etHeight.setText(height.toString())
                    isSizeUpdating = true
                }
            }
            9->{
                // No size line is shown for the format-conversion type.
                AppUtils.setVisible(binding.tvSize, false)
            }
        }
    }
}
