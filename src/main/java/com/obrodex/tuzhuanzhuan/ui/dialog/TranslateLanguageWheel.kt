/*
 * A wheel picker for translation language types. initView fills the wheel from UIDataProvider,
 * with or without the AUTO entry, and preselects the caller's type. Confirm passes the chosen type
 * to block only when the position moved; cancel just closes.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.os.Bundle
import com.obrodex.tuzhuanzhuan.AnimatedBindingFragment
import com.obrodex.tuzhuanzhuan.DialogWheelBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.onClick

class TranslateLanguageWheel(
    private val selectedType: RCTranLangType,
    private val includeAuto: Boolean,
    private val block: (RCTranLangType) -> Unit
) : AnimatedBindingFragment<DialogWheelBinding>(R.layout.dialog_wheel) {

    private var selectedPosition = 0

    /** The system rebuilds a shown wheel this way, without the caller's choice and callback. */
    constructor() : this(RCTranLangType.AUTO, true, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt copy would report the choice to nobody, so it closes again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initView() {
        val dataList = UIDataProvider.getTranLangTypeList(includeAuto)
        // If selectedType is not in the list, position 0 is used. In that case, confirming item 0
        // still counts as "unchanged" and block is not called.
        selectedPosition = dataList.indexOf(selectedType)
        if (selectedPosition == -1){
            selectedPosition = 0
        }
        binding.wheelView.setData(dataList)
        binding.wheelView.setSelectedItemPosition(selectedPosition)
        binding.tvCancel.onClick {
            close()
        }
        binding.tvConfirm.onClick {
            // Positions are compared rather than values. A confirm on the preselected entry
            // therefore reports nothing.
            if (binding.wheelView.selectedItemPosition != selectedPosition){
                block(binding.wheelView.selectedItemData)
            }
            close()
        }


    }

}
