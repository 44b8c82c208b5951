/*
 * Lets the user edit a watermark mask live: the two seek bars, a text prompt and five color
 * swatches each change the current RCMask and report it through the callback with both flags
 * false. setMask must run first, since it keeps a backup, fills the controls and shows the dialog.
 * confirm reports with both flags true and saves alpha, size and color to preferences, while
 * onRetry reports the backup instead.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.obrodex.tuzhuanzhuan.ActionCallback
import com.obrodex.tuzhuanzhuan.BaseDialog
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.PdfDialogWaterMarkSettingBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TextInputFragment
import com.obrodex.tuzhuanzhuan.bindProgress
import com.obrodex.tuzhuanzhuan.model.bean.RCMask
import com.obrodex.tuzhuanzhuan.model.bean.RCWaterMarkColor

class PdfWaterMarkSettingDialog(
    private val context: AppCompatActivity,
    private val scale: Float,
    private val callback: (RCMask?, Boolean, Boolean) -> Unit
) : BaseDialog<PdfDialogWaterMarkSettingBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.pdf_dialog_water_mark_setting, null),
    false
), ActionCallback {

    companion object {
        /**
         * Order matters: a color's position here is the index used by selectColor, the swatch
         * observer and setMask.
         */
        val textColors = ListUtils.arrayToList(
            RCWaterMarkColor.BLACK, RCWaterMarkColor.WHITE, RCWaterMarkColor.BLUE,
            RCWaterMarkColor.ORANGE, RCWaterMarkColor.RED,
        )
    }

    private val selectedColorIndex = MutableLiveData<Int>()

    init {
        binding.bind(this)
        binding.sizeSeekBar.max = 30
        // Bound to the activity's lifecycle; each index from 0 to 4 shows exactly one swatch in
        // its selected image.
        selectedColorIndex.observe(context) {
            binding.colorBlack.setImageResource(
                if (it == 0) R.drawable.image_color_black_selected else R.drawable.image_color_black
            )
            binding.colorWhite.setImageResource(
                if (it == 1) R.drawable.image_color_white_selected else R.drawable.image_color_white
            )
            binding.colorBlue.setImageResource(
                if (it == 2) R.drawable.image_color_blue_selected else R.drawable.image_color_blue
            )
            binding.colorOrange.setImageResource(
                if (it == 3) R.drawable.image_color_orange_selected else R.drawable.image_color_orange
            )
            binding.colorRed.setImageResource(
                if (it == 4) R.drawable.image_color_red_selected else R.drawable.image_color_red
            )
        }

        // Progress 0..30 maps to text size 6..36
        binding.sizeSeekBar.bindProgress {
            currentMask?.textSize = it + 6f
            callback(currentMask, false, false)
        }

        // Progress is the transparency, so alpha is its complement
        binding.alphaSeekBar.bindProgress {
            // With progress p out of max m, alpha is 1 - p/m, so full progress gives alpha 0;
            // setMask applies the inverse.
            currentMask?.alpha = 1 - it.toFloat() / binding.alphaSeekBar.max
            callback(currentMask, false, false)
        }
    }

    /**
     * Stays null until setMask runs, so before that the handlers above change nothing and report
     * null.
     */
    private var currentMask: RCMask? = null
    private var backupMask: RCMask? = null

    override fun confirm() {
        callback(currentMask, true, true)
        dismiss()
        currentMask?.let {
            AppPreferences.waterMarkAlpha = it.alpha
            AppPreferences.waterMarkTextSize = it.textSize
            AppPreferences.waterMarkTextColor = it.textColor
        }
    }

    override fun onShow() {
        // Opens a text prompt filled with the trimmed field text; a confirmed value is written to
        // both the field and the mask, then reported.
        val dialog = TextInputFragment.newInstance(binding.textEdit.text.toString().trim())
        dialog.listener = object : TextInputFragment.OnConfirmListener {
            override fun onTextConfirmed(text: String) {
                binding.textEdit.setText(text)
                currentMask?.text = text
                callback(currentMask, false, false)
            }
        }
        dialog.show(
            context.supportFragmentManager,
            "edit_content"
        )
    }

    override fun onHide() {
        selectColor(1)
    }

    override fun onCancel() {
        selectColor(4)
    }

    override fun onSelect() {
        selectColor(0)
    }

    /**
     * Reports the backup from setMask with the second flag true and closes without saving
     * preferences.
     */
    override fun onRetry() {
        callback(backupMask, false, true)
        dismiss()
    }




    override fun onDismiss() {
        selectColor(3)
    }

    override fun onReset() {
        selectColor(2)
    }

    /**
     * Index must lie in 0..4, the range of textColors.
     */
    fun selectColor(index: Int) {
        selectedColorIndex.value = index
        currentMask?.textColor = textColors[index]
        callback(currentMask, false, false)
    }

    fun setMask(mask: RCMask?) {
        backupMask = mask?.copy()
        // With no mask, a new RCMask at the dialog's scale is created and reported just below; a
        // mask that is passed in is not reported here.
        currentMask = mask ?: RCMask(scale = scale)
        show()
        if (mask == null) {
            callback(currentMask, false, false)
        }
        val it = currentMask!!
        binding.textEdit.setText(it.text)
        // Inverse of the size mapping, e.g. textSize 18 gives progress 12.
        binding.sizeSeekBar.progress = (it.textSize - 6f).toInt()
        binding.alphaSeekBar.progress = ((1 - it.alpha) * binding.alphaSeekBar.max).toInt()
        // Any color other than the first four, red included, selects index 4.
        val select = when (it.textColor) {
            RCWaterMarkColor.BLACK -> 0
            RCWaterMarkColor.WHITE -> 1
            RCWaterMarkColor.BLUE -> 2
            RCWaterMarkColor.ORANGE -> 3
            else -> 4
        }
        // Set directly rather than through selectColor, so the mask's color stays as it is and no
        // callback fires.
        selectedColorIndex.value = select
    }
}
