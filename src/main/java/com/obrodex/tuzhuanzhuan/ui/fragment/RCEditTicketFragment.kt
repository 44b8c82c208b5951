/*
 * Shows one OCR record's recognized ticket fields in a list so the user can edit them, add custom
 * items, rename the record, and save or discard changes. onDataBound builds a MultiTypeAdapter
 * over the main-info and extra-info view models plus a single-choice tail adapter, filling the two
 * view models from record.a4Image. Both view models report the focused row and its EditText back
 * into the shared fields selectedPosition and editText. Save and back both use
 * editViewModel.isUnchanged to compare the current items with the record. The decor view's global
 * layout listener is added in onViewCreated and removed in onDestroyView.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.BaseEditFragment
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.EditTicketBinding
import com.obrodex.tuzhuanzhuan.EditTicketLayoutListener
import com.obrodex.tuzhuanzhuan.InfoInputViewModel
import com.obrodex.tuzhuanzhuan.KeyboardHideTouchListener
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.SingleChoiceAdapter
import com.obrodex.tuzhuanzhuan.StartSnapScroller
import com.obrodex.tuzhuanzhuan.UnsavedChangesDialog
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketInfo

// 证件结果界面
@Route(path = "/app/editTicket")
class RCEditTicketFragment : BaseEditFragment<EditTicketBinding>() {
    override fun isTitleBarVisible(): Boolean {
        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_ticket
    }

    override fun onDataBound(dataBinding: EditTicketBinding) {
        DimenUtils.setStatusBarDark(betterActivity, false)
        binding.listener = this
        // The record comes from the "record" argument and is read only once. If that argument is
        // missing, an empty RCOcrRecordBean is used, so this line never fails on null.
        binding.recordNameView.text = record.recordName
        binding.recyclerView.layoutManager = LinearLayoutManager(betterActivity)
        binding.recyclerView.adapter = MultiTypeAdapter(infoInputVm, editExtraInfoVm, tailInputVm)
        // The main rows and the extra rows are filled from separate parts of the record's a4Image.
        infoInputVm.setInfo(record.a4Image.infoTicketInfo)
        editExtraInfoVm.setInfo(record.a4Image.extraInfoTicketInfo)
        binding.recyclerView.setOnTouchListener(KeyboardHideTouchListener(this))
        observeViewModel(editViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        betterActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here stops it from outliving the view. Passing null to
        // removeCallbacksAndMessages drops every pending callback and message on this handler.
        betterActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val record: RCOcrRecordBean by lazy { arguments?.getParcelable<RCOcrRecordBean>("record") ?: RCOcrRecordBean() }

    private val editViewModel by activityViewModels<EditViewModel>()
    private val infoInputVm: InfoInputViewModel by lazy {
        // Every time a row reports focus, this stores its position and EditText. When the EditText
        // is non-null, the tail adapter switches to item 1. A null EditText clears the field but
        // leaves the tail selection as it is.
        InfoInputViewModel { position, editText ->
            selectedPosition = position
            this.editText = editText
            editText?.apply {
                tailInputVm.selectItem(1)
            }
        }
    }
    private val exitDialog by lazy {
        UnsavedChangesDialog(betterActivity).apply {
            onConfirm = {
                betterActivity.finish()
            }
        }
    }

    override fun onBackIntercept(): Boolean {
        // Returning false lets normal back handling continue when nothing changed. Returning true
        // consumes the back press and asks the user to confirm before leaving.
        return if (editViewModel.isUnchanged(record, infoInputVm.getItems(), editExtraInfoVm.getItems())) {
            false
        } else {
            exitDialog.show()
            true
        }
    }

    private val editExtraInfoVm: EditExtraInfoVm by lazy {
        EditExtraInfoVm(betterActivity, editViewModel) { position, editText ->
            selectedPosition = position
            this.editText = editText
            editText?.apply {
                tailInputVm.selectItem(1)
            }
        }
    }

    /**
     * The tail adapter starts with item 0 selected, and a focused field moves the selection to
     * item 1.
     */
    val tailInputVm: SingleChoiceAdapter by lazy { SingleChoiceAdapter().apply { selectItem(0) } }
    private val smoothScroller: StartSnapScroller by lazy { StartSnapScroller(betterActivity) }
    @JvmField
    var editText: EditText? = null
    @JvmField
    var selectedPosition = RecyclerView.NO_POSITION
    @JvmField
    val handler = Handler()
    private val layoutListener by lazy { EditTicketLayoutListener(this) }

    override fun onViewClick(view: View) {
        when (view) {
            binding.addButton -> {
                SensorsHelper.trackClick(
                    "证件结果页",
                    name = "添加自定义项",
                    tabName = "信息tab"
                )
                val title = editViewModel.nextCustomTitle(editExtraInfoVm.getItems(), 0)
                val newData = RCTicketInfo(title, "")
                // Inserting at count() appends the new empty item after all existing extra items.
                editExtraInfoVm.insertInfo(editExtraInfoVm.count(), newData)
                // The scroll target is the header offset plus the index of the last item. For
                // example, with headerCount 1 and 3 items after the insert, the target is position
                // 3.
                smoothScroller.targetPosition = editExtraInfoVm.headerCount + editExtraInfoVm.count() - 1
                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
            binding.saveButton -> {
                SensorsHelper.trackClick(
                    "证件结果页",
                    name = "保存并返回",
                    tabName = "信息tab"
                )
                editViewModel.apply {
                    val record = record
                    val info = infoInputVm.getItems()
                    val extraInfo = editExtraInfoVm.getItems()
                    // Posts the refresh event, sets RESULT_OK and finishes. It is shared by both
                    // branches, so an unchanged save still notifies listeners and closes with OK.
                    val saver = {
                        LiveEventBus.get<Any>("KEY_RECORD_REFRESH").post(RCEvent.RecordFresh)
                        betterActivity.setResult(Activity.RESULT_OK)
                        betterActivity.finish()
                    }
                    if (isUnchanged(record, info, extraInfo)) {
                        saver()
                    } else {
                        // saveEdit runs inside a coroutine only when the items differ from the
                        // record, and it receives saver along with the data.
                        launch {
                            saveEdit(info, extraInfo, record, saver)
                        }
                    }
                }
            }
            binding.recordNameView -> {
                // The dialog's block refreshes the name view from this same record instance after
                // the rename.
                val currentRecord = record
                RenameDialog(
                    betterActivity,
                    currentRecord,
                    editViewModel,
                    block = {
                        binding.recordNameView.text = currentRecord.recordName
                    },
                ).show()
            }
            binding.backButton -> {
                // The back button goes through the activity's back handling instead of finishing
                // directly.
                betterActivity.onBackPressed()
            }
        }
    }
}
