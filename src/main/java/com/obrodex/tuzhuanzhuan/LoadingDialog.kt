package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

/** A dialog that shows message while a long task runs; the task's end dismisses it (back and outside taps don't). */
class LoadingDialog(private val message: String) :
    BaseBindingDialogFragment<DialogMakeIdPhotoLoadingBinding>(R.layout.dialog_make_id_photo_loading) {

    /** The system rebuilds a shown dialog this way, without the message and the task that ends it. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No task will dismiss a rebuilt copy, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessage.text = message
    }

    override fun isDialogCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    /** a dialog not (yet) shown has nothing to close */
    override fun dismiss() {
        if (isAdded) {
            super.dismiss()
            shown = false
        }
    }

    private var shown = false

    /** a dialog already shown (a page rebuilt while it waits hears "loading" twice) is not added again */
    fun show(activity: FragmentActivity) {
        if (shown) return
        shown = true
        showIn(activity)
    }

    /** the screen a dialog belongs to, as its listener */
    interface Listener

    /** the range the task's progress runs over */
    private var progressRange = 0..100

    fun setProgressRange(min: Int, max: Int) {
        progressRange = min..max
    }

    /** hides the dialog (it is shown with show) */
    fun setShowing(showing: Boolean) {
        if (!showing) dismiss()
    }
}
