/*
 * Builds the home tool-desk screen as one vertical list. initView puts a 12-span GridLayoutManager
 * on the RecyclerView and gives a MultiTypeAdapter an ordered chain of section adapters: a cashier
 * header, a membership banner, titles, spacers and menu grids. Each lazy section is filled from
 * UIDataProvider when it is first read. Clicks on the header, or on the banner for a non-member,
 * write entry labels into StringConstants, report a cashier event and route to /app/vip. The
 * banner reads liveUser, so liveUser must be assigned before that row binds.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.BaseListAdapter
import com.obrodex.tuzhuanzhuan.CashierBinding
import com.obrodex.tuzhuanzhuan.HomeFunctionVm
import com.obrodex.tuzhuanzhuan.HomeMenuVm3
import com.obrodex.tuzhuanzhuan.ItemListBinding
import com.obrodex.tuzhuanzhuan.MenuItemBinding2
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RelativeBindingBase
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.ShapeDrawable
import com.obrodex.tuzhuanzhuan.SpacerItemAdapter
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.TitleBindingItem
import com.obrodex.tuzhuanzhuan.TitleItem
import com.obrodex.tuzhuanzhuan.TitleResItem
import com.obrodex.tuzhuanzhuan.UserInfoObserver
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.onClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm
import com.wenld.wenldbanner.DefaultPageIndicator

/**
 * 首页->工具台
 */
class HomeToolsFragment : BaseBindingFragment<ItemListBinding>() {

    /**
     * Read by HomeBannerVm.onBind to choose between member and non-member text. Because it is
     * lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    /**
     * Visible across the module, unlike the other section adapters. It is built on first read
     * inside initView.
     */
    internal val bannerVm by lazy {
        HomeBannerVm()
    }

    /**
     * Each lazy section adapter calls getBaseActivity() only on first access, which happens inside
     * initView while the activity is available. The same instance and its items are reused if the
     * view is rebuilt.
     */
    private val recommendVm by lazy {
        RecommendVm().apply {
            setItems(UIDataProvider.getHomeToolsRecommends())
        }
    }

    /**
     * Uses the same RecommendVm cell layout as recommendVm, filled from a different UIDataProvider
     * list.
     */
    private val distinguishVm by lazy {
        RecommendVm().apply {
            setItems(UIDataProvider.homeToolsDistinguish())
        }
    }

