/*
 * Drives one image-conversion screen whose mode is the integer imageConvertType carried in the
 * ImageConvertTypeInfo argument. initView uses that type to show or hide option groups, wires the
 * sliders, radio buttons and image grid, and loads the passed photo paths into imageVm. The fields
 * outputFormat, scale, quality and keepOriginal hold the current choices. They are read or written
 * by the click handler, the slider callback, the listener helpers that receive this fragment, and
 * the PhotoPickCallback classes. Tapping start checks access (VIP, the mivp argument or a free
 * use), then hands the images, type and format to the activity-scoped ImageConvertViewModel. When
 * its progress reaches 100, the result screen opens and this one closes.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AppUtils
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ImageConvertBinding
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.OnCompressModeChangeListener
import com.obrodex.tuzhuanzhuan.OnStartClickListener
import com.obrodex.tuzhuanzhuan.QualitySeekListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.ConvertImageAdapter
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.bindProgress
import com.obrodex.tuzhuanzhuan.AppUtils.getOcrTypeTitle
import com.obrodex.tuzhuanzhuan.setGone
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.ImageConvertTypeInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.dialog.ImageTypeDialog
import com.obrodex.tuzhuanzhuan.utils.QuickToast

/**
 * 图片转换
 */

@Route(path = "/app/imageConvert")
class ImageConvertFragment : BaseBindingFragment<ImageConvertBinding>() {

    /**
     * Set only by the errorCode observer in initView: true when the code is 9, false for any other
     * code.
     */
    var keepOriginal: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_image_convert
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    /**
     * Read from the "resulteee" key; when there are no arguments or no such entry, a fresh
     * RCOcrResultBean is built instead, so this is never null when passed to convert.
     */
    val ocrResultBean: RCOcrResultBean by lazy {
        arguments?.getParcelable<RCOcrResultBean>("resulteee") ?: RCOcrResultBean(recordId = "")
    }

    /**
     * Null only when the arguments lack "paramOne"; initView finishes the activity in that case,
     * and the members that force-unwrap it rely on that check having passed.
     */
    val imageConvertTypeInfo: ImageConvertTypeInfo? by lazy {
        arguments?.getParcelable<ImageConvertTypeInfo>("paramOne")
    }

    /**
     * Photo paths from "paramTwo"; initView does its whole view setup only when this list is
     * present.
     */
    val photos: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("paramTwo")
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so this is null only when there is no
     * arguments bundle at all; only true lets the start handler skip the paywall.
     */
    val mivp: Boolean? by lazy {
        arguments?.getBoolean("paramThree")
    }

    /**
     * Passed to imageVm.setImages here and in the pick callbacks; this file only reads it,
     * starting from 100.
     */
    var quality: Int = 100

    /**
     * Resize factor from sbResize: slider progress 69 shows 70% and gives 70 / 100f = 0.7, while
     * progress 0 gives the smallest factor, 0.01.
     */
    var scale: Float = 1f

    /**
     * Output format handed to convert; starts as PNG and is changed by the radio buttons or the
     * format dialog, or fixed to JPG or PNG for types 6 and 7.
     */
    var outputFormat: String = "PNG"

