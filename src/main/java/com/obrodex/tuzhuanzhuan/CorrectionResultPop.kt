package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.widget.PopupWindow

/** The popup the result screen holds for a correction's outcome. */
class CorrectionResultPop(activity: Activity) : PopupWindow(activity)
