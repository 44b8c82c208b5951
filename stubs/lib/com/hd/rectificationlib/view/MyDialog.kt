package com.hd.rectificationlib.view

import android.app.Dialog
import android.content.Context

/**
 * Stand-in for the dialog class of the maker's private library com.hd.rectificationlib (not to be had): a plain
 * framework Dialog with the given theme, as LoadingDialogHelper creates it.
 */
open class MyDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
