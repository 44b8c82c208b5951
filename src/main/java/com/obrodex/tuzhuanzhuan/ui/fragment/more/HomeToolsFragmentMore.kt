/*
 * Shows a scrolling catalogue of tool sections under a row of tabs, one tab per section. initView
 * registers the tab listener and attaches a 12-span grid layout manager to the list. It then joins
 * spacers, titles and lazily created section adapters, each filled from UIDataProvider, into one
 * adapter and adds a shape decoration for each section. A "title" argument of 1 or 2 jumps the
 * list to a fixed row at start. A scroll listener, the back and more button handlers and a
 * user-info observer all receive this fragment, so they can reach its public flags and layout
 * manager.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.more

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.BackClickListener
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.BaseListAdapter
import com.obrodex.tuzhuanzhuan.HiltFragment
import com.obrodex.tuzhuanzhuan.HomeMenuVm
import com.obrodex.tuzhuanzhuan.HomeToolsFragmentMoreBinding
import com.obrodex.tuzhuanzhuan.HomeToolsTabListener
import com.obrodex.tuzhuanzhuan.MenuItemBinding2
import com.obrodex.tuzhuanzhuan.MoreClickListener
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecyclerScrollListener
import com.obrodex.tuzhuanzhuan.ShapeDrawable
import com.obrodex.tuzhuanzhuan.SpacerItemAdapter
import com.obrodex.tuzhuanzhuan.TitleBindingItem
import com.obrodex.tuzhuanzhuan.TitleResItem
import com.obrodex.tuzhuanzhuan.MoreToolsUserInfoObserver
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.ui.vm.BaseFunctionVm
import com.wenld.wenldbanner.DefaultPageIndicator

/**
 * 首页工具
 */
@Route(path = "/app/homeToolsFragmentMore")
class HomeToolsFragmentMore : HiltFragment<HomeToolsFragmentMoreBinding>() {

    /** false once the first tab selection (made as the tabs are added) has passed */
    var isFirstLoad = true

    /** true while the list moves because a tab was tapped */
    var hasLoaded = false

    //启动后自动滚到工具位置
    private val initialTab by lazy {
        // Bundle.getInt returns 0 when the key is missing, so -1 is produced only when there are
        // no arguments at all. For example, arguments without "title" give 0 and scroll to the
        // top, while -1 or any value other than 0, 1 and 2 matches no branch in initView and
        // leaves the list where it is.
        arguments?.getInt("title") ?: -1
    }

    /**
     * banner view
     */
    private val bannerVm by lazy { BannerItem() }

    /**
     * 识别
     */
    private val distinguishVm by lazy {
        // Only the recognition section uses the inner MenuItem2, which can add a "free" badge;
        // every other section uses a plain HomeMenuVm.
        MenuItem2().apply {
            setItems(UIDataProvider.homeToolsDistinguish())
        }
    }

