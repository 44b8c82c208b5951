/*
 * Click handler for a rename dialog's confirm action. It writes the trimmed text of the name field
 * into the dialog's record, then, depending on hasRename, either launches the view model's rename
 * coroutine or hides the keyboard, closes the dialog and runs its callback.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean;
import com.obrodex.tuzhuanzhuan.ui.dialog.RCUpdateNewFolderDialog$2$1;
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel;
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel$renamePath$1;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import kotlin.text.StringsKt__IndentKt;

public final class RenameClickListener implements View.OnClickListener {
    public final RenameDialog dialog;

    public RenameClickListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RenameDialog renameDialog = this.dialog;
        int marker = RenameDialog.initMarker;
        NullChecks.checkParameterNotNull(renameDialog, "this$0");
        // Trims surrounding whitespace, so "  Scan 1 " becomes "Scan 1"; a blank field yields an
        // empty name.
        String newName = StringsKt__IndentKt.trim(String.valueOf(((FolderDialogBinding) renameDialog.dataBinding).nameEdit.getText())).toString();
        // Read before the record is changed so the rename callback can receive the previous name.
        String originRecordName = renameDialog.record.getRecordName();
        // The record holds the new name in both branches, before any rename work starts.
        renameDialog.record.setRecordName(newName);
        if (renameDialog.hasRename) {
            RecordViewModel viewModel = renameDialog.recordViewModel;
            RCOcrRecordBean record = renameDialog.record;
            RCUpdateNewFolderDialog$2$1 onRenamed = new RCUpdateNewFolderDialog$2$1(renameDialog, originRecordName);
            Objects.requireNonNull(viewModel);
            NullChecks.checkParameterNotNull(record, "record");
            // Runs in the view model's scope, so the rename work is tied to that view model's
            // lifetime rather than to the dialog's.
            CoroutineBuilders.launchDefault(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new RecordViewModel$renamePath$1(viewModel, record, onRenamed, null), 3, null);
        } else {
            AppUtils.hideKeyboardFromEditText(((FolderDialogBinding) renameDialog.dataBinding).nameEdit);
            renameDialog.dismiss();
            renameDialog.callback.invoke();
        }

        // Reports the click for tracking after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
