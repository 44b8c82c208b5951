/*
 * Shows a PDF's pages in a two-column grid, lets the user pick some and sends their page numbers
 * to the quick-transform screen for a split. initView connects the adapter, drag helper and
 * divider decoration to a fragment-owned PageSelectViewModel. It then observes pages from the
 * activity-scoped SplitViewModel and asks it to load them from path and pwd. Loaded pages are
 * numbered from 1 and all selected at first. Each selection change goes through onCheckNumChange,
 * which updates the title and the select-all toggle.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.FragmentPdfSplitBinding
import com.obrodex.tuzhuanzhuan.HiltBindingFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.AdapterContracts
import com.obrodex.tuzhuanzhuan.PageItemTouchHelper
import com.obrodex.tuzhuanzhuan.PageSelectBinder
import com.obrodex.tuzhuanzhuan.PageSelectViewModel
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/splitPdf")
class PdfSplitFragment : HiltBindingFragment<ViewDataBinding>() {
    /**
     * Comes from the "paramOne" argument and becomes an empty string when arguments or the key are
     * missing.
     */
    private val path by lazy { arguments?.getString("paramOne", "").orEmpty() }
    /**
     * Unlike path, this stays nullable and is passed on unchanged to both the page load and the
     * router.
     */
    private val pwd by lazy { arguments?.getString("paramTwo", "") }
    /**
     * Built directly on first access, so it belongs to this fragment and is not shared through the
     * activity the way viewModel is.
     */
    private val splitVm by lazy { PageSelectViewModel() }
    private val viewModel: SplitViewModel by activityViewModels()
    /**
     * Must be assigned before a confirm tap needs a toast; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast
    /**
     * Casts binding, so it only works once initView has run. With 3 of 3 pages checked, the title
     * shows the count and select-all switches to "deselect all". With 0 checked, only the title
     * resets and the toggle keeps its last state.
     */
    var onCheckNumChange: (checkNum: Int) -> Unit = { checkNum ->
        val binding = this.binding as FragmentPdfSplitBinding
        if (checkNum > 0) {
            binding.tvTitle.text = getString(R.string.already_select_page_format).format(checkNum)
            binding.tvSelectAll.isSelected = checkNum == splitVm.itemCount
            if (binding.tvSelectAll.isSelected) {
                binding.tvSelectAll.text = getString(R.string.deselect_all)
            } else {
                binding.tvSelectAll.text = getString(R.string.select_all)
            }
        } else {
            binding.tvTitle.text = RCOcrType.PdfSplit.des
        }
    }

    companion object {
        /**
         * First adapter position, used so that every page cell is refreshed after a tap.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroy() {
        // Clears the temporary files held by the shared view model before the fragment is
        // destroyed.
        viewModel.deleteTempFile()
        // Clearing the flag on leave keeps the long-press tip hidden on later visits.
        AppPreferences.isSplitLongPressTipShow = false
        super.onDestroy()
    }

    override fun initView(dataBinding: ViewDataBinding) {
        (dataBinding as FragmentPdfSplitBinding).apply {
            click = this@PdfSplitFragment
            rlLongPressTip.setVisibleOrGone(
                AppPreferences.isSplitLongPressTipShow
            )
            tvTitle.text = RCOcrType.PdfSplit.des
            rvPages.layoutManager = GridLayoutManager(
                getHostActivity(),
                2
            )
            // With no animator, the full-range refresh after each tap redraws without change
            // animations.
            rvPages.itemAnimator = null
            val adapter = MultiTypeAdapter(splitVm)
            rvPages.adapter = adapter
            splitVm.adapter = adapter
            splitVm.checkNumCallback = onCheckNumChange
            val callback = AdapterContracts(splitVm).apply {
                viewModel = splitVm
            }
            val pageItemTouchHelper = PageItemTouchHelper(callback)
            pageItemTouchHelper.attachToRecyclerView(rvPages)
            splitVm.binder =
                PageSelectBinder(this, pageItemTouchHelper)

            // Toggles the tapped page in or out of selected, reports the new count, then redraws
            // every cell.
            splitVm.setOnItemClick { page, _, _ ->
                splitVm.apply {
                    if (selected.contains(page)) {
                        selected.remove(page)
                    } else {
                        selected.add(page)
                    }
                    checkNumCallback?.invoke(selected.size)
                    notifyItemRangeChanged(DEFAULT_INDEX, items.size)
                }
            }
            val color = getColorRes(com.hd.trans.R.color.white)
            val spacing = resources.getDimensionPixelOffset(R.dimen.split_page_spacing)
            val decoration = GridDividerItemDecoration2(splitVm, spacing, spacing)
            decoration.setDividerColor(color)
            decoration.drawBottom = true
            rvPages.addItemDecoration(decoration)
            observeViewModel(viewModel)
            // For example, ["a","b"] becomes (1,"a") and (2,"b"), and every page then starts out
            // selected.
            observeLiveData(viewModel.pages) {
                // Page numbers start at 1
                val list = it.mapIndexed { index: Int, page: String ->
                    Pair(index + 1, page)
                }
                splitVm.setItems(list)
                splitVm.setSelectAll(true)
            }
            // Called after the observers are registered, so the loaded pages reach the observer
            // above.
            viewModel.getPdfPages(path, pwd)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_split_pdf

    override fun onViewClick(view: View) {
        (binding as FragmentPdfSplitBinding).apply {
            when (view) {
                ivBack -> {
                    getHostActivity().finish()
                }
                tvSelectAll -> {
                    // Flips the toggle's own state and applies it to every page at once.
                    tvSelectAll.isSelected = !tvSelectAll.isSelected
                    if (tvSelectAll.isSelected) {
                        tvSelectAll.text = getString(R.string.deselect_all)
                    } else {
                        tvSelectAll.text = getString(R.string.select_all)
                    }
                    splitVm.setSelectAll(tvSelectAll.isSelected)
                }
                tvLongPressClose -> {
                    rlLongPressTip.setVisibleOrGone(false)
                    AppPreferences.isSplitLongPressTipShow = false
                }
                tvConfirm -> {
                    // An empty selection stops here with a toast and nothing is sent.
                    if (splitVm.selectedPages.isEmpty()) {
                        quickToast.show(getString(R.string.pls_select_pdf_page))
                        return
                    }
                    // Selecting every page is also refused, so only a partial selection reaches
                    // the router.
                    if (splitVm.selected.size == splitVm.items.size) {
                        quickToast.show(getString(R.string.can_not_select_all))
                        return
                    }
                    RouterUtils.openQuickTransform(
                        getHostActivity(),
                        RCOcrType.PdfSplit,
                        path,
                        pwd,
                        pageNumbers = splitVm.selectedPages
                    )
                    // Closes the host once the transform screen has been opened.
                    getHostActivity().finish()
                }
            }

        }

    }
}
