/*
 * Shows the details of one SpecInfo taken from the arguments under "paramOne": its name, its size
 * in millimetres and pixels, its dpi with optional tips, the background colours it allows, and a
 * looping banner of two sample photos. readArguments copies the spec into idPhotoConfig. initView
 * and the click on labelOne then read it back to pick an RCOcrType through toOcrType. The labelOne
 * click opens the OCR screen and passes a callback that finishes the host activity. idPhotoConfig
 * is lateinit, so it must be assigned before readArguments or initView touch it.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import com.obrodex.tuzhuanzhuan.AppUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.HomeBannerBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.AppUtils.getOcrTypeTitle
import com.obrodex.tuzhuanzhuan.model.bean.BannerBean
import com.obrodex.tuzhuanzhuan.model.bean.IDPhotoConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.fragment.home.BannerViewFactory
import com.wenld.wenldbanner.BannerPagerAdapter
import com.wenld.wenldbanner.DefaultPageIndicator

@Route(path = "/app/specInfo")
class SpecInfoFragment:BaseBindingFragment<ViewDataBinding>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Its specInfo
     * is read with !!, so a missing spec argument throws NullPointerException in initView and on
     * click.
     */
    lateinit var idPhotoConfig: IDPhotoConfig
    /**
     * Resolved once, on first access; null when there are no arguments or no parcelable under
     * "paramOne".
     */
    private val specInfo:SpecInfo? by lazy {
        arguments?.getParcelable<SpecInfo>("paramOne")
    }
    companion object {
        private const val DEFAULT_CODE=0
    }
    override fun getLayoutId(): Int =R.layout.fragment_spec_info

    override fun readArguments(args: Bundle) {
        idPhotoConfig.specInfo=specInfo
    }
    override fun onViewClick(view: View) {
        // The binding is cast to HomeBannerBinding on every click, so a binding of any other type
        // throws ClassCastException.
        if (view == (binding as HomeBannerBinding).recyclerHost.backButton) {
            betterActivity.finish()
        }else if(view == (binding as HomeBannerBinding).labelOne){
            // The spec is copied again before routing, so the OCR type always comes from this
            // screen's own argument.
            idPhotoConfig.specInfo=specInfo
            RouterUtils.openOcrWithoutTrack(betterActivity,idPhotoConfig.specInfo!!.toOcrType()){
                betterActivity.finish()
            }
        }
    }

    override fun initView(binding: ViewDataBinding) {
        (binding as HomeBannerBinding).apply {
            // The tracked page name is the OCR type title with a fixed suffix appended.
            SensorsHelper.trackView(name = getOcrTypeTitle(idPhotoConfig.specInfo!!.toOcrType())+"选参数页面")
            // When the spec is null, no click handler is set and the labels keep their layout
            // values, but the banner below is still built.
            specInfo?.let {
                setClickHandler(this@SpecInfoFragment)
                setText(it.name)
                labelFour.text=it.name
                labelTwo.text=getString(R.string.spec_size_mm,it.width_mm,it.height_mm)
                labelThree.text=getString(R.string.spec_pixel,it.width,it.height)
                val builder=StringBuilder()
                // Example: dpi 300 with empty tips gives "备注:300dpi"; with tips "T" it gives
                // "备注:300dpi,T".
                builder.append(ConcatUtils.newBuilderWith("备注:").append(it.dpi).append("dpi").toString())
                if (!TextUtils.isEmpty(it.tips)){
                    builder.append(","+it.tips)
                }
                labelFive.text= builder.toString()
                // Each listed colour makes its card visible. Any unrecognised name shows cardSix,
                // and cards that are not listed keep their layout visibility.
                it.colors.forEach {
                    when (it) {
                        "blue" -> cardOne.setVisibleOrGone(true)
                        "blue_gradual" -> cardTwo.setVisibleOrGone(true)
                        "red" -> cardThree.setVisibleOrGone(true)
                        "red_gradual" -> cardFour.setVisibleOrGone(true)
                        "white" -> cardFive.setVisibleOrGone(true)
                        else -> cardSix.setVisibleOrGone(true)
                    }
                }
            }

            val indicator= DefaultPageIndicator<Any>(betterActivity, null)
            indicator.apply {
                // setPaddingRelative takes raw pixels, so the bottom gap is 4px whatever the
                // screen density.
                setPaddingRelative(0,0,0,4)
                // The first drawable marks the inactive page and the second marks the selected
                // page.
                indicator.pageIndicatorIds=intArrayOf(R.drawable.shape_home_indicator_normal, R.drawable.shape_home_indicator_select)
                notifyDataChanged()
            }
            val wenldBanner=(binding as HomeBannerBinding).banner
            val factory=BannerViewFactory()
            val list=arrayListOf(BannerBean(R.mipmap.idphoto_case_blue_one,"",""), BannerBean(R.mipmap.idphoto_case_blue_two,"",""))
            val pager=wenldBanner.viewPager
            // The adapter and the pager hold references to each other, and both links are set
            // before setData supplies the two sample images.
            val adapter= BannerPagerAdapter<BannerBean>(factory)
            adapter.viewPager = pager
            pager.adapter = adapter
            wenldBanner.setData(list)
            // The view held in indicatorView is taken out of the layout before indicator replaces it, so only
            // one stays attached.
            wenldBanner.removeView(wenldBanner.indicatorView)
            wenldBanner.indicatorView=indicator
            wenldBanner.addView(indicator)
            // These margins apply to the indicator that was just added.
            wenldBanner.setIndicatorMargins(12, 14)
            // Looping and manual swiping are both enabled for the two-page banner.
            wenldBanner.viewPager.setCanLoop(true)
            wenldBanner.viewPager.setCanScroll(true)
        }
    }

    // Known photo names map to their own type, the rest by the tab they belong to
    fun SpecInfo.toOcrType(): RCOcrType {
        return when {
            name == getString(R.string.menu_one_inch_photo) -> RCOcrType.IdPhotoOneInch
            name == getString(R.string.menu_two_inch_photo) -> RCOcrType.IdPhotoTwoInch
            name == getString(R.string.spec_name_resume) -> RCOcrType.IdPhotoResume
            name == getString(R.string.spec_name_cet) -> RCOcrType.IdPhotoCET
            else -> when (tab) {
                2 -> RCOcrType.IdPhotoCommon
                3 -> RCOcrType.IdPhotoPassPort
                4 -> RCOcrType.IdPhotoTest
                5 -> RCOcrType.IdPhotoOther
                else -> RCOcrType.IdPhotoCommon
            }
        }
    }

}
