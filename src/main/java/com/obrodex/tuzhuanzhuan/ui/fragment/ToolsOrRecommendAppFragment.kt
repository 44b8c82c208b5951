/*
 * Builds a grid of tool entries for the HomeMenu passed in the fragment arguments. The menu's id
 * chooses the content: one titled group of tools, or three titled PDF groups followed by a bottom
 * spacer. Each group is a HomeMenuVm filled from UIDataProvider and placed in a MultiTypeAdapter,
 * and item decorations are added for each group. The back button finishes the host activity, and
 * nothing is set up when the argument is missing.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.BaseListAdapter
import com.obrodex.tuzhuanzhuan.FragmentToolsBinding
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.HomeMenuVm
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecyclerDecorationHelper
import com.obrodex.tuzhuanzhuan.ShapeDrawable
import com.obrodex.tuzhuanzhuan.SpacerItemAdapter
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.TitleItem
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider

/**
 * ARouter registers the fragment under this path, so navigation can open it by that string.
 */
@Route(path = "/app/kitOrRecommendApp")
class ToolsOrRecommendAppFragment:BaseBindingFragment<ViewDataBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The parcelable is read from the arguments once, on first access, and cached. It is null when
     * there are no arguments or no "homeMenu" key.
     */
    val homeMenuLazy = lazy {
        arguments?.getParcelable<HomeMenu>("homeMenu")
    }

    val homeMenu by homeMenuLazy

    override fun getLayoutId(): Int = R.layout.fragment_tools

    fun needLoginCheck(): Boolean {
        return false
    }

    override fun initView(dataBinding: ViewDataBinding) {
        // The base binding is cast to the concrete type, and the dataBinding parameter goes
        // unused. Inflating a different layout would make this cast throw.
        val binding = binding as FragmentToolsBinding
        // When homeMenu is null, everything below is skipped, leaving the screen with no title, no
        // back handler and no adapter.
        homeMenu?.let { it ->
            binding.tvTitle.setText(it.nameRes)
            binding.btnBack.onSafeClick {
                betterActivity.finish()
            }
            // Each grid row is divided into 12 spans.
            binding.recyclerView.layoutManager = GridLayoutManager(betterActivity, 12)
            // The menu title is written into the shared static StringConstants.third before any
            // list is built.
            StringConstants.third=getString(homeMenu?.nameRes!!)
            // An id matching neither branch leaves the RecyclerView without an adapter.
            when(it.id){
                R.id.toolsTrans,R.id.toolsOcr,R.id.toolsCount,R.id.toolsAudio,R.id.toolsScan,R.id.toolsFixImage,R.id.toolsHeadshot,R.id.toolsCompress->{
                    val vm=HomeMenuVm(betterActivity,getString(homeMenu?.nameRes!!))
                    vm.setItems(
                        when(it.id){
                            R.id.toolsTrans->UIDataProvider.getHomeTransTools()
                            R.id.toolsOcr->UIDataProvider.getImageTools()
                            R.id.toolsCount->UIDataProvider.getCountTools()
                            R.id.toolsAudio->UIDataProvider.getAudio2TextTools()
                            R.id.toolsScan->UIDataProvider.getScanTools()
                            R.id.toolsFixImage->UIDataProvider.getRepairTools()
                            R.id.toolsHeadshot->UIDataProvider.getIdentificationPhotoTools()
                            R.id.toolsCompress-> UIDataProvider.getQRCordTools()
                            else -> UIDataProvider.getImageTools()
                        }
                    )
                    // The adapter shows one title row first, then the group's tool rows in the
                    // order setItems received them.
                    binding.recyclerView.adapter = MultiTypeAdapter(
                        *arrayOf(
                            TitleItem(
                                when(it.id){
                                    R.id.toolsTrans->R.string.home_tool_trans
                                    R.id.toolsOcr->R.string.kit_img2text
                                    R.id.toolsCount->R.string.kit_calculation
                                    R.id.toolsAudio->R.string.kit_audio2text
                                    R.id.toolsScan->R.string.kit_scan
                                    R.id.toolsFixImage->R.string.kit_repair
                                    R.id.toolsHeadshot->R.string.toolsHeadshot
                                    R.id.toolsCompress-> R.string.func_pic_qr
                                    else -> R.string.kit_img2text
                                }
                            ),
                            vm
                        )
                    )
                    // A divider of the horizontal divider size is created with a second size of 0.
                    binding.recyclerView.addItemDecoration(GridDividerItemDecoration2(
                        vm,
                        resources.getDimensionPixelSize(R.dimen.divider_horizontal_size),0
                    ).apply {
                        // A color of 0 is fully transparent, so the divider takes space without
                        // drawing anything visible. The paint is updated after the field because
                        // the field assignment alone does not change dividerPaint.
                        dividerColor = 0
                        dividerPaint.color = dividerColor
                    })
                    binding.recyclerView.addItemDecoration(
                        ShapeDrawable(vm)
                    )
                }
                // Each of the three PDF groups gets its own HomeMenuVm with the same title string
                // but a different item list.
                R.id.toolsWorldFile->{
                    val vmPdfOther=HomeMenuVm(betterActivity,getString(homeMenu?.nameRes!!))
                    vmPdfOther.setItems(UIDataProvider.homeToolsPdf2Other())

                    val vmOtherPdf=HomeMenuVm(betterActivity,getString(homeMenu?.nameRes!!))
                    vmOtherPdf.setItems(UIDataProvider.homeToolsOther2Pdf())

                    val vmPdfEdit=HomeMenuVm(betterActivity,getString(homeMenu?.nameRes!!))
                    vmPdfEdit.setItems(UIDataProvider.homeToolsPdfEdit())

                    // The explicit BaseListAdapter type argument lets TitleItem, HomeMenuVm and
                    // SpacerItemAdapter instances share one vararg array. Groups appear in the
                    // order listed, followed by a bottom spacer.
                    binding.recyclerView.adapter = MultiTypeAdapter(*arrayOf<BaseListAdapter<*>>(
                        TitleItem(R.string.home_coversion_pdf2other),
                        vmPdfOther,
                        TitleItem(R.string.home_conversion_other2pdf),
                        vmOtherPdf,
                        TitleItem(R.string.home_pdf_edit),
                        vmPdfEdit,
                        SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.bottom_space_size)),
                    ))
                    // A sized decoration is added for each group, three in total.
                    RecyclerDecorationHelper.addDecoration(binding.recyclerView,vmPdfOther,resources.getDimensionPixelSize(R.dimen.divider_horizontal_size))
                    RecyclerDecorationHelper.addDecoration(binding.recyclerView,vmOtherPdf,resources.getDimensionPixelSize(R.dimen.divider_horizontal_size))
                    RecyclerDecorationHelper.addDecoration(binding.recyclerView,vmPdfEdit,resources.getDimensionPixelSize(R.dimen.divider_horizontal_size))
                    // After the sized decorations, a default decoration is added for each group,
                    // bringing the total to six decorations in this order.
                    RecyclerDecorationHelper.addDecorationDefault(binding.recyclerView,vmPdfOther)
                    RecyclerDecorationHelper.addDecorationDefault(binding.recyclerView,vmOtherPdf)
                    RecyclerDecorationHelper.addDecorationDefault(binding.recyclerView,vmPdfEdit)
                }
            }

        }
    }
}
