package com.obrodex.tuzhuanzhuan

import android.view.View
import androidx.fragment.app.Fragment

/** A page's back button: closes the page as the back key does. */
class BackClickListener(val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().onBackPressed()
    }
}
