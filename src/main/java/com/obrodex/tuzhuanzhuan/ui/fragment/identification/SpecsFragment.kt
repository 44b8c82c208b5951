/*
 * Shows ID-photo specifications in a four-tab pager. initView subscribes to the activity-scoped
 * view model's spec map and then asks it to load. Each emission rebuilds the pager with one
 * SpecTabFragment per tab key. Clicks route through onViewClick, which either finishes the
 * activity or opens the search route.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.FragmentTabAdapter
import com.obrodex.tuzhuanzhuan.HiltBaseFragment2
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.TabLayoutBinding

@Route(path = "/app/idPhotoSpecs")
class SpecsFragment : HiltBaseFragment2<ViewDataBinding>() {
    /**
     * Starting tab comes from the "paramOne" argument; it is 0 when the arguments or the key are
     * absent, which leaves the pager on its first page.
     */
    private val tabIndex by lazy { arguments?.getInt("paramOne") ?: 0 }
    val viewModel: SpecsViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_specs
    }

    override fun onViewClick(view: View) {
        when (view) {
            (binding as TabLayoutBinding).secondaryView.backButton -> {
                betterActivity.finish()
            }

            (binding as TabLayoutBinding).backButton -> {
                Router.build("/app/searchSpec").navigation(betterActivity)
            }
        }
    }

    override fun initView(binding: ViewDataBinding) {
        binding as TabLayoutBinding
        observeViewModel(viewModel)
        observeLiveData(viewModel.specsLiveData) {
            binding.title = getString(R.string.match_w)
            binding.setClickListener(::onViewClick)
            val fragList = ArrayList<Fragment>()
            // Map keys 2, 3, 4 and 5 pair in order with the four titles below. A missing key
            // yields an empty tab rather than a shorter pager, so tabs and titles stay aligned.
            fragList.add(SpecTabFragment.newInstance(ArrayList(it[2] ?: listOf())))
            fragList.add(SpecTabFragment.newInstance(ArrayList(it[3] ?: listOf())))
            fragList.add(SpecTabFragment.newInstance(ArrayList(it[4] ?: listOf())))
            fragList.add(SpecTabFragment.newInstance(ArrayList(it[5] ?: listOf())))
            //设置ViewPager适配器
            val titleNames = arrayOf(
                getString(R.string.li_photo_add),
                getString(R.string.schengen),
                getString(R.string.physical),
                getString(R.string.passport)
            )
            binding.viewPager.adapter =
                FragmentTabAdapter(childFragmentManager, fragList, titleNames)
            binding.tabLayout.setupWithViewPager(binding.viewPager, true)
            // Applied after the adapter is set, because the pager must have pages before one can
            // be selected; e.g. 3 opens the fourth tab.
            if (tabIndex > 0) {
                binding.viewPager.currentItem = tabIndex
            }
        }
        // Called only after the observer is registered, so the posted map reaches it.
        viewModel.getSpecs()
    }
}
