/*
 * Shows the child records of one folder record, passed in the "record" argument, as a list. On
 * each resume it stores that folder's id in a shared static parent id and asks the activity-scoped
 * view model to query the folder's children. The observed recordList feeds the RecordVm binder,
 * and the binder's count callback refreshes the header text. Clicks lead to the manage screen, the
 * search screen or back, and tapping an unread file opens it, marks it read and then redraws that
 * row.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.FragmentFolderBinding
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordConstant
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType
import com.obrodex.tuzhuanzhuan.ui.vm.RecordVm

@Route(path = "/app/idPage")
class RCFolderFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Scoped to the hosting activity, so other fragments of the same activity share this instance
     * and its recordList.
     */
    private val recordViewModel: RCFolderRecordViewModel by activityViewModels()

    /**
     * Falls back to a default-constructed bean when the argument is missing.
     */
    private val record: RCOcrRecordBean by lazy {
        arguments?.getParcelable("record") ?: RCOcrRecordBean()
    }

    private val adapter: RecordVm by lazy {
        RecordVm(
            betterActivity,
            recordViewModel,
            HandlerType.NONE
        ) {
            // The binder reports a child count, and showChildSize turns it into the header text.
            showChildSize(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the parent id that onResume sets, so it does not stay set after this screen is
        // gone.
        RCRecordConstant.CURRENT_PARENT_ID = ""
    }

    override fun onResume() {
        super.onResume()
        (binding as FragmentFolderBinding).searchText.text = AppPreferences.homeSearchText
        RCRecordConstant.CURRENT_PARENT_ID = record.id
        // Querying again on every resume lets the list pick up changes made while another screen
        // was in front.
        recordViewModel.queryRecord(record.id)
    }

    override fun onViewClick(view: View) {
        when (view) {
            (binding as FragmentFolderBinding).manageButton -> {
                // Passes the adapter's current items and whether this folder is an ID folder.
                Router.build("/app/ManagerRecord")
                    .withParcelableArrayList("recordList", adapter.items as ArrayList<RCOcrRecordBean>)
                    .withBoolean("isIdFolder", record.recordType == RCRecordType.IDFOLDER)
                    .withBoolean("dialog", true)
                    .navigation(betterActivity)
            }
            (binding as FragmentFolderBinding).backButton -> {
                betterActivity.onBackPressed()
            }
            (binding as FragmentFolderBinding).searchText -> {
                Router.build("/app/SearchRecord")
                    .withString("parentId", record.id)
                    .navigation(betterActivity)
            }
        }
    }

    /**
     * ID folders format the count into the ticket_office string, while other types ignore the
     * count and append "/" plus the folder name.
     */
    private fun showChildSize(count: Int) {
        when (record.recordType) {
            RCRecordType.IDFOLDER -> {
                (binding as FragmentFolderBinding).childSizeText.text =
                    getString(R.string.ticket_office).format(count)
            }
            else -> {
                (binding as FragmentFolderBinding).childSizeText.text =
                    getString(R.string.file_folder_total) + "/" + record.recordName
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_folder
    }

    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as FragmentFolderBinding
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(betterActivity)
        dataBinding.recyclerView.adapter = MultiTypeAdapter(adapter)
        dataBinding.clickListener = this
        // Shows the bean's stored childSize until the first query result arrives.
        showChildSize(record.childSize)
        observeViewModel(recordViewModel)
        observeLiveData(recordViewModel.recordList) {
            // Each emitted list replaces the records held by the binder.
            adapter.updateRecords(it)
        }
        adapter.setOnItemClickListener { bean, position, _ ->
            val activity = betterActivity
            // Users that still need an account binding are sent to login instead
            if (AppPreferences.userInfo.needBindVirtual()) {
                Router.build("/app/login").navigation(activity)
                return@setOnItemClickListener
            }
            // Only FILE items react to a tap, and all other record types are ignored here.
            when (bean.recordType) {
                RCRecordType.FILE -> {
                    RouterUtils.openRecordByType(betterActivity, bean)
                    if (!bean.isRead)
                        // Only unread beans are updated, and the row is redrawn only once the
                        // update's callback runs.
                        recordViewModel.updateRecordRead(bean) {
                            adapter.notifyItemChanged(position, null)
                        }
                }
                else -> {}
            }
        }
    }
}
