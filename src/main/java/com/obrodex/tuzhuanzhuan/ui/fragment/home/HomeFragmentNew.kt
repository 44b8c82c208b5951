/*
 * Builds the home screen: a banner whose pages and indicator depend on the current user's VIP
 * state, a 12-column grid of menu sections, a VIP badge and three entry tiles. `initView` wires
 * the clicks, builds the banner, registers `HomeFragmentObserver` for `KEY_USER_INFO_CHANGED`
 * events and assembles the recycler adapter. `refresh` reloads the stored user into `liveUser` and
 * rebuilds the banner. Before navigating, click handlers write entrance labels into the shared
 * `StringConstants` fields and send `SensorsHelper` events.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.FragmentHomeNewBinding
import com.obrodex.tuzhuanzhuan.HiltBaseFragment
import com.obrodex.tuzhuanzhuan.HomeFragmentHolder
import com.obrodex.tuzhuanzhuan.HomeFragmentObserver
import com.obrodex.tuzhuanzhuan.HomeMenuBinding2
import com.obrodex.tuzhuanzhuan.HomeMenuItemBinding
import com.obrodex.tuzhuanzhuan.HomeMenuVm2
import com.obrodex.tuzhuanzhuan.HomeSectionItem
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecommendListVm
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.ShapeDrawable
import com.obrodex.tuzhuanzhuan.SpacerItemAdapter
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.model.bean.BannerBean
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.wenld.wenldbanner.BannerPagerAdapter
import com.wenld.wenldbanner.BannerViewHolder
import com.wenld.wenldbanner.DefaultPageIndicator
import com.wenld.wenldbanner.ViewHolderFactory
import javax.inject.Inject

class HomeFragmentNew : HiltBaseFragment<FragmentHomeNewBinding>() {
    companion object {
        const val HOME_INDEX = 0
    }

    @Inject
    lateinit var liveUser: RCLiveUser

    private val homeItem1Vm by lazy {
        UniversalVm()
    }

    private val homeItem2Vm by lazy {
        PromoMenuVm()
    }

    /**
     * Lazy, so it is first created when `initView` passes it to the adapter, by which time
     * `betterActivity` is available.
     */
    private val homeItem3Vm by lazy {
        HomeMenuVm2(betterActivity).also {
            it.setItems(UIDataProvider.getUniversalRecognition())
        }
    }

    /**
     * The indicator last added as an outer page-change listener, kept so the next `initBanner`
     * call can remove it; null until a non-VIP banner has been built.
     */
    private var bannerIndicator: DefaultPageIndicator<BannerBean>? = null

    private val recommendVm by lazy {
        RecommendListVm(betterActivity).also {
            it.setItems(UIDataProvider.getRecommends())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen records another home view.
        SensorsHelper.trackView(title = "首页")
    }


    /** the signed-in user changed: the banner follows the new VIP state */
    fun refresh() {
        // Must come before `initBanner`, which reads `liveUser.value.isVip()` to choose the banner
        // pages.
        liveUser.value = AppPreferences.userInfo
        initBanner()
    }

    override fun initView(dataBinding: FragmentHomeNewBinding) {
        dataBinding.ivVip.onSafeClick {
            StringConstants.third = "首页"
            val activity = betterActivity
            val paths = arrayListOf("首页", "右上角标")
            val args = paths.toTypedArray()
            // 用 "-" 拼接入口路径，去掉末尾多出的分隔符
            val sb = StringBuilder()
            for (arg in args) {
                sb.append(arg).append("-")
            }
            // With the two fixed entries the builder holds "首页-右上角标-", and dropping the last
            // character gives "首页-右上角标"; the list is never empty here, so the end index cannot
            // become -1.
            val entrance = sb.toString().substring(0, sb.length - 1)
            StringConstants.first = entrance
            StringConstants.second = ""
            // `first` was just set to a non-empty string, so this check passes and the cashier
            // event is sent on every badge tap.
            if (!TextUtils.isEmpty(StringConstants.first)) {
                SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
            }
            Router.build("/app/vip").navigation(activity)
        }
        initBanner()

        // The observer is tied to this fragment's view lifecycle, so it stops receiving once the
        // view is destroyed.
        LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED")
            .observe(viewLifecycleOwner, HomeFragmentObserver(this))
        // The grid has 12 columns; the menu sections below report their own span counts through
        // `getSpanCount`.
        binding.recyclerView.layoutManager = GridLayoutManager(betterActivity, 12)
        // Items are shown in this order: top spacer, recognition menu, section title, promo menu,
        // bottom spacer.
        val adapter = MultiTypeAdapter(
            SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.home_spacer_top)),
            homeItem3Vm,
            HomeSectionItem(R.string.home_section_title),
            homeItem2Vm,
            SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.home_spacer_bottom))
        )
        binding.recyclerView.adapter = adapter
        // The decoration receives the same `PromoMenuVm` instance that the adapter shows.
        binding.recyclerView.addItemDecoration(
            ShapeDrawable(
                homeItem2Vm
            )
        );

        // 需要绑定账号时先跳转登录页
        dataBinding.newHomeTitleOne.onSafeClick {
            val activity = betterActivity
            // All three tiles repeat this check; a user who needs a bound account goes to login,
            // and no click event or `third` label is recorded.
            if (AppPreferences.userInfo.needBindVirtual()) {
                Router.build("/app/login").navigation(activity)
            } else {
                StringConstants.third = "首页"
                SensorsHelper.trackClick("首页", name = "万能图片转换")
                RouterUtils.openOcr(betterActivity)
            }
        }
        dataBinding.newHomeTitleTwo.onSafeClick {
            val activity = betterActivity
            if (AppPreferences.userInfo.needBindVirtual()) {
                Router.build("/app/login").navigation(activity)
            } else {
                StringConstants.third = "首页"
                SensorsHelper.trackClick("首页", name = "修改尺寸")
                RouterUtils.toTpccxg(betterActivity)
            }
        }
        dataBinding.newHomeTitleThree.onSafeClick {
            val activity = betterActivity
            if (AppPreferences.userInfo.needBindVirtual()) {
                Router.build("/app/login").navigation(activity)
            } else {
                StringConstants.third = "首页"
                SensorsHelper.trackClick("首页", name = "一寸证件照")
                // This tile records its own click and then opens OCR through the "WithoutTrack"
                // variant with the one-inch ID photo type.
                RouterUtils.openOcrWithoutTrack(betterActivity, RCOcrType.IdPhotoOneInch, true)
            }
        }
    }

    private fun initBanner() {
        // A new indicator is made on every call, so `refresh` replaces the old one instead of
        // reusing it.
        val indicator = DefaultPageIndicator<BannerBean>(betterActivity, null)
        // `setPaddingRelative` takes pixel values, not dp.
        indicator.setPaddingRelative(5, 0, 5, 4)
        // The first drawable is used for unselected pages and the second for the selected page.
        indicator.pageIndicatorIds = intArrayOf(R.drawable.shape_home_indicator_normal, R.drawable.shape_home_indicator_select)
        indicator.notifyDataChanged()
        binding.banner.let {
            val bannerFactory = BannerViewFactory()
            bannerFactory.hostCallback = HomeFragmentHolder(this@HomeFragmentNew)
            // A VIP user gets one page (banner 02); any other user gets three (01, 02, 03).
            val bannerLists = if (liveUser.value.isVip()) {
                arrayListOf(
                    BannerBean(R.mipmap.pic_home_banner_02, "", ""))
            } else {
                arrayListOf(BannerBean(R.mipmap.pic_home_banner_01, "", ""),
                    BannerBean(R.mipmap.pic_home_banner_02, "", ""),
                    BannerBean(R.mipmap.pic_home_banner_03, "", ""))
            }
            val pager = it.viewPager
            // A fresh adapter is built per call and linked back to the pager before `setData`
            // fills it.
            val pagerAdapter = BannerPagerAdapter<BannerBean>(bannerFactory)
            pagerAdapter.viewPager = pager
            pager.setAdapter(pagerAdapter)
            it.setData(bannerLists)
            // 不是会员才显示指示器
            if (!liveUser.value.isVip()) {
                val indicatorBanner = binding.banner
                indicatorBanner.pageIndicator = indicator
                val uiContact = indicatorBanner.uiContact
                uiContact.indicator = indicator
                // The pager may be missing from `uiContact`, in which case the indicator gets no
                // data and no listener.
                if (uiContact.viewPager != null) {
                    indicator.setmDatas(uiContact.viewPager.adapter.datas)
                    // Removing the previous indicator before adding keeps only one registered, even if
                    // this runs again on the same pager.
                    bannerIndicator?.let { old -> uiContact.viewPager?.getmOuterPageChangeListeners()?.remove(old) }
                    uiContact.viewPager.getmOuterPageChangeListeners().add(indicator)
                    bannerIndicator = indicator
                    // Syncs the indicator with the page already showing, since no page-change
                    // callback fires until the user swipes.
                    indicator.onPageSelected(uiContact.viewPager.currentItem)
                }
            }
            val indicatorBanner = binding.banner
            // Runs for every user: the previous indicator view is removed before the new one is
            // added, so repeated calls leave one indicator view in the banner.
            indicatorBanner.removeView(indicatorBanner.indicatorView)
            indicatorBanner.indicatorView = indicator
            indicatorBanner.addView(indicator)
            indicatorBanner.setIndicatorMargins(12, 14)
            // Looping and swiping are turned on after the data and indicator are in place, for
            // both VIP and non-VIP banners.
            indicatorBanner.viewPager.setCanLoop(true)
            indicatorBanner.viewPager.setCanScroll(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_new
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    /* **********************************************************************
      *
      *@功能1：普通万能识别
      */
    private inner class UniversalVm :
        BaseFunctionVm(betterActivity, R.layout.home_menu_item2, "首页") {
        init {
            this.setItems(UIDataProvider.getUniversalRecognition())
        }

        override fun getSpanCount(): Int {
            return 4
        }

        override fun onBind(
            binding: ViewDataBinding,
            item: Any,
            layoutId: Int,
            adapterPosition: Int
        ) {
            // The casts expect the binding produced by `home_menu_item2` and `HomeMenu` items; any
            // other type throws `ClassCastException`.
            val itemBinding = binding as HomeMenuBinding2
            val homeMenu = item as HomeMenu
            itemBinding.setMenu(homeMenu)
        }
    }

    /* **********************************************************************
      *
      *@功能2：促销标签
      */
    private inner class PromoMenuVm :
        BaseFunctionVm(betterActivity, R.layout.home_menu_item, "首页") {
        init {
            this.setItems(UIDataProvider.getHomeItem2())
        }

        override fun getSpanCount(): Int {
            return 4
        }

        override fun onBind(
            binding: ViewDataBinding,
            item: Any,
            layoutId: Int,
            adapterPosition: Int
        ) {
            val itemBinding = binding as HomeMenuItemBinding
            val homeMenu = item as HomeMenu
            // Flower recognition and any-size ID photo get a red "HOT" tag, papers foreground gets
            // an orange "免费" tag, and every other id hides the tag.
            when (homeMenu.id) {
                R.id.menu_flowers_recognition,
                R.id.menu_any_size_id_photo -> {
                    itemBinding.actionTextView.setVisibleOrGone(true)
                    itemBinding.actionTextView.setBackgroundResource(R.drawable.shape_rect_red)
                    itemBinding.actionTextView.text = "HOT"
                }
                R.id.menu_papers_id_foreground -> {
                    itemBinding.actionTextView.setVisibleOrGone(true)
                    itemBinding.actionTextView.setBackgroundResource(R.drawable.shape_rect_orange)
                    itemBinding.actionTextView.text = "免费"
                }
                else ->                //设置隐藏
                    itemBinding.actionTextView.setVisibleOrGone(false)
            }
            // The menu is bound after the tag is set up, so each item's data and its tag are
            // applied in the same bind.
            itemBinding.setMenu(homeMenu)
        }
    }
}
