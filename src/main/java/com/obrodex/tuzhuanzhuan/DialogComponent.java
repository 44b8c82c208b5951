package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog;

/**
 * Injection entry point for a PDFSettingsDialog (InjectedDialogBase); inject fills the dialog's injected members.
 */
public interface DialogComponent {
    void inject(PDFSettingsDialog dialog);
}
