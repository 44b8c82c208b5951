/*
 * Switches a load-more footer between four child views, one per load-more state. Subclasses create
 * the footer in onCreateView and return its loading, complete, end and fail views from the holder.
 * updateLoadMoreView calls all four getters on every state change and hides the three views that
 * do not match the state.
 */
package com.obrodex.tuzhuanzhuan

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewHelper {

    /**
     * The four getters below look up views in the holder for the footer that this method creates.
     */
    abstract fun onCreateView(parent: ViewGroup): View

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadComplete(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View

    // Shows only the view that matches the current load-more state
    open fun updateLoadMoreView(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        when (loadMoreStatus){
            LoadMoreStatus.Loading->{
                // Each branch sets all four views, so no view keeps its visibility from an earlier
                // state. If two getters return the same view, the later call in the branch decides
                // its visibility.
                setViewVisible(getLoadComplete(holder), false)
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getLoadEndView(holder),false)
                setViewVisible(getLoadFailView(holder),false)
            }
            LoadMoreStatus.Complete->{
                setViewVisible(getLoadComplete(holder), true)
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadEndView(holder),false)
                setViewVisible(getLoadFailView(holder),false)
            }
            LoadMoreStatus.End->{
                setViewVisible(getLoadComplete(holder), false)
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadEndView(holder),true)
                setViewVisible(getLoadFailView(holder),false)
            }
            LoadMoreStatus.Fail->{
                setViewVisible(getLoadComplete(holder), false)
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadEndView(holder),false)
                setViewVisible(getLoadFailView(holder),true)
            }
        }
    }

    fun setViewVisible(view: View,visible:Boolean){
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