    /**
     * Single click handler for the views bound through binding.setClick; the when compares view
     * identity to pick the action.
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.rbPng -> {
                outputFormat = "PNG"
                // Each radio choice clears tvFormat, so the label shows text only when the format
                // came from the dialog.
                binding.tvFormat.setText("")
            }

            binding.rbJpg -> {
                outputFormat = "JPG"
                binding.tvFormat.setText("")
            }

            binding.rbJpeg -> {
                outputFormat = "JPEG"
                binding.tvFormat.setText("")
            }

            binding.rbBmp -> {
                outputFormat = "BMP"
                binding.tvFormat.setText("")
            }

            binding.rbTif -> {
                outputFormat = "TIF"
                binding.tvFormat.setText("")
            }

            // Opens the full format list; type 8 passes HEIC and type 9 passes RAW as
            // excludedType, and every other type excludes nothing.
            binding.tvFormat -> {
                ImageTypeDialog(
                    currentType = outputFormat,
                    excludedType = when (imageConvertTypeInfo!!.imageConvertType) {
                        8 -> "HEIC"
                        9 -> "RAW"
                        else -> null
                    }
                ) { format ->
                    binding.tvFormat.setText(format)
                    outputFormat = format
                    // A dialog format matching one of the five radio buttons checks that button;
                    // any other format unchecks all five so only tvFormat shows the choice.
                    when (format) {
                        "PNG" -> binding.rbPng.isChecked = true
                        "JPG" -> binding.rbJpg.isChecked = true
                        "JPEG" -> binding.rbJpeg.isChecked = true
                        "BMP" -> binding.rbBmp.isChecked = true
                        "TIF" -> binding.rbTif.isChecked = true
                        else -> {
                            binding.rbPng.isChecked = false
                            binding.rbJpg.isChecked = false
                            binding.rbJpeg.isChecked = false
                            binding.rbBmp.isChecked = false
                            binding.rbTif.isChecked = false
                        }
                    }
                }.showIn(betterActivity)
            }

            binding.ivBack -> {
                betterActivity.finish()
            }

            // Start pressed: maps the type to an RCOcrType for tracking, checks access, validates
            // the input, then either starts conversion or opens the VIP page.
            binding.tvStart -> {

                // Used only to build the tracking title; any unknown type falls back to
                // UniversalImageConversion.
                val ocrType: RCOcrType = when (imageConvertTypeInfo!!.imageConvertType) {
                    1 -> RCOcrType.UniversalImageConversion
                    2 -> RCOcrType.SingleImageCompression
                    3 -> RCOcrType.MultipleImageCompression
                    4 -> RCOcrType.SheetSizeModification
                    5 -> RCOcrType.MultipleSizeModification
                    6 -> RCOcrType.PNGTurningJPG
                    7 -> RCOcrType.JPGTurningPNG
                    8 -> RCOcrType.HeicTurningOther
                    9 -> RCOcrType.RAWTurningOther
                    else -> RCOcrType.UniversalImageConversion
                }

                // 只有这两种类型有免费次数
                val freeType = when (imageConvertTypeInfo!!.imageConvertType) {
                    1 -> RCOcrType.UniversalImageConversion
                    3 -> RCOcrType.MultipleImageCompression
                    else -> null
                }
                // True only for types 1 and 3 when Config.hasFreeTimes(it, 1) reports a free use
                // left; every other type yields false.
                val check = freeType?.let { Config.hasFreeTimes(it, 1) } ?: false


                // Any one of VIP status, mivp being true, or an available free use admits the
                // user.
                if (AppPreferences.userInfo.isVip() ||
                    mivp == true ||
                    check
                ) {
                    if (imageVm.images.isNotEmpty()) {

                        // For type 5, a resize slider at progress 99 (shown as 100%) blocks the
                        // start with a toast instead of converting.
                        if (imageConvertTypeInfo!!.imageConvertType == 5 && binding.sbResize.progress == 99) {
                            quickToast.show(R.string.text_img_處理中或失敗)
                        } else {
                            SensorsHelper.trackClick(
                                getOcrTypeTitle(ocrType) + "编辑页面",
                                name = binding.tvStart.text.toString()
                            )

                            // One free use is consumed for types 1 and 3 each time conversion
                            // starts, whichever of the three conditions admitted the user; this
                            // happens before convert is called.
                            freeType?.let {
                                Config.consumeFreeTimes(it, 1)
                            }

                            // The view models, image list, format, type and result bean are
                            // gathered at tap time and passed together to convert.
                            val model = imageConvertViewModel
                            val activity = betterActivity
                            val list = imageVm.images
                            val value = outputFormat
                            val imageConvertType = imageConvertTypeInfo!!.imageConvertType
                            val bean = ocrResultBean
                            val moreViewModel = cropMoreViewModel
                            model.convert(
                                activity,
                                list,
                                imageConvertType,
                                bean,
                                moreViewModel,
                                value
                            )
                        }
                    } else {
                        // 未选择图片时提示
                        quickToast.show(imageConvertTypeInfo!!.inputTipRes)
                    }
                } else {
                    // Paywall path: the screen title goes into StringConstants.first and second is
                    // cleared. A cashier event is tracked only when that title is non-empty, and
                    // then the app routes to /app/vip.
                    StringConstants.first = getString(imageConvertTypeInfo!!.titleRes)
                    StringConstants.second = ""
                    if (!TextUtils.isEmpty(StringConstants.first)) {
                        SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                    }
                    Router.build("/app/vip")
                        .navigation(betterActivity)
                }
            }

        }
    }

    /**
     * activityViewModels scopes both to the host activity, so other fragments in that activity
     * share these instances, including the progress and error state observed in initView.
     */
    val cropMoreViewModel by activityViewModels<CropMoreViewModel>()
    val imageConvertViewModel by activityViewModels<ImageConvertViewModel>()

