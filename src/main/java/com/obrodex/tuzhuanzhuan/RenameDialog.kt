/*
 * Popup that edits the name of an OCR record or folder and saves it through RecordViewModel. On
 * confirm, the trimmed input is checked, written into the bean and sent as an update request. On
 * success the caller's block runs, and the dialog closes only when keepOpen is false. On failure
 * the error message is shown under the field, and any later edit clears the shown error.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.bean.getString
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

class RenameDialog(
    context: Context,
    val ocrRecordBean: RCOcrRecordBean,
    val recordViewModel: RecordViewModel,
    val keepOpen: Boolean = true,
    val block: () -> Unit,
) :
    BaseBindingPopup<FolderDialogBinding>(LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null), false) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        // Folders use the folder title string for both the hint and the title, and every other
        // record type uses the app name.
        val title = if (ocrRecordBean.recordType == RCRecordType.FOLDER) {
            R.string.folder_title
        } else {
            R.string.appname
        }
        dataBinding.etFolderName.setHint(title)
        dataBinding.tvTitle.setText(title)
        dataBinding.etFolderName.setText(ocrRecordBean.recordName)
        dataBinding.btnCancel.setOnClickListener {
            this@RenameDialog.dismiss()
        }
        dataBinding.btnConfirm.setOnClickListener {
            dataBinding.etFolderNameContainer.error = null
            val folderName = dataBinding.etFolderName.text?.trim()
            // The input is trimmed first, so text made only of spaces, such as "   ", counts as
            // empty and shows the rename tip.
            if (folderName.isNullOrEmpty()) {
                dataBinding.etFolderNameContainer.error = getString(R.string.rename_tip)
                dataBinding.etFolderName.isEnabled = true
            } else {
                ocrRecordBean.recordName = folderName.toString()
                recordViewModel.execUpdateOcrRecordBeanRequest(ocrRecordBean, {
                    // With the default keepOpen of true, the dialog stays visible after a
                    // successful save.
                    if (!keepOpen) {
                        this@RenameDialog.dismiss()
                    }
                    block()
                }, {
                    dataBinding.etFolderNameContainer.error = it
                    dataBinding.etFolderName.isEnabled = true
                })
            }
        }
        dataBinding.etFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dataBinding.etFolderNameContainer.error = null
            }

        })
    }

    fun showWithFocus() {
        show()
        // Focus and the keyboard are requested 60 ms after show rather than in the same call.
        dataBinding.etFolderName.postDelayed({
            dataBinding.etFolderName.requestFocus()
            AppUtils.showKeyboard(dataBinding.etFolderName)
        }, 60L)
    }
}
