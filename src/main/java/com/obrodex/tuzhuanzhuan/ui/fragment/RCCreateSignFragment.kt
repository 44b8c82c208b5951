/*
 * Runs a signature-drawing screen whose click handler works directly on the graffiti view's two
 * path lists. Undo moves the last drawn path into undonePaths, redo moves it back, and delete
 * empties both lists. Each of these three actions then calls notifyPathChanged and invalidate, so
 * the listener set in initView and the canvas both refresh. The colour and stroke popups write
 * into the view's brush, and saving hands the view to the activity-scoped view model, which
 * finishes the activity with RESULT_OK through a callback.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.DrawPath
import com.obrodex.tuzhuanzhuan.GraffitiStateListener
import com.obrodex.tuzhuanzhuan.HiltFragmentBase2
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ColorPickerPopup
import com.obrodex.tuzhuanzhuan.DimPopupWindow
import com.obrodex.tuzhuanzhuan.StrokePickerPopup
import com.obrodex.tuzhuanzhuan.FragmentRcCreateSignBinding
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseSignViewModel

@Route(path = "/app/createSign")
class RCCreateSignFragment : HiltFragmentBase2<FragmentRcCreateSignBinding>() {

    /**
     * Adds nothing to BaseSignViewModel. Because it comes from activityViewModels, it lives as
     * long as the host activity rather than this fragment.
     */
    class CreateSignViewModel(mLocalRepository: RecordRepository) : BaseSignViewModel(mLocalRepository)

    private val viewModel: CreateSignViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_create_sign
    /**
     * Built on the first fontColor tap. The callback sets both brushPaint's colour and brushColor
     * so the live paint and the stored colour agree. If brushPaint is null, the !! throws.
     */
    private val colorPopup: ColorPickerPopup by lazy {
        val pop = ColorPickerPopup(betterActivity)
        pop.colorCallback = { color ->
            binding.graffitiView.apply {
                brushPaint!!.color = color
                brushColor = color
            }
        }
        pop
    }
    /**
     * Built on the first fontSize tap. The width is stored as an integer in strokeWidth and
     * converted to float for the paint.
     */
    private val strokePopup: DimPopupWindow by lazy {
        val pop = StrokePickerPopup(betterActivity)
        pop.strokeCallback = { width ->
            binding.graffitiView.apply {
                strokeWidth = width
                brushPaint!!.strokeWidth = width.toFloat()
            }
        }
        pop
    }

    override fun onViewClick(view: View) {
        binding.run {
            when (view) {
                close -> betterActivity.finish()
                undo -> {
                    SensorsHelper.trackClick(title = "创建签名页", name = "撤销")
                    graffitiView.run {
                        // Returns early if paths is null or empty. For example, with three paths
                        // the third moves to undonePaths and two remain drawn.
                        val donePaths: MutableList<DrawPath> = paths ?: return
                        if (donePaths.size < 1) return
                        // The last element is read before removeAt. If the two calls were
                        // reversed, size - 1 would point at a different path.
                        undonePaths!!.add(donePaths[donePaths.size - 1])
                        donePaths.removeAt(donePaths.size - 1)
                        notifyPathChanged()
                        invalidate()
                    }
                }
                redo -> {
                    SensorsHelper.trackClick(title = "创建签名页", name = "重做")
                    graffitiView.run {
                        // Mirrors undo in reverse. With two undone paths, the most recently undone
                        // one is redrawn first.
                        val redoPaths = undonePaths ?: return
                        if (redoPaths.isEmpty()) return
                        paths!!.add(redoPaths.last())
                        redoPaths.removeAt(redoPaths.size - 1)
                        notifyPathChanged()
                        invalidate()
                    }
                }
                delete -> {
                    SensorsHelper.trackClick(title = "创建签名页", name = "删除")
                    graffitiView.run {
                        // Both lists are emptied, so after a delete there is nothing left to redo.
                        paths?.clear()
                        undonePaths?.clear()
                        notifyPathChanged()
                        invalidate()
                    }
                }
                fontColor -> {
                    SensorsHelper.trackClick(title = "创建签名页", name = "字体颜色")
                    // The negative vertical offset, taken from the dp_129 dimension, shifts the
                    // popup upward from anchorView.
                    colorPopup.showAsDropDown(anchorView, 0, -resources.getDimensionPixelOffset(R.dimen.dp_129), 0)
                }
                fontSize -> {
                    SensorsHelper.trackClick(title = "创建签名页", name = "字体大小")
                    strokePopup.showAsDropDown(anchorView, 0, -resources.getDimensionPixelOffset(R.dimen.dp_129), 0)
                }
                save -> {
                    // Only proceed when the save button is fully opaque
                    val enabled = save.alpha == 1F
                    if (!enabled) return
                    // The graffiti view itself is passed to insertSign. When insertSign invokes
                    // the lambda, the activity reports RESULT_OK to its caller and closes.
                    viewModel.insertSign(graffitiView) {
                                             betterActivity.run {
                                                 setResult(Activity.RESULT_OK)
                                                 finish()
                                             }
                                         }
                }
            }
        }
    }

    override fun initView(dataBinding: FragmentRcCreateSignBinding) {
        dataBinding.run {
            clickListener = this@RCCreateSignFragment
            // The listener receives the whole binding. It is the target of every notifyPathChanged
            // call made in onViewClick.
            graffitiView.onPathChangeListener = GraffitiStateListener(dataBinding)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
