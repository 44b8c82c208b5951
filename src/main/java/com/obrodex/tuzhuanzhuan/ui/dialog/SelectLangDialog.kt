package com.obrodex.tuzhuanzhuan.ui.dialog

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrodex.tuzhuanzhuan.AnimatedBindingFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.ImageLayoutBinding
import com.obrodex.tuzhuanzhuan.ListLayoutBinding
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

/**
 * Language picker. A tap saves the choice to preferences and passes it to onLangSelected, then
 * dismisses.
 */
class SelectLangDialog : AnimatedBindingFragment<ListLayoutBinding>(R.layout.list_layout) {
    var onLangSelected: ((RCLangType) -> Unit)? = null

    /**
     * Only the row at selectedIndex gets the check mark and the selected text state.
     */
    class LangAdapter : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.languange_item_layout) {
        var selectedIndex = 0
        override fun onBind(binding: ViewDataBinding, data: Any, position: Int, extra: Int) {
            val langBinding = binding as ImageLayoutBinding
            val langType = data as RCLangType
            langBinding.textView.setText(langType.nameRes)
            AppUtils.setVisibleOrGone(langBinding.imgCheckLang, position == selectedIndex)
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
        // The preselected row matches CHN_ENG by name resource, not the stored preference. If
        // nothing matches, the index stays 0.
        val curLang = RCLangType.CHN_ENG
        langList.forEachIndexed { index, it ->
            if (it.nameRes == curLang.nameRes) {
                langTypeIndex = index
            }
        }
        langAdapter.selectedIndex = langTypeIndex
        langAdapter.notifyDataSetChanged()
        langAdapter.addAll(langList)
        langAdapter.setOnItemClick { data: RCLangType, position: Int, classType: Int ->
            langAdapter.selectedIndex = position
            langAdapter.notifyDataSetChanged()
            AppPreferences.langType = data
            onLangSelected?.invoke(data)
            dismiss()

        }
        val cancelView = dataBinding.cancelDialog
        AppUtils.setOnClick(cancelView) {
            dismiss()
        }
    }

    /**
     * Only the cancel view or a tap on a language closes this dialog.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }
}
