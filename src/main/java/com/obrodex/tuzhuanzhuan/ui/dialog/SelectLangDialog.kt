/*
 * Presents a language picker that lists UIDataProvider.getLangTypeList() through LangAdapter
 * wrapped in a MultiTypeAdapter. The row matching the stored AppPreferences.langType is
 * highlighted, with CHN_ENG used when none is stored. Tapping a row saves that language to
 * preferences, invokes onLangSelected and dismisses. The cancel view dismisses without changing
 * anything.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrodex.tuzhuanzhuan.AnimatedBindingFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.ImageLayoutBinding
import com.obrodex.tuzhuanzhuan.ListLayoutBinding
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

class SelectLangDialog : AnimatedBindingFragment<ListLayoutBinding>(R.layout.dialog_select_lang) {
    /**
     * Set by the host; when null a tap still saves the preference and closes.
     */
    var onLangSelected: ((RCLangType) -> Unit)? = null

    /**
     * Draws each language row and marks only the row at selectedIndex.
     */
    class LangAdapter : BaseBindingAdapter<RCLangType, ViewDataBinding>(R.layout.item_select_lang) {
        var selectedIndex = 0
        override fun onBind(binding: ViewDataBinding, data: RCLangType, position: Int, extra: Int) {
            // The cast requires item_select_lang to bind to ImageLayoutBinding; any other binding
            // type throws ClassCastException.
            val langBinding = binding as ImageLayoutBinding
            val langType = data
            langBinding.textView.setText(langType.nameRes)
            langBinding.imageView.setVisibleOrGone(position == selectedIndex)
            langBinding.textView.isSelected = position == selectedIndex
        }
    }

    private val langAdapter = LangAdapter()
    override fun initView() {
        val recyclerView = dataBinding.recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SelectLangDialog.context)
            adapter = MultiTypeAdapter(langAdapter)
        }
        val langList = UIDataProvider.getLangTypeList()
        var langTypeIndex = 0
        // The preselected row matches the stored preference by name resource. If
        // nothing matches, the index stays 0.
        val curLang = AppPreferences.langType ?: RCLangType.CHN_ENG
        // The loop doesn't stop on a match, so if several entries share a nameRes the last one is
        // preselected.
        langList.forEachIndexed { index, it ->
            if (it.nameRes == curLang.nameRes) {
                langTypeIndex = index
            }
        }
        // The index is set before the items are added, so the first bind already shows the
        // highlight.
        langAdapter.selectedIndex = langTypeIndex
        langAdapter.notifyDataSetChanged()
        langAdapter.addItems(langList)
        langAdapter.setOnItemClick { data: RCLangType, position: Int, classType: Int ->
            langAdapter.selectedIndex = position
            langAdapter.notifyDataSetChanged()
            AppPreferences.langType = data
            onLangSelected?.invoke(data)
            dismiss()

        }
        val cancelView = dataBinding.cancelDialog
        // Closes without touching AppPreferences or calling onLangSelected.
        cancelView.onSafeClick {
            dismiss()
        }
    }

    /**
     * Back press and outside taps are ignored, so only a row tap or the cancel view closes the
     * dialog.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }
}
