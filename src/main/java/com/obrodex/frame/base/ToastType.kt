package com.obrodex.frame.base

/**
 * How BaseViewModel.call shows a failure: not at all, as a toast message, or as a dialog.
 */
enum class ToastType {
    NONE, ERROR, DIALOG
}
