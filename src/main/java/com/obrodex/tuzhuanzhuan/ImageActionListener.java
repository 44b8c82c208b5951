/*
 * Callback contract for cancel, confirm, dismiss, retry and switch actions on an image.
 */
package com.obrodex.tuzhuanzhuan;

public interface ImageActionListener {
    void onCancel();

    void onConfirm();

    void onDismiss();

    void onRetry();

    void onSwitch();
}
