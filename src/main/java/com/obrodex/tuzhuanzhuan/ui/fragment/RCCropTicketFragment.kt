/*
 * Shows an OCR ticket record in a crop view where the user can rotate the image, toggle between
 * two stored results and submit. The record comes from the "paramOne" argument in readArguments,
 * which must run before initView because initView dereferences it with `!!`. Submitting passes the
 * record to a view model scoped to the host activity. When that model's result LiveData emits, the
 * fragment posts an update event on LiveEventBus and finishes the activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.CropTicketBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TitleBarBuilder2
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.view.CropMode

/**
 * 功能介绍：小票抠图Fragment
 */
@Route(path = "/app/cropTicket")
class RCCropTicketFragment : BaseBindingFragment<CropTicketBinding>() {

    companion object {
        /**
         * 默认索引值
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * OCR识别数据对象
     */
    private var ocrRecord: RCOcrRecordBean? = null

    /**
     * 抠图ViewModel
     */
    val cropViewModel: CropTicketViewModel by activityViewModels()

    /**
     * 点击事件处理
     * @param view View
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.btnRotateLeft -> binding.cropView.rotateLeft()
            binding.btnRotateRight -> binding.cropView.rotateRight()
            binding.btnSwitch -> {
                // The label text is the toggle state. While it reads the before-edit string, index
                // 0 is shown and the label flips to after-edit; otherwise index 1 is shown and it
                // flips back. This needs ocrResult to be non-null with at least two entries.
                if (resources.getString(R.string.rc_before_edit) == binding.tvSwitchLabel.text) {
                    showResult(ocrRecord?.ocrResult!![0])
                    binding.ivSwitchIcon.setImageResource(R.mipmap.iphoto_edit_ic_after)
                    binding.tvSwitchLabel.text = resources.getString(R.string.rc_after_edit)
                } else {
                    showResult(ocrRecord?.ocrResult!![1])
                    binding.ivSwitchIcon.setImageResource(R.mipmap.iphoto_edit_ic_before)
                    binding.tvSwitchLabel.text = resources.getString(R.string.rc_before_edit)
                }
            }
            binding.btnSubmit -> {
                Log.v("ticket", "3 bean:${ocrRecord}")
                // The saved record returns through cropViewModel.result, which is observed in
                // initView.
                cropViewModel.saveResult(ocrRecord, false)
            }
        }
    }

    /**
     * 状态栏颜色
     * @return Int
     */
    override fun getStatusBarColor(): Int {
        return getColorRes(com.hd.trans.R.color.white)
    }

    /**
     * 标题配置
     * @return ChainedCallback?
     */
    override fun getTitleBar(): ChainedCallback? {
        return TitleBarBuilder2(R.mipmap.rc_eraser, null)
            .build()
    }

    /**
     * 读取参数
     * @param args Bundle
     */
    override fun readArguments(args: Bundle) {
        // If the key is absent this yields null, and the `!!` in initView then fails.
        ocrRecord = args.getParcelable("paramOne")
        Log.v("cropOne","bean:${ocrRecord} ")
    }

    /**
     * 初始化视图
     * @param dataBinding CropTicketBinding
     */
    override fun initView(dataBinding: CropTicketBinding) {
        // This lets LiveData bound in the layout update with this fragment's view lifecycle.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setFragment(this)
        // Because the view model comes from activityViewModels, it is shared with other fragments
        // in the same activity.
        observeViewModel(cropViewModel)
        // Each emitted result is broadcast under "KEY_TICKET_EDIT_UPDATE" with its ocrResult so
        // listeners elsewhere can refresh, then the whole activity closes.
        observeLiveData(cropViewModel.result) {
            LiveEventBus.get<RCEvent>("KEY_TICKET_EDIT_UPDATE").post(RCEvent.UpdateTicket(it.ocrResult))
            betterActivity.finish()
        }
        // The mode label and icon follow whatever mode the crop view reports: FULL shows the
        // reserve text and SMART shows the character text.
        dataBinding.cropView.onCropModeChange = {
            when (it) {
                CropMode.FULL -> {
                    binding.tvCropMode.setText(R.string.rc_reserve)
                    binding.ivCropMode.setImageResource(R.mipmap.iphoto_edit_ic_save)
                }
                CropMode.SMART -> {
                    binding.tvCropMode.setText(R.string.rc_character)
                    binding.ivCropMode.setImageResource(R.mipmap.iphoto_edit_ic_power)
                }
            }
        }
        // The bottom layout stays visible only for PapersIdForeground records.
        if (RCOcrType.PapersIdForeground != ocrRecord!!.ocrType) {
            dataBinding.bottomLayout.visibility = View.GONE
        }
        // The initial image comes from firstResult, not from ocrResult index 0 used by the toggle.
        binding.cropView.setData(ocrRecord?.firstResult!!)
    }

    /**
     * 显示结果
     * @param ocrResult RCOcrResultBean
     */
    private fun showResult(ocrResult: RCOcrResultBean) {
        binding.cropView.setData(ocrResult)
    }

    /**
     * 获取布局id
     * @return Int
     */
    override fun getLayoutId(): Int = R.layout.fragment_crop_ticket

}
