package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** A waiting dialog with a title and a message (the counting models' list request and download). */
class LoadingDialog2(val title: String, val message: String) :
    BaseBindingDialogFragment<DialogImageCountLoadingBinding>(R.layout.dialog_image_count_loading) {

    /** The system rebuilds a shown dialog this way, without the texts and the request that ends it. */
    constructor() : this("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No request will dismiss a rebuilt copy, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        view.findViewById<TextView>(R.id.tv_message)!!.text = message
    }

    override fun isDialogCancelable() = false

    private var shown = false

    fun show(activity: FragmentActivity) {
        shown = true
        showIn(activity)
    }

    /** as a plain dialog's, the dismiss of one never shown does nothing */
    override fun dismiss() {
        if (shown) super.dismiss()
    }
}
