/*
 * Lists model entries in a single-column grid and passes the entry the user taps to onModelPicked.
 * The entries come from the fragment arguments under the key paramOne, and the adapter and the
 * list share one ModelViewModel.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.scancount

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ItemListBinding
import com.obrodex.tuzhuanzhuan.ModelAdapter
import com.obrodex.tuzhuanzhuan.ModelViewModel
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager

class ModelListFragment : BaseBindingFragment<ViewDataBinding>() {

    val modelVm by lazy { ModelViewModel() }
    private val models: ArrayList<ModelManager.ModelBean>? by lazy {
        arguments?.getParcelableArrayList<ModelManager.ModelBean>("paramOne")
    }

    override fun getLayoutId(): Int = R.layout.fragment_recyclerview

    override fun isLazyLoad(): Boolean = false

    override fun initView(binding: ViewDataBinding) {
        val b = binding as ItemListBinding
        // Without that argument list the method returns early, leaving the view with no adapter or
        // layout manager.
        val list = models ?: return
        b.itemList.layoutManager = GridLayoutManager(requireContext(), 1)
        b.itemList.adapter = ModelAdapter(modelVm)
        modelVm.setModels(list)
        modelVm.setOnItemClickListener { t, _, _ -> onModelPicked?.invoke(t) }
    }

    /**
     * While this is null, taps do nothing. The click lambda reads it at tap time, so it may be set
     * after initView.
     */
    var onModelPicked: ((ModelManager.ModelBean) -> Unit)? = null

}
