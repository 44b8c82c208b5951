/*
 * Shows a fixed FAQ list in three sections and opens a feedback page from the title bar. initView
 * builds every RCFaqBean from string resources into faqVM, then gives that view model to a
 * FaqAdapter on a vertical list, so the items must be set before the adapter reads them. The title
 * bar config has a back icon on the left and a feed icon on the right. A tap on the right side
 * records a click event and routes to the suggestion page with a feedback URL.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.ApiHost
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.BackClickListener
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.CommonProblemsBinding
import com.obrodex.tuzhuanzhuan.FaqAdapter
import com.obrodex.tuzhuanzhuan.FaqViewModel
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TitleBarBuilder
import com.obrodex.tuzhuanzhuan.TitleBarConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCFaqBean

/**
 * Registered with ARouter under this path so other screens can open it by the route string instead
 * of by class.
 */
@Route(path = "/app/CommonProblems")
//常见问题fragment
class CommonProblemsFragment : BaseBindingFragment<CommonProblemsBinding>() {
    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Created on first access; initView is the first to touch it, so the list exists before the
     * adapter is attached.
     */
    val faqVM by lazy { FaqViewModel() }

    override fun getLayoutId() = R.layout.fragment_common_problems


    /**
     * The first entry of each section passes an extra leading string, the section heading,
     * positionally, followed by title and content; the other entries pass only title and content
     * by name. The very first question joins its title with the app name after it, and its answer
     * with the app name before it.
     */
    override fun initView(dataBinding: CommonProblemsBinding) {
        //构建数据
        faqVM.setItems(
            mutableListOf(
                //使用帮助
                RCFaqBean(
                    resources.getString(R.string.use_help),
                    resources.getString(R.string.faq_title1) + resources.getString(R.string.app_name),
                    resources.getString(R.string.app_name) + resources.getString(R.string.faq_info1)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title2),
                    content = resources.getString(R.string.faq_info2)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title3),
                    content = resources.getString(R.string.faq_info3)
                ),
                //功能问题
                RCFaqBean(
                    resources.getString(R.string.functional_problems),
                    resources.getString(R.string.faq_title11),
                    resources.getString(R.string.faq_info11)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title12),
                    content = resources.getString(R.string.faq_info12)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title13),
                    content = resources.getString(R.string.faq_info13)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title14),
                    content = resources.getString(R.string.faq_info14)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title15),
                    content = resources.getString(R.string.faq_info15)
                ),
                //账号会员
                RCFaqBean(
                    resources.getString(R.string.account_member),
                    resources.getString(R.string.faq_title21),
                    resources.getString(R.string.faq_info21)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title22),
                    content = resources.getString(R.string.faq_info22)
                ),
                RCFaqBean(
                    title = resources.getString(R.string.faq_title23),
                    content = resources.getString(R.string.faq_info23)
                )
            )
        )
        // Vertical linear layout; the adapter reads its rows from faqVM, which was filled just
        // above.
        dataBinding.pdfListView.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.pdfListView.adapter = FaqAdapter(faqVM)
        // The historyDesc view acts as a back button for this fragment.
        dataBinding.historyDesc.setOnClickListener(BackClickListener(this@CommonProblemsFragment))
    }

    override fun getTitleBar(): ChainedCallback? {
        // Back icon with a null second argument, plus the list title from resources.
        val titleBarInfo = TitleBarBuilder(R.mipmap.black_back, null).withTitle(resources.getString(R.string.common_ques_list))
        // Positional config that takes the icon, title and right text from the builder, puts the
        // black_feed icon in its later slot, and leaves the other slots null or 0.
        return TitleBarConfig(
            titleBarInfo.iconRes, titleBarInfo.title, 0, titleBarInfo.rightText,
            null, null, R.mipmap.black_feed, null, 0, null, null
        ).build()
    }

    /**
     * Status bar uses the white color resource.
     */
    override fun getStatusBarColor() = getColorRes(R.color.white)

    /**
     * Records the complaint-and-suggestion click under the 我的 page and 常见问题 module before
     * navigating away.
     */
    override fun onTitleRightClick() {
        SensorsHelper.trackClick(
            title = "我的",
            module = "常见问题",
            name = "投诉建议"
        )

        //跳转反馈页
        val context: Context = appContext
        // The fixed feedback URL, with the app name and version in its query, goes through
        // ApiHost.of before it is passed on.
        val path = ApiHost.of("https://feedback.example/feedback?soft_name=万能图片转换器&soft_version=1.0.0")
        // The page title is sent as a resource id int, not as resolved text.
        val paramTwo = R.string.feedback_page_title
        val title = ""
        // Navigates with the application context instead of the fragment's context, under the
        // /app/Suggestion route.
        Router.build("/app/Suggestion")
            .withString("url", path)
            .withInt("paramTwo", paramTwo)
            .withString("title", title)
            .navigation(context)
    }

}
