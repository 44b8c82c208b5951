/*
 * Hosts the app's four main tabs: a ViewPager of child fragments and a row of menu buttons that
 * are kept in step with each other. Button taps, page swipes and the "KEY_TO_TOOLS" event all go
 * through selectTab, which highlights one button and moves the pager to the matching index. The
 * fragment also decides when to show the red-packet banner and handles the camera and VIP entry
 * actions. liveUser must be assigned before initView runs.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.HomeFragmentBinding
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.ViewPagerAdapter
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

class MainFragment : BaseBindingFragment<HomeFragmentBinding>() {
    companion object {
        const val DEFAULT_TAB = 0
    }
    override fun getLayoutId(): Int = R.layout.fragment_home
    lateinit var liveUser: RCLiveUser
    lateinit var menus: Array<View>
    /**
     * The list order sets the page indices: home 0, files 1, tools 2, profile 3. The lazy block
     * reads liveUser the first time the list is used, which happens when the adapter is built in
     * initView.
     */
    private val fragmentList: ArrayList<BaseBindingFragment<*>> by lazy { arrayListOf(HomeFragmentNew(),HomeFilesFragment(),HomeToolsFragment().also { it.liveUser = liveUser },HomeProfileFragment()) }

    /**
     * Back presses go to whichever child page is showing, so that page decides whether the press
     * is consumed.
     */
    override fun handleBackPressed(): Boolean = fragmentList[binding.mainPager.currentItem].handleBackPressed()

    override fun isStatusBarEnabled(): Boolean = false

    override fun initView(dataBinding: HomeFragmentBinding) {
        menus = arrayOf(
            dataBinding.btnHome,
            dataBinding.btnFile,
            dataBinding.btnTools,
            dataBinding.btnMine)
        // The layout calls this callback. Each tab click only calls selectTab, so the highlight
        // and the pager index are set in one place.
        dataBinding.callback = object : MenuClickListener {
            override fun onFileClick() {
                selectTab(dataBinding.btnFile)
            }

            override fun onToolsClick() {
                selectTab(dataBinding.btnTools)
            }
            override fun onMineClick() {
                selectTab(dataBinding.btnMine)
            }
            override fun onHomeClick() {
                selectTab(dataBinding.btnHome)
            }
            // Saving the close time lets the check in initView keep the banner hidden while
            // isSameDay reports the same day.
            override fun onRedPacketClosed(){
                AppPreferences.rpCloseTimePref = System.currentTimeMillis()
                dataBinding.llRp.setVisibleOrGone(false)
            }
            override fun onCameraClick() {
                this@MainFragment.betterActivity.run {
                    // users that still have to bind an account are sent to the login page first
                    if (AppPreferences.userInfo.needBindVirtual()){
                        Router.build("/app/login").navigation(this)
                    }else{
                        RouterUtils.openOcrWithPermission(this@MainFragment.betterActivity)
                    }
                }
            }

            // Sets the three shared StringConstants fields before tracking. Because first is
            // non-empty here, trackCashier always runs, and then the VIP route opens.
            override fun onVipEntranceClick() {
                StringConstants.apply {
                    third = ""
                    first = "新人专享100元弹窗"
                    second = ""
                    if (first.isNotEmpty()) SensorsHelper.instance.trackCashier("页面收银台",first,third)
                }
                Router.build("/app/vip").navigation(this@MainFragment.betterActivity)
            }
        }
        // With four pages, a limit of 4 keeps every page alive when the user switches tabs.
        dataBinding.mainPager.offscreenPageLimit = 4
        dataBinding.mainPager.adapter = ViewPagerAdapter(childFragmentManager,fragmentList)
        // Maps a swiped page index back to its button, in the same order as selectTab. Any other
        // index falls back to home.
        AppUtils.setOnPageSelected(dataBinding.mainPager) {
            selectTab(when(it){
                0->binding.btnHome
                1->binding.btnFile
                2->binding.btnTools
                3->binding.btnMine
                else ->  binding.btnHome
            })
        }
        dataBinding.mainPager.currentItem = DEFAULT_TAB
        selectTab(dataBinding.btnHome)
        //if common user show red pack
        observeUser(liveUser) {
            dataBinding.llRp.setVisibleOrGone(!it.isVip())
            LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED").post(Any())
        }
        // Sets the starting visibility: the banner shows only for non-VIP users whose last close
        // was not on the same day.
        dataBinding.llRp.setVisibleOrGone(!AppPreferences.userInfo.isVip() && !LocalHelper.isSameDay(AppPreferences.rpCloseTimePref,System.currentTimeMillis()))
        Glide.with(dataBinding.secondImage).load(R.drawable.ic_red_package).into(dataBinding.secondImage)

        // switch to the tools tab when another screen asks for it
        LiveEventBus.get("KEY_TO_TOOLS", RCEvent.Home2Tools::class.java).observeEvent(this){
            dataBinding.mainPager.currentItem = 2
            selectTab(dataBinding.btnTools)
        }
    }

    /**
     * Marks only the matching button as selected, then sets the pager index from the button. A
     * view that is not one of the four buttons maps to 0.
     */
    fun selectTab(view: View){
        menus.forEach {
            it.isSelected = it == view
            binding.mainPager.currentItem = when(view){
                binding.btnHome->0
                binding.btnFile->1
                binding.btnTools->2
                binding.btnMine->3
                else ->0
            }
        }


    }

    /**
     * Implemented inline in initView and assigned to the binding's callback.
     */
    interface MenuClickListener {
        fun onCameraClick()
        fun onHomeClick()
        fun onFileClick()
        fun onToolsClick()
        fun onMineClick()
        fun onRedPacketClosed()
        fun onVipEntranceClick()
    }

}
