/*
 * Builds its whole view in code: a vertical LinearLayout with a FrameLayout for the title at its
 * natural height and a RecyclerView filling the rest. Subclasses inflate their title into the
 * FrameLayout and configure the RecyclerView in initModule(), which also gets the whole column; a
 * progress dialog is made lazily and reused.
 */
package com.obrodex.tuzhuanzhuan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.frame.base.BetterBaseFragment

/**
 * A screen of a title bar (createTitleView()) over a list (initModule()). The arguments reach
 * handleArguments() as the fragment is created.
 */
abstract class BaseListFragment : BetterBaseFragment() {
    /**
     * Created on the first showProgress2() and kept, so every later call shows the same dialog.
     */
    private var progress: Dialog? = null

    abstract fun createTitleView(inflater: LayoutInflater, layout: FrameLayout?): View

    abstract fun initModule(recyclerView: RecyclerView, contentView: View, savedInstanceState: Bundle?)

    open fun handleArguments(arguments: Bundle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { handleArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = LinearLayout(inflater.context)
        content.orientation = LinearLayout.VERTICAL
        content.fitsSystemWindows = isStatusBarEnabled()
        val title = FrameLayout(inflater.context)
        content.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val list = RecyclerView(inflater.context)
        // Height 0 with weight 1 gives the list all the height the title leaves.
        content.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        createTitleView(inflater, title)
        // Both run after the column holds its two children, and the title is filled first, so
        // initModule() can already reach it through contentView.
        initModule(list, content, savedInstanceState)
        return content
    }

    /**
     * Uses the view's lifecycle, so call it no earlier than onCreateView(); observers stop when
     * the view is destroyed.
     */
    fun <X> observeLiveData(liveData: LiveData<X>, block: (X) -> Unit) {
        liveData.observe(viewLifecycleOwner) { block(it) }
    }

    fun showProgress2() {
        if (progress == null) {
            progress = Dialog(requireContext()).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
            }
        }
        progress?.show()
    }

    fun dismissProgress2() {
        progress?.dismiss()
    }
}
