/*
 * Lets the user collect PDF files for merging and hands the chosen list on to the next screen.
 * initView binds a two-column grid to mergeVm, which serves both the adapter and the divider
 * decoration, and sends taps on items with an empty path to the file-scanning screen. Each file
 * returned to onActivityResult is checked for duplicates and the size limit, then inserted into
 * mergeVm.items before the last entry and appended to mergeVm.options. onViewClick requires at
 * least two entries in mergeVm.options, passes them to the quick-transform screen and closes the
 * activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.MergePdfItem
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.PdfMergeBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SpacerItemAdapter
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/mergePdf")
class PdfMergeFragment : BaseBindingFragment<ViewDataBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Resolved on first use, so requireActivity is only called once the fragment is attached.
     */
    val quickToast: QuickToast by lazy { AppComponent.get(requireActivity().application).quickToast }
    /**
     * Shared model: items backs the grid and options holds the files chosen for merging, so every
     * change must update both lists together.
     */
    val mergeVm by lazy { MergePdfItem() }

    override fun getLayoutId(): Int = R.layout.fragment_merge_pdf

    override fun initView(binding: ViewDataBinding) {
        (binding as PdfMergeBinding).also {
            it.fragment = this
            it.des = RCOcrType.PdfMerge.des
            it.recyclerView.layoutManager = GridLayoutManager(betterActivity, 2)
            val adapter =
                MultiTypeAdapter(mergeVm, SpacerItemAdapter(resources.run {
                    getDimensionPixelOffset(
                        R.dimen.dp_20
                    )
                }))
            it.recyclerView.itemAnimator = null
            it.recyclerView.adapter = adapter
            //设置分割线透明色
            it.recyclerView.addItemDecoration(
                GridDividerItemDecoration2(
                    mergeVm,
                    resources.getDimensionPixelSize(R.dimen.dp_10),
                    Color.TRANSPARENT
                ).apply {
                    dividerColor = Color.TRANSPARENT
                    dividerPaint.color = Color.TRANSPARENT
                }
            )
            // Only an item with an empty path reacts to taps, opening the scan-file screen for a
            // PdfMerge pick; items that already have a path do nothing here.
            mergeVm.setOnItemClick { item, _, _ ->
                if (TextUtils.isEmpty(item.path)) {
                    RouterUtils.openScanFile(betterActivity, RCOcrType.PdfMerge)
                }
            }
        }
    }

    override fun onViewClick(view: View) {
        (binding as PdfMergeBinding).also {
            when (view) {
                it.titleBar.backView -> {
                    betterActivity.finish()
                }
                it.mergeButton -> {
                    // Counts options, the chosen files, rather than the grid items.
                    if (mergeVm.options.size < 2) {
                        quickToast.show(getString(R.string.at_least_select_two_file))
                    } else {
                        val paramsPass = mergeVm.options
                        RouterUtils.openQuickTransform(
                            betterActivity,
                            RCOcrType.PdfMerge,
                            pdfOptions = paramsPass
                        )
                        betterActivity.finish()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            data?.run {
                val result = getParcelableExtra<PdfOptions>("paramOne")
                result?.also { add ->
                    if (mergeVm.items.contains(add)) {
                        quickToast.show(getString(R.string.already_add_this_file))
                    } else {
                        // Sums the lengths of the files already chosen plus the new one; for
                        // example 100 and 200 already chosen with 50 added gives 350, accepted
                        // only if below maxFileSize.
                        val length =
                            mergeVm.options.map { item -> item.length }.foldRight(0L) { l, r ->
                                l + r
                            } + add.length
                        if (length < mergeVm.maxFileSize) {
                            // Takes the current last entry out, appends the new file, then puts
                            // the old last entry back, so each new file lands just before the
                            // final grid item.
                            val items = mergeVm.items as ArrayList<PdfOptions>
                            val lastIndex = items.size - 1
                            val last = items[lastIndex]
                            items.removeAt(lastIndex)
                            items.add(add)
                            items.add(last)
                            // The grid is refreshed with the changed list first, then options is
                            // extended to match.
                            mergeVm.setItems(items)
                            mergeVm.options.add(add)
                        } else {
                            quickToast.show(getString(R.string.add_pdf_merge_over_350))
                        }
                    }
                }
            }
        }
    }

}
