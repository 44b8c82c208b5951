package com.obrodex.frame.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments. Its view is a frame whose stub the subclass fills in inflateStub(); the host
 * activity asks handleBackPressed() before it handles a back press itself.
 */
open class BetterBaseFragment : Fragment() {
    @JvmField
    var mActivity: Activity? = null

    /** the hosting activity; throws when the fragment is not attached */
    val betterActivity: BetterBaseActivity
        get() = requireActivity() as BetterBaseActivity

    fun getBaseActivity(): BetterBaseActivity = betterActivity

    fun requireBaseActivity(): BetterBaseActivity = betterActivity

    fun getHostActivity(): BetterBaseActivity = betterActivity

    fun requireBetterActivity(): BetterBaseActivity = betterActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = FrameLayout(inflater.context)
        root.fitsSystemWindows = isStatusBarEnabled()
        val stub = ViewStub(inflater.context)
        root.addView(stub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        inflateStub(stub, savedInstanceState)
        return root
    }

    open fun inflateStub(stub: ViewStub, savedInstanceState: Bundle?) {}

    /** true when the fragment consumed the back press */
    open fun handleBackPressed(): Boolean = false

    fun getColorRes(id: Int): Int = requireContext().getColor(id)

    /** whether the content keeps clear of the status bar */
    open fun isStatusBarEnabled(): Boolean = true

    /** whether a swipe from the edge closes the screen */
    open fun isSwipeEnabled(): Boolean = true

    /** how the status bar is drawn over the screen (0: the default) */
    open fun getStatusBarMode(): Int = 0
}
