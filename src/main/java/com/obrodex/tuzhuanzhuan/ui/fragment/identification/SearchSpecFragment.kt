/*
 * Search screen for id-photo specs. Results come from an activity-scoped view model and are shown
 * in a one-column grid that switches with an empty view. Tapping a result opens its detail page.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.InjectableFragment
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SearchBinding
import com.obrodex.tuzhuanzhuan.SpecSearchTextWatcher
import com.obrodex.tuzhuanzhuan.SpecInfoHolder
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

/**
 * 搜索证件照规格
 */
@Route(path = "/app/searchSpec")
class SearchSpecFragment : InjectableFragment<ViewDataBinding>() {
    /**
     * Because activityViewModels is used, this instance is shared with other fragments in the same
     * activity.
     */
    val searchViewModel: SearchSpecViewModel by activityViewModels()

    val specVm: SpecInfoHolder by lazy { SpecInfoHolder() }

    override fun initView(binding: ViewDataBinding) {
        // The cast assumes the layout inflates to SearchBinding; any other binding type throws
        // here.
        binding as SearchBinding
        binding.clickHandler = this
        binding.recyclerView.layoutManager = GridLayoutManager(betterActivity, 1)
        binding.recyclerView.adapter =
            MultiTypeAdapter(specVm)

        // The watcher gets both the binding and this fragment to react to typed queries.
        binding.etSearch.addTextChangedListener(SpecSearchTextWatcher(binding, this))

        // Each emitted list decides visibility: an empty list hides the grid and shows llEmpty,
        // and a non-empty list does the reverse, before the items are handed to the holder.
        observeLiveData(searchViewModel.specs) { list ->
            binding.recyclerView.setVisibleOrGone(list.any())
            binding.llEmpty.setVisibleOrGone(!list.any())
            specVm.setItems(list)
        }

        // The clicked info object is passed as a parcelable under paramOne to the detail route.
        specVm.setOnItemClick { info, _, _ ->
            Router.build("/app/specInfo")
                .withParcelable("paramOne", info)
                .navigation(betterActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_spec
    }

    override fun onViewClick(view: View) {
        val binding = this.binding as SearchBinding
        // Views are compared by identity, so only these three exact views trigger actions.
        if (view === binding.backButton) handleBackPressed()
        else if (view === binding.clearButton) binding.etSearch.setText(null)
        else if (view === binding.customButton) Router.build("/app/setIdPhotoSpec").navigation(
            betterActivity
        )
    }

    /**
     * Hides the keyboard before finishing the whole host activity, and returns true to mark the
     * back press as handled.
     */
    override fun handleBackPressed(): Boolean {
        AppUtils.hideKeyboard(betterActivity)
        betterActivity.finish()
        return true
    }

    companion object {
        const val defaultIndex = 0
    }
}
