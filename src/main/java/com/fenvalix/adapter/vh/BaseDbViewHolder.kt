/*
 * Holds a view holder whose data binding to itemView is created lazily on first access.
 */
package com.fenvalix.adapter.vh

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fenvalix.adapter.BaseViewHolder
import androidx.databinding.DataBindingUtil

abstract class BaseDbViewHolder<T : Any, DB : ViewDataBinding>(
    layoutId: Int, container: ViewGroup
) : BaseViewHolder<T>(layoutId, container) {

    /**
     * Exposed so callers can check isInitialized; the !! throws when bind returns null.
     */
    val bindingLazy = lazy {
        DataBindingUtil.bind<DB>(itemView)!!
    }

    val binding: DB by bindingLazy
}
