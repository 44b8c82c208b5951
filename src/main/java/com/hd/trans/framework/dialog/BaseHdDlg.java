/*
 * Empty abstract subtype of BaseDialog, extended by the editor dialog.
 */
package com.hd.trans.framework.dialog;

public abstract class BaseHdDlg extends BaseDialog {
}
