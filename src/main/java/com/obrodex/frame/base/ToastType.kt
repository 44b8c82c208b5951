package com.obrodex.frame.base

/** How BaseViewModel.call reports a failure: not at all, as a toast, or as a dialog. */
enum class ToastType {
    NONE, ERROR, DIALOG
}
