/*
 * Single-method callback that is given a ContainerDialogActivity to attach a dialog to.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.activity.ContainerDialogActivity;

public interface DialogAttachListener {

    void attachDialog(ContainerDialogActivity activity);
}
