/*
 * Screen where the user enters a custom ID photo size and dpi before moving on to the OCR step.
 * initView attaches range filters, hints and text watchers to the three inputs, and a tab-change
 * handler to the unit toggle. The watchers and handler are given the fragment, whose size and dpi
 * fields are public vars. On confirm, onViewClick checks dpi and then the width and height for the
 * unit the toggle selects. It converts that pair to the other unit, stores a SpecInfo in
 * idPhotoConfig and opens the OCR route.
 */
package com.obrodex.tuzhuanzhuan

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.model.bean.IDPhotoConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecUnitTabChange
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/setIdPhotoSpec")
class IdPhotoSpecFragment : BaseBindingFragment<WaterMarkSettingBindingBase>() {

    /**
     * Must be assigned before a confirm tap fails validation, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast
    /**
     * Must be assigned before a confirm tap passes validation, because that tap writes specInfo
     * into it.
     */
    lateinit var idPhotoConfig: IDPhotoConfig
    /**
     * The size fields start at 0, so confirming before any value arrives fails the minimum check
     * with a toast. Only the pair that matches the toggle's current tab is read.
     */
    var widthMm = 0
    var widthPx = 0
    var heightMm = 0
    var heightPx = 0
    /**
     * Starting dpi, also written into sizeInput when the view is set up.
     */
    var dpi = 300

    /**
     * Upper bound of both size input filters and of their hints, for either unit. The lower filter
     * bound is 1, so minPx is only checked on confirm.
     */
    val maxPx = 1280
    val minPx = 10
    val presetSize = 108
    /**
     * Minimum width and height in millimetre mode, checked only on confirm.
     */
    val minMm = 10
    /**
     * The dpi filter is given the range 1 to maxDpi, but a dpi below minDpi is rejected only on
     * confirm.
     */
    val maxDpi = 720
    val minDpi = 72

    override fun getLayoutId(): Int = R.layout.fragment_custom_spec

    override fun initView(dataBinding: WaterMarkSettingBindingBase) {
        val name = getString(R.string.wnzjz)
        SensorsHelper.trackView(name = name + "选参数页面")
        dataBinding.name = name
        dataBinding.setClickHandler(this::onViewClick)
        // The initial dpi is written before DpiInputWatcher is attached, so this setText does not
        // reach the watcher.
        dataBinding.sizeInput.setText("$dpi")
        binding.sizeInput.filters = arrayOf(IntRangeFilter(1, maxDpi))
        dataBinding.sizeInput.addTextChangedListener(DpiInputWatcher(dataBinding, this))
        // marginInput feeds WidthTextWatcher and opacityInput feeds AmountTextWatcher. leftIcon,
        // centerIcon and rightIcon clear these fields in onViewClick.
        dataBinding.marginInput.addTextChangedListener(WidthTextWatcher(dataBinding, this))
        dataBinding.opacityInput.addTextChangedListener(AmountTextWatcher(dataBinding, this))
        dataBinding.marginInput.filters = arrayOf(IntRangeFilter(1, maxPx))
        dataBinding.opacityInput.filters = arrayOf(IntRangeFilter(1, maxPx))
        dataBinding.marginInput.hint = getString(R.string.input_hint_photo_size, minPx, maxPx)
        dataBinding.opacityInput.hint = getString(R.string.input_hint_photo_size, minPx, maxPx)
        dataBinding.sizeInput.hint = getString(R.string.input_hint_photo_size, minDpi, maxDpi)
        // Whether the toggle is on its LEFT tab decides the unit that onViewClick validates and
        // converts from.
        dataBinding.toggle.tabChange = SpecUnitTabChange(dataBinding, this)
    }

    /**
     * Dispatches by view identity. titleView acts as confirm, and the three icons each clear one
     * input.
     */
    override fun onViewClick(view: View) {
        binding.apply {
            when (view) {
                container.backButton -> requireActivity().finish()
                titleView -> {
                    var ok = true
                    // Dpi is checked first. If it is too low, the size is not checked and only the
                    // dpi toast appears.
                    if (dpi < minDpi) {
                        quickToast.show(getString(R.string.dpi_can_not_less_than, minDpi))
                        ok = false
                    } else {
                        // LEFT tab means the sizes are in pixels; any other tab means millimetres.
                        val px = toggle.currentTab == CustomToggleButton.Tab.LEFT
                        if (px) {
                            // Width is checked before height, so only the first failing dimension
                            // is reported.
                            if (widthPx < minPx) {
                                quickToast.show(
                                    getString(
                                        R.string.hint_photo_size,
                                        minPx,
                                        getString(R.string._px)
                                    )
                                )
                                ok = false
                            } else if (heightPx < minPx) {
                                quickToast.show(
                                    getString(
                                        R.string.hint_photo_height,
                                        minPx,
                                        getString(R.string._px)
                                    )
                                )
                                ok = false
                            }
                        } else {
                            if (widthMm < minMm) {
                                quickToast.show(
                                    getString(
                                        R.string.hint_photo_size,
                                        minMm,
                                        getString(R.string.mm)
                                    )
                                )
                                ok = false
                            } else if (heightMm < minMm) {
                                quickToast.show(
                                    getString(
                                        R.string.hint_photo_height,
                                        minMm,
                                        getString(R.string.mm)
                                    )
                                )
                                ok = false
                            }
                        }
                        // When ok is true, the chosen unit's values passed their minimums. The
                        // converted values are not checked against any limit, so 1280 mm at 720
                        // dpi gives (1280 * 28.32) = 36249 px.
                        if (ok) {
                            // 11.8 px per mm at 300 dpi, scaled by the chosen dpi
                            val pxPerMm = 11.8f * (dpi / 300f)
                            // Both branches fill the pixel and millimetre fields with id 0, so the
                            // SpecInfo carries both units. At 600 dpi pxPerMm is 23.6, so 35 mm
                            // becomes 826 px.
                            val specInfo = if (px) {
                                // Factor of px per mm, truncated: at 300 dpi 295 px gives 25 mm,
                                // and the 10 px minimum gives 0 mm.
                                val mmWidth = (widthPx / pxPerMm).toInt()
                                val mmHeight = (heightPx / pxPerMm).toInt()
                                val name = getString(R.string.wnzjz)
                                SpecInfo(
                                    0,
                                    width = widthPx,
                                    height = heightPx,
                                    dpi = dpi,
                                    width_mm = mmWidth,
                                    height_mm = mmHeight,
                                    name = name
                                )
                            } else {
                                // Same factor in reverse, truncated: at 300 dpi 25 mm gives 295 px,
                                // 35 mm gives 413 px.
                                val pxWidth = (widthMm * pxPerMm).toInt()
                                val pxHeight = (heightMm * pxPerMm).toInt()
                                val name = getString(R.string.wnzjz)
                                SpecInfo(
                                    0,
                                    width = pxWidth,
                                    height = pxHeight,
                                    dpi = dpi,
                                    width_mm = widthMm,
                                    height_mm = heightMm,
                                    name = name
                                )
                            }
                            // The spec is stored before navigating, so it is already in place when
                            // the OCR route starts.
                            idPhotoConfig.specInfo = specInfo
                            RouterUtils.openOcrWithoutTrack(
                                betterActivity,
                                RCOcrType.IdPhotoCustom
                            )
                        }
                    }
                }
                // Setting the text to null goes through the attached text watchers just as typing
                // does.
                leftIcon -> sizeInput.text = null
                centerIcon -> opacityInput.text = null
                rightIcon -> marginInput.text = null
            }
        }
    }

}
