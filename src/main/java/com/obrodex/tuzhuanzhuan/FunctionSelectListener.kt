/*
 * Maps a choice in LayoutChoiceDialog onto the function selection of the OCR result preview
 * fragment.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCFunctionType
import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultPreViewFragment

class FunctionSelectListener(@JvmField val fragment: OCRResultPreViewFragment) : LayoutChoiceDialog.Listener {

    override fun onChosen(type: RCFunctionType, confirmed: Boolean, dialog: LayoutChoiceDialog) {
        // FIRSTFUN selects index 1 and SECONDFUN selects index 0. Other types and the confirmed
        // flag are ignored, and this method does not dismiss the dialog.
        if (RCFunctionType.FIRSTFUN == type){
            fragment.selectFunction(1)
        } else if (RCFunctionType.SECONDFUN == type){
            fragment.selectFunction(0)
        }

    }
}
