/*
 * A watermark settings dialog for text, opacity, text size and colour. The first onStart loads all
 * four from AppPreferences into the views. Colour taps and the text editor send live previews
 * through ResultListener while the dialog is open. confirm writes all four values back to
 * AppPreferences and reports the text. onCancel only calls onReset. The colour choice lives as an
 * index 0..4 in an activity-scoped ViewModel whose observer redraws the colour icons.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.AnimatedBindingFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.DialogBindingBase
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TextInputFragment
import com.obrodex.tuzhuanzhuan.WaterMarkSeekBarListener
import com.obrodex.tuzhuanzhuan.WaterMarkOpacitySeekBarListener
import com.obrodex.tuzhuanzhuan.model.bean.RCWaterMarkColor

class WaterMarkSettingDialog :
    AnimatedBindingFragment<DialogBindingBase>(R.layout.dialog_water_mark_setting) {

    /**
     * Activity-scoped, so the selection outlives this dialog, but onStart resets it from
     * CameraLightSettings on the first start of each dialog instance.
     */
    private val viewModel by activityViewModels<WaterSettingViewModel>()

    /**
     * Makes onStart set up only once per instance. Later starts, such as returning from the
     * background, keep unsaved edits instead of reloading preferences.
     */
    private var started = false

    /**
     * The order is load-bearing: a colour's index here matches selectIndex, the when in onStart,
     * the icon toggles and each onXSelected handler.
     */
    private val colors = listOf(
        RCWaterMarkColor.BLACK,
        RCWaterMarkColor.WHITE,
        RCWaterMarkColor.BLUE,
        RCWaterMarkColor.ORANGE,
        RCWaterMarkColor.RED
    )

    /**
     * Receives previews and the final result. It may be null, and every call guards with ?.
     */
    var listener: ResultListener? = null

    /**
     * Filled from the "text" argument; onStart swaps an empty value for the default string.
     */
    var initialText = ""

    override fun initView() {}

    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialText = arguments?.getString("text", "") ?: ""
    }

    override fun onStart() {
        super.onStart()
        if (started) return
        started = true
        binding.setCallback(actionListener)
        // The observer is tied to the fragment's lifecycle. Each new index shows the selected
        // image only on the icon at that position; every other icon shows its normal image.
        viewModel.selectIndex.observe(this) { index ->
            binding.blackImage.setImageResource(if (index == 0) R.mipmap.ic_water_mark_black_s else R.mipmap.ic_water_mark_black_n)
            binding.rightIcon.setImageResource(if (index == 1) R.mipmap.ic_water_mark_white_s else R.mipmap.ic_water_mark_white_n)
            binding.blueImage.setImageResource(if (index == 2) R.mipmap.ic_water_mark_blue_s else R.mipmap.ic_water_mark_blue_n)
            binding.leftIcon.setImageResource(if (index == 3) R.mipmap.ic_water_mark_orange_s else R.mipmap.ic_water_mark_orange_n)
            binding.centerIcon.setImageResource(if (index == 4) R.mipmap.ic_water_mark_red_s else R.mipmap.ic_water_mark_red_n)
        }

        // Any colour other than the first four maps to 4 (red).
        viewModel.setSelectIndex(
            when (AppPreferences.waterMarkTextColor) {
                RCWaterMarkColor.BLACK -> 0
                RCWaterMarkColor.WHITE -> 1
                RCWaterMarkColor.BLUE -> 2
                RCWaterMarkColor.ORANGE -> 3
                else -> 4
            }
        )
        val text = if (TextUtils.isEmpty(initialText)) {
            getString(R.string.default_water_mark_content)
        } else {
            initialText
        }
        binding.textEdit.setText(text)
        binding.marginInput.setOnSeekBarChangeListener(WaterMarkOpacitySeekBarListener(this))
        // The alpha fraction is scaled to the bar's range, e.g. alpha 0.5 with max 100 gives
        // progress 50.
        binding.marginInput.progress =
            (AppPreferences.waterMarkAlpha * binding.marginInput.max).toInt()
        // progress 0..30 maps to text size 6..36
        binding.sizeInput.max = 30
        binding.sizeInput.setOnSeekBarChangeListener(WaterMarkSeekBarListener(this))
        // E.g. size 16 gives progress 10. Sizes outside 6..36 fall outside the 0..30 range, and
        // SeekBar clamps them.
        binding.sizeInput.progress = (AppPreferences.waterMarkTextSize - 6).toInt()
    }

    private val actionListener = object : ActionListener {
        override fun confirm() {
            // Reverses the onStart mappings, e.g. size progress 10 becomes 16f. The colour index
            // is non-null here because onStart sets it in the same pass that installs this
            // callback.
            AppPreferences.waterMarkText = binding.textEdit.text.toString().trim()
            AppPreferences.waterMarkAlpha =
                binding.marginInput.progress.toFloat() / binding.marginInput.max
            AppPreferences.waterMarkTextSize =
                binding.sizeInput.progress.toFloat() + 6
            AppPreferences.waterMarkTextColor =
                colors[viewModel.selectIndex.value!!]
            listener?.onTextConfirmed(binding.textEdit.text.toString().trim())
            close()
        }

        override fun onEditContent() {
            // Opens a nested input fragment on childFragmentManager. Its result replaces the field
            // and is sent as onTextChanged; nothing is saved until confirm.
            val textInput =
                TextInputFragment.newInstance(binding.textEdit.text.toString().trim())
            textInput.listener = object : TextInputFragment.OnConfirmListener{
                override fun onTextConfirmed(text: String) {
                    listener?.onTextChanged(text)
                    binding.textEdit.setText(text)
                }

            }
            textInput.show(childFragmentManager, "edit_content")
        }

        // Each colour handler updates the index, which redraws the icons, and previews the colour.
        // Preferences change only on confirm.
        override fun onWhiteSelected() {
            viewModel.setSelectIndex(1)
            listener?.onColorChanged(colors[1])
        }

        override fun onBlueSelected() {
            viewModel.setSelectIndex(2)
            listener?.onColorChanged(colors[2])
        }

        override fun onBlackSelected() {
            viewModel.setSelectIndex(0)
            listener?.onColorChanged(colors[0])
        }

        override fun onOrangeSelected() {
            viewModel.setSelectIndex(3)
            listener?.onColorChanged(colors[3])
        }

        override fun onRedSelected() {
            viewModel.setSelectIndex(4)
            listener?.onColorChanged(colors[4])
        }

        override fun onCancel() {
            // Lets the listener drop its previews; nothing is written to AppPreferences.
            listener?.onReset()
            close()
        }

    }

    /**
     * Given to the binding by setCallback in onStart; the layout's views invoke these.
     */
    interface ActionListener {
        fun confirm()
        fun onEditContent()
        fun onBlackSelected()
        fun onWhiteSelected()
        fun onBlueSelected()
        fun onOrangeSelected()
        fun onRedSelected()
        fun onCancel()
    }

    interface ResultListener {
        fun onTextConfirmed(text: String)
        fun onTextChanged(text: String)
        fun onReset()
        fun onColorChanged(color: Int)
        fun onOpacityChanged(opacity: Float)
        fun onSizeChanged(size: Float)
    }

    /**
     * selectIndex has no value until the first setSelectIndex. Because the ViewModel is
     * activity-scoped, a reopened dialog first sees the old index, then onStart replaces it.
     */
    class WaterSettingViewModel : BaseViewModel() {
        private val _selectIndex = MutableLiveData<Int>()

        val selectIndex: LiveData<Int>
            get() = _selectIndex

        fun setSelectIndex(index: Int) {
            _selectIndex.value = index
        }
    }

    companion object {
        const val DEFAULT_TAB = 0

    }
}
