/*
 * Shows a name prompt and, on confirm, creates a folder record through the RecordViewModel under
 * the current parent. The trimmed name is not used as typed. It first goes to the view model's
 * generateUniqueName with start 0, separator "_" and folderList as the names to check against. The
 * result becomes the record's name. RCCreateNewFolderCallback receives the outcome of
 * createFolder, with this dialog handed to it.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.ui.dialog.RCCreateNewFolderCallback
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.createFolder
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType

/**
 * Asks for a folder name and creates the folder under the current parent; the name is made unique
 * among folderList. The dialog closes once the folder is made.
 */
class CreateFolderDialog(
    context: Context,
    val viewModel: RecordViewModel,
    val handlerType: HandlerType = HandlerType.SHOW,
    val folderList: List<RCOcrRecordBean>? = null,
) : BaseBindingPopup<FolderDialogBinding>(LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null), false) {

    init {
        dataBinding.tvTitle.setText(R.string.folder_title)
        dataBinding.etFolderName.setHint(R.string.folder_title)
        dataBinding.btnCancel.setOnClickListener { dismiss() }
        dataBinding.btnConfirm.setOnClickListener {
            // The text may be null, so the trimmed value is nullable. An entry made only of spaces
            // trims to empty and counts as no name.
            val name = dataBinding.etFolderName.text?.trim()
            if (name.isNullOrEmpty()) {
                // An empty name only sets the error on the input's container. The dialog stays
                // open, so the user can retry.
                dataBinding.etFolderNameContainer.error = context.getString(R.string.rename_tip)
            } else {
                // folderList is copied into a mutable list, or passed as null when the dialog was
                // built without one.
                val unique = viewModel.generateUniqueName(name.toString(), 0, "_", folderList?.toMutableList())
                // Only the name and the folder type are given here. Every other field of the
                // record keeps the bean's default values.
                viewModel.createFolder(RCOcrRecordBean(recordName = unique, recordType = RCRecordType.FOLDER),
                    RCCreateNewFolderCallback(this))
            }
        }
    }
}
