/*
 * Lets the user pick a destination folder for the records passed in the arguments, then copies or
 * moves them there depending on the isMove flag. Navigation state lives in currentFolder. Each
 * change updates the header and the confirm button, and re-queries the shared activity-scoped
 * RecordViewModel for that folder's children, or for the root when the folder name is empty. The
 * view model's recordList LiveData feeds the adapter through RecordVm. Confirm launches the copy
 * or move in the view model and finishes the activity from its success callback.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.FragmentCopyAndMoveBinding
import com.obrodex.tuzhuanzhuan.CreateFolderDialog
import com.obrodex.tuzhuanzhuan.DialogShowTask
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import androidx.core.view.isVisible
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordConstant
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.copyRecordLambda
import com.obrodex.tuzhuanzhuan.ui.viewmodel.moveRecord
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType
import com.obrodex.tuzhuanzhuan.ui.vm.RecordVm
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/copyAndMove")
class RCCopyAndMoveRecordFragment : BaseBindingFragment<FragmentCopyAndMoveBinding>() {

    /**
     * 首次加载得到的记录列表
     */
    var originalRecords: List<RCOcrRecordBean>? = null

    /**
     * 根节点
     */
    var rootRecord = RCOcrRecordBean(id = "", recordName = "")

    /**
     * 当前文件夹
     */
    var currentFolder = MutableLiveData<RCOcrRecordBean>()

    /**
     * Assigned in initView, so anything that shows a toast must run after initView.
     */
    lateinit var mToast: QuickToast

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Falls back to an empty list; the confirm-button check in the folder observer is then skipped
     * entirely.
     */
    val recordList by lazy { arguments?.getParcelableArrayList<RCOcrRecordBean>("recordList") ?: arrayListOf() }

    val moveFlag: Boolean by lazy { arguments?.getBoolean("isMove", false) ?: false }

    val recordViewModel by activityViewModels<RecordViewModel>()

    /**
     * Lazy so that betterActivity and the activity-scoped view model are read only when the
     * adapter is built in initView.
     */
    val recordVm by lazy {
        RecordVm(betterActivity, recordViewModel, HandlerType.COPY, null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the static parent id is reset whenever the fragment returns to
        // the foreground, while currentFolder keeps its value.
        RCRecordConstant.CURRENT_PARENT_ID = ""
    }

    override fun getLayoutId() = R.layout.fragment_copy_and_move

    override fun initView(dataBinding: FragmentCopyAndMoveBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.click = this
        mToast = QuickToast(betterActivity)
        binding.recyclerView.layoutManager = LinearLayoutManager(betterActivity)
        binding.recyclerView.adapter = MultiTypeAdapter(recordVm)
        binding.btnConfirm.setText(if (moveFlag) R.string.move else R.string.copy)
        observeViewModel(recordViewModel)
        observeLiveData(recordViewModel.recordList) {
            recordVm.updateRecords(it)
            // Keeps only the first list delivered; later queries into subfolders do not overwrite
            // it.
            if (originalRecords == null) {
                originalRecords = it
            }
        }
        observeLiveData(recordViewModel.selectedRecord) {
            recordVm.openRecord(it)
        }
        observeLiveData(currentFolder) {
            // An empty recordName marks the root: back is hidden, folder creation is allowed, and
            // queryRecord is called without an id.
            if (TextUtils.isEmpty(it.recordName)) {
                binding.btnBack.setVisibleOrGone(false)
                binding.btnCreateFolder.setVisibleOrGone(true)
                binding.tvTitle.setText(R.string.select_location)
                recordViewModel.queryRecord()
            } else {
                binding.btnBack.setVisibleOrGone(true)
                binding.btnCreateFolder.setVisibleOrGone(false)
                binding.tvTitle.text = it.recordName
                recordViewModel.queryRecord(it.id)
            }

            //移动时，若记录的父节点id 与 当前所在的文件夹的id 相同，禁用确认按钮
            recordList.firstOrNull()?.let { firstRecord ->
                if (firstRecord.parentId == currentFolder.value?.id && moveFlag) {
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.alpha = 0.6f
                } else {
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.alpha = 1f
                }
            }
        }
        // Starts navigation at the root; the currentFolder observer sets up the header and button
        // state for it.
        currentFolder.value = rootRecord
        recordViewModel.queryRecord()

        // Only folder items change currentFolder; the header changes here are also made by the
        // currentFolder observer.
        recordVm.setOnItemClickListener { t, _, _ ->
            if (t.recordType == RCRecordType.FOLDER) {
                binding.btnBack.setVisibleOrGone(true)
                binding.btnCreateFolder.setVisibleOrGone(false)
                binding.tvTitle.text = t.recordName
                if (t.recordType == RCRecordType.FOLDER) {
                    currentFolder.value = t
                }
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view == binding.btnBack) {
            betterActivity.onBackPressed()
        } else if (view == binding.btnCreateFolder) {
            val fragment = CreateFolderDialog(betterActivity, recordViewModel, recordVm.handlerType)
            fragment.show()
            // Posts DialogShowTask on the dialog's root view 60 ms after show.
            fragment.dataBinding.root.postDelayed(DialogShowTask(fragment), 60)
        } else if (view == binding.btnClose) {
            betterActivity.supportFinishAfterTransition()
        } else if (view == binding.btnConfirm) {
            // Uses rootRecord if currentFolder holds no value.
            val targetFolder = currentFolder.value ?: rootRecord
            if (moveFlag) {
                // The callback shows a toast and closes the activity; no other handling is given
                // here.
                recordViewModel.launch { recordViewModel.moveRecord(targetFolder, recordList) {
                    mToast.show(R.string.move_success)
                    betterActivity.supportFinishAfterTransition()
                } }
            } else {
                recordViewModel.launch { recordViewModel.copyRecordLambda(targetFolder, recordList) {
                    mToast.show(com.hd.trans.R.string.copy_success)
                    betterActivity.supportFinishAfterTransition()
                } }
            }
        }
    }

    /**
     * Consumes back only inside a subfolder, where btnBack is visible, and jumps straight to the
     * root even from nested folders. At the root it returns false, leaving back handling to the
     * caller.
     */
    override fun handleBackPressed(): Boolean {
        return if (binding.btnBack.isVisible) {
            currentFolder.value = rootRecord
            true
        } else {
            false
        }
    }
}
