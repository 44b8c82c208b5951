/*
 * Shows image-count models in tabs, one tab per model type, and sends a picked model into OCR. On
 * view setup the fragment registers itself as listener of the shared view model's model manager.
 * It then either builds tabs from models already loaded or requests the list on an IO context. The
 * manager answers through onModelListLoaded, which closes the loading dialog and builds the tabs
 * or shows a failure toast.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.scancount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.FragmentTabAdapter
import com.obrodex.tuzhuanzhuan.ImageCountModelsBinding
import com.obrodex.tuzhuanzhuan.ImageCountModelsViewModel
import com.obrodex.tuzhuanzhuan.InjectedFragmentBase
import com.obrodex.tuzhuanzhuan.LoadingDialog2
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.model.bean.ImageCountConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import com.obrodex.tuzhuanzhuan.withIoContext

@Route(path = "/app/imageCountModels")
class ImageCountModelsFragment : InjectedFragmentBase<ImageCountModelsBinding>(), ModelManager.OnModeManageListener {

    companion object {
        const val pageIndex = 0
    }

    /**
     * Read from the "paramOne" argument; when there are no arguments it is null, no tab key equals
     * it, and the first tab stays selected.
     */
    private val modelType by lazy {
        arguments?.getInt("paramOne")
    }

    /**
     * Scoped to the activity, so loaded models outlive this fragment, which lets initView skip a
     * new request when the list is not empty.
     */
    private val viewModel: ImageCountModelsViewModel by activityViewModels()
    private val loadingDialog by lazy {
        LoadingDialog2(
            title = getString(R.string.data_model_list),
            message = getString(R.string.request_model_list)
        )
    }

    /**
     * Has to be assigned before a load callback arrives, or the first show call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast

    override fun onViewClick(view: View) {
        if (view == binding.layoutTitle.root) {
            betterActivity.finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_image_count_models

    override fun showLoading() {
        loadingDialog.show(betterActivity)
    }

    override fun initView(dataBinding: ImageCountModelsBinding) {
        dataBinding.apply {
            setClickListener(this@ImageCountModelsFragment)
            setTitle(getString(R.string.common_image_count))
        }
        // Registered before the request starts so the manager's load callback reaches this
        // fragment.
        viewModel.modelManager.setOnModeManageListener(this)
        if (viewModel.getModels().isEmpty()) {
            val model = viewModel
            val context = betterActivity
            model.launch {
                model.call(false) {
                    withIoContext {
                        model.modelManager.requestModelList(context)
                    }
                }
            }
        } else initModelLayout()
    }

    override fun onModelListLoaded() {
        loadingDialog.dismiss()
        // A load that ends with no models is reported the same way as a failed one.
        if (viewModel.getModels().isEmpty()) {
            quickToast.show(getString(R.string.load_data_model_list_failed))
        } else initModelLayout()
    }

    /**
     * The index is ignored; any failed operation just closes the dialog and shows the load-failure
     * message.
     */
    override fun onModelOperationFailed(index: Int) {
        loadingDialog.dismiss()
        quickToast.show(R.string.load_data_model_list_failed)
    }

    /**
     * Add, remove, update and move events are ignored, so the tabs keep the list as it was when
     * they were built.
     */
    override fun onModeAdded(index: Int) {
    }

    override fun onModeRemoved(index: Int) {
    }

    override fun onModeUpdated(index: Int) {
    }

    override fun onModeMoved(fromIndex: Int, toIndex: Int) {
    }

    private fun initModelLayout() {
        val titles = arrayListOf<String>()
        val fragments = arrayListOf<Fragment>()

        // 进行分类
        val typeMap = viewModel.getModels().groupBy { it.type }
        var pageIndex = 0 // 记录viewPager index

        // groupBy keeps the order in which types first appear, so models of types [1, 0, 1] give a
        // type-1 tab and then a type-0 tab.
        typeMap.entries.forEachIndexed { i, entry ->
            titles.add(
                getString(
                    when (entry.key) {
                        // Type 0 and type 1 have their own titles, and every other type is titled
                        // as statistics.
                        0 -> R.string.common_one
                        1 -> R.string.common_life_count
                        else -> R.string.common_statistics
                    }
                )
            )
            // Copied into an ArrayList because putParcelableArrayList takes an ArrayList and
            // groupBy yields a List.
            val models = ArrayList(entry.value)
            fragments.add(
                ModelListFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("paramOne", models)
                    }
                    onModelPicked = {
                        ImageCountConfig.modelBean = it
                        val ocrType = when (it.type) {
                            // Type 1 and type 2 have their own OCR modes, and type 0 or any other
                            // type falls back to construction-site counting.
                            1 -> RCOcrType.CommonLifeCount
                            2 -> RCOcrType.GeneralStatistics
                            else -> RCOcrType.ConstructionSiteCommonCount
                        }
                        RouterUtils.openOcrWithPermission(this@ImageCountModelsFragment.betterActivity, ocrType)
                    }
                }
            )
            // With modelType 1 and tabs [0, 1], pageIndex becomes 1.
            if (entry.key == modelType) pageIndex = i
        }

        binding.viewPager.adapter = FragmentTabAdapter(
            childFragmentManager,
            fragments,
            titles.toTypedArray()
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        // Tab 0 is already the default current item, so only a later tab has to be selected.
        if (pageIndex > 0) {
            binding.viewPager.currentItem = pageIndex
        }
    }

}
