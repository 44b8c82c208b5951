/*
 * Returns the host activity's ViewModelStore when invoked, so ViewModels stored through it are
 * shared at activity scope.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
