/*
 * Feeds a horizontal picker one text label per recognition function, in a fixed order. The picker
 * calls back as items move: centered and reset items get the plain color at size font_18, and a
 * highlighted item grows to font_24 in an accent color. A selected item only changes color.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obrodex.tuzhuanzhuan.model.bean.RCFuncBean
import com.obrodex.tuzhuanzhuan.ui.view.HorizontalPickerView

class RecognitionFuncAdapter(var context: Context) : HorizontalPickerView.Adapter() {
    /**
     * Array order is picker order, and the picker's index i maps straight to funcs[i], so
     * reordering the array changes which function each position stands for.
     */
    var funcs = arrayOf(
        RCFuncBean.UNIVERSAL_RECOGNITION,
        RCFuncBean.FLOWERS_RECOGNITION,
        RCFuncBean.PLANTS_RECOGNITION,
        RCFuncBean.ANIMALS_RECOGNITION,
        RCFuncBean.FRUITS_RECOGNITION,
        RCFuncBean.VEGETABLES_RECOGNITION,
        RCFuncBean.IMAGE_COUNTER,
        RCFuncBean.OCR_CAMERA_TRANSLATE,
        RCFuncBean.OCR_EXCEL,
        RCFuncBean.OCR_IMAGE2WORD,
        RCFuncBean.OCR_IMAGE_KNOWN_WORDS,
        RCFuncBean.OCR_IMAGE_KNOWN_WORDS_HAND,
        RCFuncBean.OCR_CAMERA_SCAN,
        RCFuncBean.OCR_IMAGE_PDF,
        RCFuncBean.OCR_ID_SCAN,
        RCFuncBean.ID_PHOTO,
        RCFuncBean.CONTRACT_SCAN,
        RCFuncBean.BILL_SCAN,
        RCFuncBean.NOTE_SCAN,
        RCFuncBean.TEST_PAPER_SCAN,
        RCFuncBean.PHOTO_SCAN
        )

    override fun getItemCount(): Int {
        return funcs.size
    }

    /**
     * With attachToRoot false, group only supplies layout params. The layout's root must be a
     * TextView or the cast fails.
     */
    override fun onCreateItemView(i: Int, group: ViewGroup?, inflater: LayoutInflater?): View {
        val textView = inflater!!.inflate(
            R.layout.layout_rc_func_item,
            group,
            false
        ) as TextView
        textView.text = funcs[i].funcName
        return textView
    }

    override fun onItemCentered(view: View) {
        view as TextView
        view.setTextColor(context.resources.getColor(R.color.color_333333))
        // The size is read in pixels and set with COMPLEX_UNIT_PX, so it is not scaled a second
        // time.
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.font_18).toFloat()
        )
    }

    override fun onItemReset(view: View?) {
        view as TextView
        view.setTextColor(context.resources.getColor(R.color.color_333333))
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.font_18).toFloat()
        )
    }

    override fun onItemHighlighted(view: View?) {
        view as TextView
        view.setTextColor(context.resources.getColor(R.color.color_3A66FF))
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.font_24).toFloat()
        )

    }

    /**
     * The size is left as is, so a selected item keeps whatever size its last highlight or reset
     * call gave it.
     */
    override fun onSelectedItem(view: View) {
        view as TextView
        view.setTextColor(
            context.resources.getColor(R.color.color_F46D18)
        )
    }
}