    /**
     * 录音转文字
     */
    private val audio2TextVm by lazy {
        // Each section adapter is built on first access, which for the sections placed in the list
        // happens while initView builds the combined adapter, so betterActivity must already be
        // available by then. TITLE_CLASS is passed as the same constructor argument to every
        // section.
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getAudio2TextTools())
        }
    }

    /**
     * pdf2other
     */
    private val pdf2OtherVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.homeToolsPdf2Other())
        }
    }

    /**
     * other2pdf
     */
    private val other2PdfVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.homeToolsOther2Pdf())
        }
    }

    /**
     * pdf编辑
     */
    private val pdfEditVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.homeToolsPdfEdit())
        }
    }

    /**
     * 翻译工具
     */
    private val transToolsVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getHomeTransTools())
        }
    }

    /**
     * 证件照
     */
    private val idPhotoVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getIdentificationPhotoTools())
        }
    }

    /**
     * 修复工具
     */
    private val repairVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getRepairTools())
        }
    }

    /**
     * 二维码工具
     */
    private val qrCodeVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getQRCordTools())
        }
    }

    /**
     * pdf2 other
     */
    private val pdf2OtherTitleVm by lazy { TitleResItem(R.string.txt_title_pdf_to_others) }

    /**
     * 热门推荐APP title
     */
    private val recommendAppTitleVm by lazy { TitleResItem(R.string.txt_recommend_apps_title) }

    /**
     * 图片工具
     */
    private val imageToolVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getImageTools())
        }
    }

    /**
     * 扫描工具
     */
    private val scanVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getScanTools())
        }
    }

    /**
     * 计数工具
     */
    private val countVm by lazy {
        HomeMenuVm(betterActivity, TITLE_CLASS).apply {
            setItems(UIDataProvider.getCountTools())
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tools_more

    override fun isStatusBarEnabled(): Boolean = false

    /**
     * The tab labels follow the same order as the sections in the combined adapter. For example,
     * the fourth label "PDF转换" (index 3) matches pdf2OtherTitleVm and pdf2OtherVm, the fourth
     * section.
     */
    private val toolNames = arrayOf(
        "识别工具", "扫描工具", "PDF工具", "PDF转换", "翻译工具", "计数工具", "二维码工具", "录音转文字", "图片工具", "修复工具", "拍证件照"
    )

    /**
     * Each call adds one more decoration to rv, so it must run only once per section; calling it
     * twice for the same adapter would add a duplicate decoration.
     */
    private fun setupRecycler(vm: BaseListAdapter<*>) {
        binding.rv.run {
            addItemDecoration(
                ShapeDrawable(
                    vm, 0, 0,
                    -1, 14
                )
            )
        }
    }

    override fun initView(dataBinding: HomeToolsFragmentMoreBinding) {
        dataBinding.run {
            // The listener is registered before the tabs are added. TabLayout selects the first
            // tab that is added to an empty layout, so the listener already fires once during
            // initView.
            tabLayout.addOnTabSelectedListener(HomeToolsTabListener(this@HomeToolsFragmentMore))
            binding.run {
                rv.layoutManager = layoutManager
                //增加滚动速度
                try {
                    // The fling speed limit is a private field of RecyclerView and is reached by
                    // reflection. If the field is not found or cannot be set, the exception is
                    // printed and the list keeps its default limit.
                    val declaredField = rv.javaClass.getDeclaredField("mMaxFlingVelocity")
                    declaredField.isAccessible = true
                    declaredField.set(rv, 9000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                toolNames.forEach {
                    tabLayout.addTab(tabLayout.newTab().setText(it))
                }
                // Each section is built as title, tool grid, 12dp spacer and a recommend-apps
                // title item. The list opens with a 5dp spacer and closes with a zero-height
                // spacer.
                val concatAdapter = MultiTypeAdapter(
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_5)),
                    TitleResItem(R.string.txt_tool_type1),
                    distinguishVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_scan_tools),
                    scanVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_pdf_tools),
                    pdfEditVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    //pdf2other
                    pdf2OtherTitleVm,
                    pdf2OtherVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_trans_tools),
                    transToolsVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_count_tools),
                    countVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_qr_code_tools),
                    qrCodeVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.title_audio2text),
                    audio2TextVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_image_tools),
                    imageToolVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_pdf_edit),
                    repairVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),
                    TitleResItem(R.string.txt_id_photo),
                    idPhotoVm,
                    SpacerItemAdapter(resources.getDimensionPixelSize(R.dimen.dp_12)),
                    TitleBindingItem(R.string.title_recommend_apps),

                    SpacerItemAdapter(0),
                )
                //绑定
                rv.adapter = concatAdapter
            }
            setupRecycler(audio2TextVm)
            setupRecycler(pdf2OtherVm)
            setupRecycler(other2PdfVm)
            setupRecycler(pdfEditVm)
            setupRecycler(transToolsVm)
            setupRecycler(imageToolVm)
            setupRecycler(idPhotoVm)
            setupRecycler(countVm)
            setupRecycler(repairVm)
            setupRecycler(qrCodeVm)
            setupRecycler(scanVm)
            // The observer is bound to this fragment's lifecycle, so the registration ends when
            // the fragment is destroyed.
            LiveEventBus.get<Boolean>("KEY_USER_INFO_CHANGED")
                .observe(this@HomeToolsFragmentMore, MoreToolsUserInfoObserver(this@HomeToolsFragmentMore))
            //自动滚动
            when (initialTab) {
                0 -> {
                    // Offset 0 puts the target row flush with the top of the list.
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
                1 -> {
                    // Positions 11 and 21 (the scan and PDF tools titles) count rows across the whole
                    // combined list set on rv, including spacers and titles. Adding, removing or reordering
                    // earlier entries, or changing how many rows a section has, shifts these targets.
                    layoutManager.scrollToPositionWithOffset(11, 0)
                }
                2 -> {
                    layoutManager.scrollToPositionWithOffset(21, 0)
                }
            }
            //返回键点击
            backButton.setOnClickListener(BackClickListener(this@HomeToolsFragmentMore))
            moreButton.setOnClickListener(MoreClickListener(this@HomeToolsFragmentMore))
            // The listener receives both the binding (the receiver of run) and the fragment.
            rv.addOnScrollListener(
                RecyclerScrollListener(
                    this,
                    this@HomeToolsFragmentMore
                )
            )
        }
    }

    /**
     * banner
     */
    inner class BannerItem : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_home_tools_banner) {
        init {
            // One placeholder item gives the banner adapter a single row to bind.
            addItem(Any())
        }

        override fun onBind(
            binding: ViewDataBinding,
            data: Any,
            position: Int,
            viewType: Int
        ) {
            DefaultPageIndicator<Any>(betterActivity, null).apply {
                setPaddingRelative(0, 0, 0, 4)
                // The indicator uses two drawables, one per indicator state.
                pageIndicatorIds = intArrayOf(R.drawable.r3_cedce1_solid, R.drawable.r3_fbe64f_solid)
                notifyDataChanged()
            }
        }

        override val itemType: Int = 1
    }

    /**
     * MenuVm
     */
    inner class MenuItem2 : BaseFunctionVm(
        betterActivity,
        R.layout.vm_home_tools_item_1,
        TITLE_CLASS
    ) {
        override fun onBind(
            binding: ViewDataBinding,
            data: Any,
            position: Int,
            viewType: Int
        ) {
            (binding as MenuItemBinding2).run {
                val menu = data as HomeMenu
                when (menu.id) {
                    // The badge depends on the drawable resource stored in the menu id; only these
                    // two drawables show it.
                    R.drawable.shape_circle_4c63ed, R.drawable.shape_circle_8b4cee -> {
                        ivFree.setVisibleOrGone(true)
                        ivFree.setBackgroundResource(R.drawable.r20_ff4c2b_solid)
                        ivFree.text = "免费"
                    }
                    else -> {
                        // The badge is hidden explicitly because recycled rows may still show it
                        // from an earlier bind.
                        ivFree.setVisibleOrGone(false)
                    }
                }
                // The menu is handed to the binding after the badge is set up, for both the badge
                // and no-badge cases.
                setMenu(menu)
            }
        }

        override val itemType: Int = 4
    }

    val layoutManager by lazy {
        // There is one instance per fragment, created on first use. initView attaches it to rv and
        // scrolls it, so it must exist before the scroll calls run. A count of 12 spans divides
        // evenly by 2, 3, 4 and 6.
        GridLayoutManager(betterActivity, 12)
    }

    companion object {
        /**
         * This is the shared label passed to every section adapter that this fragment creates.
         */
        const val TITLE_CLASS = "工具分类"
        const val DEFAULT_INDEX = 0
    }
}