    /**
     * Grid adapter holding the chosen images; its first access force-unwraps imageConvertTypeInfo,
     * so it must not be touched before initView's null check passes.
     */
    val imageVm by lazy {
        ConvertImageAdapter(imageConvertTypeInfo!!.imageConvertType, imageConvertViewModel)
    }

    /**
     * Set by AppComponent's fragment injection as the fragment attaches.
     */
    lateinit var quickToast: QuickToast

    /**
     * Finishes the activity when type info is missing; otherwise it tracks the page view and, only
     * if a photo list was passed, configures every control and observer.
     */
    override fun initView(binding: ImageConvertBinding) {
        if (imageConvertTypeInfo == null) {
            // 意外跳转
            betterActivity.finish()
        } else {
            SensorsHelper.trackView(
                name = getString(R.string.text_神马页面, getString(imageConvertTypeInfo!!.titleRes))
            )

            // Without a photo list nothing below runs, so no click handler, slider callback,
            // observer or adapter is attached.
            photos?.let {
                imageConvertViewModel.setPhotoCount(it.size)
                // Needed so LiveData used in the layout binding updates with this fragment's
                // view lifecycle.
                binding.lifecycleOwner = viewLifecycleOwner
                binding.setClick(this@ImageConvertFragment)
                binding.title =
                    getString(imageConvertTypeInfo!!.titleRes)
                binding.tvStart.setText(imageConvertTypeInfo!!.startTextRes)
                // The slider value becomes the percent p = progress + 1 and scale = p / 100f;
                // every item gets the new scale and the full range is rebound.
                binding.sbResize.bindProgress { progress ->
                    val p = progress + 1
                    binding.tvPercent.text = "$p%"
                    scale = p / 100f
                    imageVm.items.forEach { it.scale = scale }
                    imageVm.notifyItemRangeChanged(0, imageVm.itemCount)
                }

                binding.sbQuality.setOnSeekBarChangeListener(
                    QualitySeekListener(
                        binding,
                        this@ImageConvertFragment
                    )
                )

                // Per-type visibility of the option groups through setGone; types 2 and 4 change
                // nothing here.
                when (imageConvertTypeInfo!!.imageConvertType) {
                    1//通用图片转换
                    -> {
                        binding.rbCompressMode.setGone(false)
                        binding.tvCompressMode.setGone(false)
                        binding.llOutputFormat.setGone(false)
                        binding.rlFormat.setGone(true)
                        binding.llQuality.setGone(true)
                        binding.llResize.setGone(true)
                        binding.rbOutputFormat.setGone(true)
                        binding.tvFormat.setText("")
                        // Checks PNG to match the initial outputFormat, with tvFormat cleared as
                        // after a radio click.
                        binding.rbPng.isChecked = true
                        binding.recyclerView.minimumHeight = resources.getDimensionPixelSize(R.dimen._48dp)
                    }

                    2//单张图片压缩
                    -> {

                    }

                    3//批量图片压缩
                    -> {
                        binding.rbCompressMode.setGone(true)
                        binding.tvCompressMode.setGone(true)
                        binding.llOutputFormat.setGone(true)
                        binding.rlFormat.setGone(false)
                        binding.llQuality.setGone(true)
                        binding.llResize.setGone(false)
                        binding.rbOutputFormat.setGone(false)
                        binding.recyclerView.minimumHeight = resources.getDimensionPixelSize(R.dimen._116dp)
                        binding.rbCompressMode.setOnCheckedChangeListener(
                            OnCompressModeChangeListener(
                                binding,
                                this@ImageConvertFragment
                            )
                        )
                        binding.rbCompressDefault.isChecked = true
                        // tvPercent is preset to 70% directly, while scale changes only through
                        // the sbResize callback.
                        binding.tvPercent.text = "70%"
                    }

                    4//证件照尺寸修改
                    -> {

                    }

                    5//多证件照尺寸修改
                    -> {
                        binding.rbCompressMode.setGone(false)
                        binding.tvCompressMode.setGone(false)
                        binding.llOutputFormat.setGone(false)
                        binding.rlFormat.setGone(false)
                        binding.llQuality.setGone(false)
                        binding.llResize.setGone(true)
                        binding.rbOutputFormat.setGone(false)
                    }

                    6//PNG 转 JPG
                    -> {
                        binding.rbCompressMode.setGone(false)
                        binding.tvCompressMode.setGone(false)
                        binding.llOutputFormat.setGone(false)
                        binding.rlFormat.setGone(true)
                        binding.llQuality.setGone(false)
                        binding.llResize.setGone(false)
                        // A disabled view receives no clicks, so the format dialog cannot open,
                        // and outputFormat is pinned to match the label.
                        binding.tvFormat.isEnabled = false
                        binding.tvFormat.text = "JPG"
                        outputFormat = "JPG"
                        binding.rbOutputFormat.setGone(false)
                    }

                    7//JPG 转 PNG
                    -> {
                        binding.rbCompressMode.setGone(false)
                        binding.tvCompressMode.setGone(false)
                        binding.llOutputFormat.setGone(false)
                        binding.rlFormat.setGone(true)
                        binding.llQuality.setGone(false)
                        binding.llResize.setGone(false)
                        // Same pinning as type 6, but to PNG.
                        binding.tvFormat.isEnabled = false
                        binding.tvFormat.text = "PNG"
                        outputFormat = "PNG"
                        binding.rbOutputFormat.setGone(false)
                    }

                    // These types keep outputFormat at its current value (PNG at start) and rely
                    // on the dialog, which omits HEIC for type 8 and RAW for type 9.
                    8, 9 //heic to x， raw to x
                    -> {
                        binding.rbCompressMode.setGone(false)
                        binding.tvCompressMode.setGone(false)
                        binding.llOutputFormat.setGone(false)
                        binding.rlFormat.setGone(true)
                        binding.llQuality.setGone(false)
                        binding.llResize.setGone(false)
                        binding.rbOutputFormat.setGone(false)
                    }
                }

                observeViewModel(imageConvertViewModel)

                // Progress 100 marks completion: the result route receives the type info under
                // "paramOne", and finishing the activity means back does not return here.
                observeLiveData(imageConvertViewModel.progress)
                {
                    if (it == 100) {
                        Router.build("/app/imageConvertResult")
                            .withParcelable("paramOne", imageConvertTypeInfo!!)
                            .navigation(betterActivity)
                        betterActivity.finish()
                    }
                }
                // Error code 9 switches tvAddImage to the disabled undo icon and its paired text
                // color and sets keepOriginal; any other value restores the enabled icon and color
                // and clears the flag.
                observeLiveData(imageConvertViewModel.errorCode) {
                    if (it == 9) {
                        val d =
                            resources.getDrawable(R.drawable.ic_mosaic_editor_undo_disabled)
                        binding.tvAddImage.setCompoundDrawablesWithIntrinsicBounds(
                            d,
                            null,
                            null,
                            null
                        )
                        binding.tvAddImage.setTextColor(Color.parseColor("#BCBFC5"))
                        keepOriginal = true
                    } else {
                        val d =
                            resources.getDrawable(R.drawable.ic_mosaic_editor_undo)
                        binding.tvAddImage.setCompoundDrawablesWithIntrinsicBounds(
                            d,
                            null,
                            null,
                            null
                        )
                        binding.tvAddImage.setTextColor(Color.parseColor("#3B89FF"))
                        keepOriginal = false
                    }
                }


                // Three-column grid; removing the item animator means the full-range rebinds from
                // the resize slider run without change animations.
                binding.recyclerView.layoutManager = GridLayoutManager(betterActivity, 3)
                val adapter = MultiTypeAdapter(imageVm)
                binding.recyclerView.itemAnimator = null
                binding.recyclerView.adapter = adapter

                // Two decorations, sized by the 55dp and 109dp dimensions, each with both divider
                // colors set transparent.
                binding.recyclerView.addItemDecoration(
                    GridDividerItemDecoration2(
                        imageVm,
                        resources.getDimensionPixelSize(R.dimen._55dp),
                        0
                    ).apply {
                        dividerColor = Color.TRANSPARENT
                        dividerPaint.color = Color.TRANSPARENT
                    })
                binding.recyclerView.addItemDecoration(
                    GridDividerItemDecoration2(
                        imageVm,
                        resources.getDimensionPixelSize(R.dimen._109dp),
                        0
                    ).apply {
                        dividerColor = Color.TRANSPARENT
                        dividerPaint.color = Color.TRANSPARENT
                    })

                // A tvAddImage tap goes to OnStartClickListener, which receives this fragment.
                binding.tvAddImage.setOnClickListener(OnStartClickListener(this@ImageConvertFragment))
                // Loaded last, after the adapter is attached, with the current scale and quality;
                // the pick callbacks reload the images through the same call.
                imageVm.setImages(it, scale, quality)
            }
        }

    }
}
