/*
 * Two-tab dialog that chooses a source language type and a translation target and reports them
 * together through onConfirm. The before tab lists UIDataProvider.getLangTypeList() and the after
 * tab lists getTranLangTypeList(false); tapping tvBefore or tvAfter swaps which list is visible.
 * Each item click stores the choice, moves that adapter's highlight and updates the tab label.
 * Confirm passes the stored pair and then dismisses.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrodex.tuzhuanzhuan.AnimatedBindingFragment
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TransLangAdapter
import com.obrodex.tuzhuanzhuan.TransLangBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

class TransSelectLangDialog : AnimatedBindingFragment<TransLangBinding>(R.layout.dialog_tran_select_lang),
    View.OnClickListener {

    var onConfirm: ((RCLangType, RCTranLangType) -> Unit)? = null

    private val mBeforeVM by lazy { SelectLangDialog.LangAdapter() }

    private val mAfterVM by lazy { TransLangAdapter() }

    /**
     * These starting values also decide which row is highlighted when the lists are first built.
     */
    private var selectedLang: RCLangType = RCLangType.CHN_ENG
    private var selectedTranLang: RCTranLangType = RCTranLangType.EN

    override fun initView() {

        binding.setClickListener(this)
        switchTab(false)
        setupLangList()

        binding.rvAfter.layoutManager = LinearLayoutManager(context)
        binding.rvAfter.adapter = MultiTypeAdapter(getTransAdapter())
        val transLangList = UIDataProvider.getTranLangTypeList(false)
        // The highlighted row is found by matching nameRes against the current target. The last
        // match wins, and 0 is kept if nothing matches, so if EN were absent the first item would
        // be highlighted.
        var selectedTransIndex = 0
        transLangList.forEachIndexed { index, type ->
            if (type.nameRes == selectedTranLang.nameRes) {
                selectedTransIndex = index
            }
        }
        getTransAdapter().apply {
            selectedIndex = selectedTransIndex
            notifyDataSetChanged()
        }
        getTransAdapter().setItems(transLangList)

        binding.tvBefore.text = context?.getString(selectedLang.nameRes)
        // The label uses EN directly rather than selectedTranLang; both start as EN, so they agree
        // on first display.
        binding.tvAfter.text = context?.getString(RCTranLangType.EN.nameRes)
        // Item clicks overwrite the stored selections. Closing through ivClose skips onConfirm,
        // but the fields keep the choices for the life of this fragment.
        getLangAdapter().setOnItemClick { data, position, itemType ->
            getLangAdapter().apply {
                selectedIndex = position
                notifyDataSetChanged()
            }
            binding.tvBefore.text = context?.getString(data.nameRes)
            selectedLang = data
        }
        getTransAdapter().setOnItemClick { data, position, itemType ->
            getTransAdapter().apply {
                selectedIndex = position
                notifyDataSetChanged()
            }
            binding.tvAfter.text = context?.getString(data.nameRes)
            selectedTranLang = data
        }
    }

    override fun isDialogCancelable(): Boolean = false

    override fun onClick(v: View?) {
        when (v) {
            binding.btnConfirm -> {
                onConfirm?.invoke(selectedLang, selectedTranLang)
                // Rebuilding the before list re-highlights the row for selectedLang before the
                // dialog closes.
                setupLangList()
                dismiss()
            }
            binding.tvBefore -> switchTab(false)
            binding.tvAfter -> switchTab(true)
            binding.ivClose -> {
                dismiss()
            }
        }
    }

    private fun getTransAdapter(): TransLangAdapter = mAfterVM

    private fun switchTab(after: Boolean) {
        binding.rvBefore.setVisibleOrGone(!after)
        binding.rvAfter.setVisibleOrGone(after)
        binding.tvAfter.isSelected = after
        binding.tvBefore.isSelected = !after
    }

    private fun getLangAdapter(): SelectLangDialog.LangAdapter = mBeforeVM

    /**
     * Each call installs a new layout manager and MultiTypeAdapter around the same LangAdapter,
     * then repeats the nameRes lookup, defaulting to index 0.
     */
    private fun setupLangList() {
        binding.rvBefore.layoutManager = LinearLayoutManager(context)
        binding.rvBefore.adapter = MultiTypeAdapter(getLangAdapter())
        val langList = UIDataProvider.getLangTypeList()
        var selectedIndex = 0
        langList.forEachIndexed { index, type ->
            if (type.nameRes == selectedLang.nameRes) {
                selectedIndex = index
            }
        }
        getLangAdapter().apply {
            this.selectedIndex = selectedIndex
            notifyDataSetChanged()
        }
        getLangAdapter().setItems(langList)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
