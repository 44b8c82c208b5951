package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType

/** The picking wheel of the bottom dialogs: shows the items (a language by its name) and reports the one selected. */
class WheelView<T>(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    private var items: List<T> = emptyList()

    fun setData(data: List<T>) {
        items = data
        displayedValues = null
        minValue = 0
        maxValue = maxOf(data.size - 1, 0)
        displayedValues = data.map { if (it is RCTranLangType) context.getString(it.nameRes) else it.toString() }.toTypedArray()
    }

    fun setSelectedItemPosition(position: Int) {
        value = position
    }

    val selectedItemPosition: Int get() = value

    val selectedItemData: T get() = items[value]
}
