/*
 * Shows a list of records passed in as arguments and lets the user pick some of them, then delete,
 * copy or move the selection. RecordVm holds the items and the selected records. Its selection
 * callback goes to updateSelectionState, which keeps the select-all label, the count text and the
 * overlay in step with the selection. Delete changes records through the activity-scoped
 * RecordViewModel. Copy and move hand the selection to the "/app/copyAndMove" route. Each of these
 * three actions finishes the activity once it is done.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.FragmentManagerRecordBinding
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType
import com.obrodex.tuzhuanzhuan.ui.vm.RecordVm
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.viewmodel.delete

@Route(path = "/app/ManagerRecord")
class RCManagerRecordFragment : BaseBindingFragment<FragmentManagerRecordBinding>() {
    //传值
    private val recordListLazy by lazy {
        // Falls back to an empty list when there are no arguments or no "recordList" entry.
        arguments?.getParcelableArrayList<RCOcrRecordBean>("recordList") ?: ArrayList()
    }

    private val isIdFolderLazy by lazy {
        // When true, initView hides the copy and move buttons, so only delete remains.
        arguments?.getBoolean("isIdFolder", false) ?: false
    }

    /**
     * Scoped to the host activity, so this state is shared with other fragments of the same
     * activity.
     */
    private val sharedViewModelLazy by activityViewModels<RecordViewModel>()

    val recordVm by lazy {
        // Built lazily with type MANAGER. Each selection count it reports is forwarded to
        // updateSelectionState.
        RecordVm(betterActivity, sharedViewModelLazy, HandlerType.MANAGER) { selectCount -> updateSelectionState(selectCount) }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_manager_record
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.btnBack -> {
                betterActivity.supportFinishAfterTransition()
            }

            binding.btnSelectAll -> {
                recordVm.apply {
                    // Toggles the selection. If fileCount is 3 and 3 records are selected, the
                    // selection is cleared. If only 1 is selected, the selection becomes every
                    // FILE item. Items of other record types are never added here.
                    if (records.size == recordVm.fileCount) {
                        records.clear()
                    } else {
                        records.clear()
                        records.addAll(items.filter { it.recordType == RCRecordType.FILE })
                    }
                    notifyDataSetChanged()
                }

            }

            binding.btnDelete -> {
                // Nothing is deleted unless the user confirms. On confirm the selected records go
                // to delete with null as the first argument, the list is refreshed and the
                // activity closes.
                ConfirmDialog2(
                    betterActivity,
                    title = R.string.delete,
                    msg = R.string.is_delete_record,
                    confirmColor = betterActivity.resources.getColor(com.hd.trans.R.color.white),
                ).apply {
                    show()
                }.onConfirm = {
                    sharedViewModelLazy.delete(null, recordVm.records)
                    recordVm.notifyDataSetChanged()
                    betterActivity.supportFinishAfterTransition()
                }
            }

            binding.btnCopy -> {
                // Copy and move send the same extras and differ only in isMove. The activity
                // finishes right after navigation starts.
                Router.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", recordVm.records)
                    .withBoolean("isMove", false)
                    .withBoolean("dialog", true)
                    .navigation(betterActivity)
                betterActivity.supportFinishAfterTransition()
            }

            binding.btnMove -> {
                Router.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", recordVm.records)
                    .withBoolean("isMove", true)
                    .withBoolean("dialog", true)
                    .navigation(betterActivity)
                betterActivity.supportFinishAfterTransition()
            }
        }
    }

    fun updateSelectionState(selectCount: Int) {
        // The label reads deselect-all only when the count equals fileCount.
        binding.btnSelectAll.text =
            getString(if (selectCount == recordVm.fileCount) R.string.deselet_all else R.string.all_select)
        binding.tvSelectCount.text = String.format(getString(R.string.select_office), selectCount.toString())
        // setVisibleOrGone gets true only when nothing is selected.
        binding.viewAlpha.setVisibleOrGone(selectCount == 0)
    }

    override fun initView(dataBinding: FragmentManagerRecordBinding) {
        binding.click = this
        binding.recyclerView.layoutManager = LinearLayoutManager(betterActivity)
        binding.recyclerView.adapter = MultiTypeAdapter(recordVm)
        // Records are loaded before the count is reset to 0, so the label is worked out against
        // the loaded fileCount.
        recordVm.updateRecords(recordListLazy)
        binding.btnCopy.setVisibleOrGone(!isIdFolderLazy)
        binding.btnMove.setVisibleOrGone(!isIdFolderLazy)
        updateSelectionState(0)
        // Clicking a row adds the item to records or removes it, and the contains check keeps it
        // from being added twice. The new size is then reported, and only that row is rebound.
        recordVm.setOnItemClickListener { item, position, _ ->
            recordVm.records.apply {
                if (contains(item)) {
                    remove(item)
                } else {
                    add(item)
                }
            }
            if (recordVm.handlerType == HandlerType.MANAGER) {
                recordVm.selectionListener?.invoke(recordVm.records.size)
            }
            recordVm.notifyItemChanged(position, null)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


}
