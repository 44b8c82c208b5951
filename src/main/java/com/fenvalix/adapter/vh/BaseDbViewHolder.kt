package com.fenvalix.adapter.vh

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fenvalix.adapter.BaseViewHolder
import com.obrodex.tuzhuanzhuan.BindingInflater

abstract class BaseDbViewHolder<T : Any, DB : ViewDataBinding>(
    layoutId: Int, container: ViewGroup
) : BaseViewHolder<T>(layoutId, container) {

    /**
     * Bound on first access from itemView; the !! throws if bind returns null, so access only
     * after the row view is inflated with a binding.
     */
    val bindingLazy = lazy {
        BindingInflater.bind<DB>(itemView)!!
    }

    val binding: DB by bindingLazy
}
