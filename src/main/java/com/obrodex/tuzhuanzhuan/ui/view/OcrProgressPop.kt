package com.obrodex.tuzhuanzhuan.ui.view

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity

import com.obrodex.tuzhuanzhuan.BaseDialog
import com.obrodex.tuzhuanzhuan.PopProgressBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.onSafeClick

class OcrProgressPop(
    context: FragmentActivity,
    private var cancel: () -> Unit
) : BaseDialog<PopProgressBinding>(context, LayoutInflater.from(context).inflate(R.layout.pop_progress, null), false) {
    private val activity: FragmentActivity = context

    init {
        // The cancel callback runs before the dialog closes.
        dataBinding.btnCancel.onSafeClick {
            cancel()
            dismiss()
        }
    }

    fun updateProgress(progress: Int) {
        // A late 100 arriving while hidden must not open the dialog just to close it.
        if (!isShowing && progress >= 100) {
            return
        }
        if (!isShowing && progress < 100) {
            show()
        }
        dataBinding.progressBar.progress = progress
        if (progress >= 100) {
            // Skip dismissing while the activity is finishing, since the dialog's window may
            // already be going away.
            if (activity == null || activity.isFinishing) return
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
