/*
 * Adapter that forwards a dialog's dismiss event to the owning BaseDialog's onDismissed callback,
 * ignoring which DialogInterface fired it.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog dialog;

    public DialogDismissListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.onDismissed();
    }
}
