package com.obrodex.tuzhuanzhuan.ui.fragment

import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.FragmentIdListBinding
import com.obrodex.tuzhuanzhuan.HiltListFragmentBase
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.OcrRecordClickObserver
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType
import com.obrodex.tuzhuanzhuan.ui.vm.RecordVm
import com.obrodex.tuzhuanzhuan.ui.dialog.IDMoreDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * The ID-card records of one card type ("ocrType"), taken from the ID folder; a tap opens the record's card
 * page through OcrRecordClickObserver, and the list is read again on the return from it.
 */
@Route(path = "/app/idList")
class RCIDListFragment : HiltListFragmentBase<FragmentIdListBinding>() {
    /** set as a record is opened; the next resume reads the list again */
    var pendingRefresh = false

    private val recordViewModel: RecordViewModel by activityViewModels()

    /** a row's menu is the ID menu (IDMoreDialog): edit its name, share it, delete it, as the file menu does */
    private val adapter by lazy {
        object : RecordVm(betterActivity, recordViewModel, HandlerType.NONE, null) {
            override fun onRecordShared(ocrRecordBean: RCOcrRecordBean, position: Int) {
                IDMoreDialog(activity, false).apply {
                    editCallback = { onRecordClicked(ocrRecordBean, position) }
                    shareCallback = { onRecordDeleted(ocrRecordBean, position) }
                    deleteCallback = { onRecordEdited(ocrRecordBean, position) }
                }.show()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_id_list

    override fun initView(dataBinding: FragmentIdListBinding) {
        val type = arguments?.getSerializable("ocrType") as? RCOcrType
        val list = RecyclerView(requireActivity())
        list.layoutManager = LinearLayoutManager(requireActivity())
        list.adapter = MultiTypeAdapter(adapter)
        (dataBinding.root as FrameLayout).addView(list)
        val click = OcrRecordClickObserver(this)
        adapter.setOnRecordClickListener { record, start, end -> click.onRangeChanged(record, start, end) }
        observeLiveData(recordViewModel.recordsData) { records ->
            adapter.updateRecords(records.filter { type == null || it.ocrType.des == type.des }) // an ID card's two sides are one type
        }
        recordViewModel.queryIdFolderList()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            recordViewModel.queryIdFolderList()
        }
    }
}