    /**
     * Every HomeMenuVm3 section passes the activity and the same page label, "工具台". Only the
     * UIDataProvider list differs.
     */
    private val audio2TextVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getAudio2TextTools())
        }
    }

    private val pdf2OtherVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.homeToolsPdf2Other())
        }
    }

    private val other2PdfVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.homeToolsOther2Pdf())
        }
    }

    private val pdfEditVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.homeToolsPdfEdit())
        }
    }

    private val tramsVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getHomeTransTools())
        }
    }

    private val idPhotoVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getIdentificationPhotoTools())
        }
    }

    private val repairVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getRepairTools())
        }
    }

    private val qrCodeVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getQRCordTools())
        }
    }


    private val pdf2OtherTitleVm by lazy {
        TitleResItem(R.string.home_tools_rec)
    }

    private val scanVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getScanTools())
        }
    }

    private val countVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getCountTools())
        }
    }

    private val recommendAppTitleVm by lazy {
        TitleResItem(R.string.app_recommend)
    }

    private val imageToolVm by lazy {
        HomeMenuVm3(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getImageTools())
        }
    }

    private val toolClassificationVm by lazy {
        HomeFunctionVm(getBaseActivity(), "工具台").apply {
            setItems(UIDataProvider.getToolClassification())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * Runs on every resume, so each return to this screen records another view event under the
     * page title.
     */
    override fun onResume() {
        super.onResume()
        SensorsHelper.instance.trackView(title = "工具台")
    }

    /**
     * Each call appends another ItemDecoration to the shared RecyclerView. RecyclerView keeps
     * every decoration added, so calling this twice for one adapter would stack two decorations.
     */
    private fun addDecoration(vm: BaseListAdapter<*>) {
        with(binding.itemList) {
            addItemDecoration(ShapeDrawable(vm, 0, 0, Color.WHITE, 14))
        }
    }

    override fun initView(dataBinding: ItemListBinding) {
        with(binding.itemList) {
            // Uses 12 spans per row. This method sets no SpanSizeLookup.
            layoutManager = GridLayoutManager(getBaseActivity(), 12)
            // The argument order is the on-screen order from top to bottom: header, banner, then
            // titled sections separated by SpacerItemAdapter gaps whose heights come from
            // dimension resources. The final SpacerItemAdapter(0) adds a zero-height row after the
            // last section.
            adapter = MultiTypeAdapter(
                HomeToolsTitleVm(),    // 收银台
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.home_spacer_top)),
                bannerVm,   // Banner
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_34)),

                TitleItem(R.string.home_tools_rec_app),
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_29)),

                toolClassificationVm,  // 分类
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.tools_spacer)),

                TitleItem(R.string.kit_recommend),
                recommendVm,
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_50)),
                TitleBindingItem(R.string.scanning_code),
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_35)),

                TitleItem(R.string.home_tools_title1),

                imageToolVm,
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_50)),
                TitleBindingItem(R.string.scanning_code),
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_35)),

                TitleItem(R.string.home_tools_title2),
                repairVm,
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_50)),
                TitleBindingItem(R.string.scanning_code),
                SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_35)),

                TitleItem(R.string.home_tools_title4),
                idPhotoVm,
                SpacerItemAdapter(0),
                )

            // Decorations go to exactly four sections. The classification grid, titles and spacers
            // get none.
            addDecoration(recommendVm)
            addDecoration(imageToolVm)
            addDecoration(idPhotoVm)
            addDecoration(repairVm)
        }
        // Subscribes to user-info change events on the view's lifecycle, so the observer stops
        // when the view is destroyed and a new one is added if the view is recreated.
        // UserInfoObserver receives this fragment.
        LiveEventBus.get<RCLiveUser>("KEY_USER_INFO_CHANGED").observe(
            viewLifecycleOwner,
            UserInfoObserver(this)
        )

    }


    /**
     * Header section holding a single placeholder item, so it renders one row of
     * vm_home_tools_title.
     */
    private inner class HomeToolsTitleVm : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_home_tools_title) {
        init {
            addItem(Any())
        }

        override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewModelPosition: Int) {
            // The cast assumes vm_home_tools_title produces a CashierBinding; any other binding
            // throws ClassCastException here.
            val cashierBinding = binding as CashierBinding
            cashierBinding.ivCashier.onClick {
                // Sets the shared tracking labels before navigating: third becomes "工具台", first
                // becomes "工具台-右上角标" by joining two parts with a hyphen, and second is cleared.
                // Because first was just given a non-empty value, the cashier event is sent on
                // every click, before the route to /app/vip.
                StringConstants.third = "工具台"
                val entrance = listOf("工具台", "右上角标").joinToString("-")
                StringConstants.first = entrance
                StringConstants.second = ""
                if (!StringConstants.first.isNullOrEmpty() ) {

                    SensorsHelper.instance.trackCashier(
                        "页面收银台",
                        StringConstants.first,
                        StringConstants.third
                    )
                }

                Router.build("/app/vip").navigation(getBaseActivity())
            }
        }

        /**
         * Returns 1, the same value as HomeBannerVm.itemType; RecommendVm returns 4.
         */
        override val itemType: Int get() {
            return 1
        }
    }

    /**
     * Banner section with one placeholder row whose text is chosen from the user's membership on
     * each bind.
     */
    inner class HomeBannerVm() : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_home_tools_banner) {
        init {

            addItem(Any())
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewModelPosition: Int) {
            val bannerVb = binding as RelativeBindingBase
            val activity = getBaseActivity()
            val indicator = DefaultPageIndicator<Any>(activity, null)
            indicator.setPaddingRelative(0, 0, 0, 4)
            indicator.pageIndicatorIds = intArrayOf(R.drawable.shape_home_indicator_normal, R.drawable.shape_home_indicator_select)
            indicator.notifyDataChanged()

            // The member branch hides tvNewHornn and clears the click listener, since a recycled
            // view may still hold the non-member handler. A getVipDate() equal to "永久会员" selects
            // the lifetime-member text; any other value selects the ordinary member text.
            if (liveUser.value.isVip()) {
                bannerVb.tvNewHornn.setVisibleOrGone(false)
                bannerVb.tvNewsHorn.setOnClickListener(null)
                bannerVb.tvNewsHorn.text = if (liveUser.value.getVipDate() != "永久会员") "您已是尊贵的会员" else "您已是尊贵的终身会员"
            } else {
                bannerVb.tvNewHornn.setVisibleOrGone(true)
                bannerVb.tvNewsHorn.text = "开通会员即可享更多特权"
                // The non-member click mirrors the header. Joining a single-element list leaves
                // "工具台-新人优惠banner" unchanged as first, then the event is tracked and /app/vip
                // opens.
                bannerVb.tvNewsHorn.onClick {
                    StringConstants.third = "工具台"
                    val entrance = listOf("工具台-新人优惠banner").joinToString("-")
                    StringConstants.first = entrance
                    StringConstants.second = ""
                    if (!StringConstants.first.isNullOrEmpty() ) {

                        SensorsHelper.instance.trackCashier(
                            "页面收银台",
                            StringConstants.first,
                            StringConstants.third
                        )
                    }

                    Router.build("/app/vip").navigation(getBaseActivity())
                }
            }
        }

        override val itemType: Int get() {
            return 1
        }
    }

    /**
     * Menu cell adapter for the recommend sections, using vm_home_tools_item_1 and the page label
     * passed to BaseFunctionVm.
     */
    private inner class RecommendVm : BaseFunctionVm(getBaseActivity(), R.layout.vm_home_tools_item_1,
        "工具台") {

        override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewModelPosition: Int) {
            val menuItemBinding = binding as MenuItemBinding2
            val menu = data as HomeMenu
            // Only the camera-scan and foreground-ID-photo menus show the "免费" badge. Every other
            // id hides it explicitly, because rows are recycled and a reused view could otherwise
            // keep the badge from an earlier item.
            when (menu.id) {
                R.id.menu_camera_scan,
                R.id.menu_papers_id_foreground ->{
                    menuItemBinding.ivFree.setVisibleOrGone(true)
                    menuItemBinding.ivFree.setBackgroundResource(R.drawable.shape_function_free)
                    menuItemBinding.ivFree.text = "免费"
                }
                else -> {
                    menuItemBinding.ivFree.setVisibleOrGone(false)
                }
            }
            // Assigned after the badge update so the layout binding receives the HomeMenu. data
            // must be a HomeMenu, or the cast above throws.
            menuItemBinding.menu = menu
        }


        override val itemType: Int get() {
            return 4
        }
    }

    companion object {

        const val defaultIndex = 0
    }
}
