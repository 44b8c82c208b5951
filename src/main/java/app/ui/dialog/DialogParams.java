/*
 * Holds the title, text, confirm and cancel callbacks, and confirm color for a confirm dialog;
 * customConfirmColor defaults to false.
 */
package app.ui.dialog;

import com.hd.trans.framework.dialog.ConfirmDialog;

public class DialogParams {
    public String title;
    public String text;
    public ConfirmDialog.OnDialogReadyListener confirmCallback;
    public ConfirmDialog.OnDialogReadyListener cancelCallback;

    public int confirmColor;
    public boolean customConfirmColor = false;
}
