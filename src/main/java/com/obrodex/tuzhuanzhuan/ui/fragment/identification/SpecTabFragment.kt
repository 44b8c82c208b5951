/*
 * Lists one tab's SpecInfo entries, passed through newInstance as a parcelable list under
 * "paramOne", in a single-column grid. Tapping an entry routes to "/app/specInfo" with that spec
 * under the same key, which SpecInfoFragment reads.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.obrodex.tuzhuanzhuan.FragmentSpecTabBinding
import com.obrodex.tuzhuanzhuan.HiltBaseFragment3
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SpecInfoHolder
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo

class SpecTabFragment:HiltBaseFragment3<ViewDataBinding>() {
  companion object{
    private const val DEFAULT_CODE=0
    fun newInstance(specList:ArrayList<SpecInfo>):SpecTabFragment{
      val old=SpecTabFragment()
      val args=Bundle()
      args.putParcelableArrayList("paramOne",specList)
      old.arguments=args
      return old
    }
  }
  private val specVm by lazy { SpecInfoHolder() }
  /**
   * Falls back to an empty list when there are no arguments or the key is absent, so the grid
   * simply shows nothing.
   */
  private val specList:ArrayList<SpecInfo> by lazy {
    arguments?.getParcelableArrayList("paramOne")?:ArrayList()
  }
  override fun getLayoutId(): Int =R.layout.fragment_spec_tab

  fun isRefreshEnabled(): Boolean =false

  override fun initView(binding: ViewDataBinding) {
    val b=binding as FragmentSpecTabBinding
    // A span count of 1 makes the grid behave as a vertical list.
    b.recyclerView.layoutManager= GridLayoutManager(betterActivity,1)
    b.recyclerView.adapter=MultiTypeAdapter(specVm)
    specVm.setItems(specList)
    // Only the clicked item is used; the other two callback values are ignored.
    specVm.setOnItemClick{ t, _, _ ->
      Router.build("/app/specInfo").withParcelable("paramOne", t)
        .navigation(betterActivity)
    }
  }
}
