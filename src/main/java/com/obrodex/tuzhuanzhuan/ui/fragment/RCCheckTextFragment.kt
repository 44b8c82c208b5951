/*
 * Shows a record's OCR results as swipeable pages for picking boxes of text, one page per result
 * that has word positions. The arguments supply the record, its index in the caller's list and an
 * id list. initView subscribes to the view model's record LiveData before asking it to load the
 * record, so each emission rebuilds the pages, the adapter and the previous/next/indicator state.
 * Button callbacks act on the page at the pager's current item, and only once that page is added.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.BoxChoseFragment
import com.obrodex.tuzhuanzhuan.CheckTextFragmentBinding
import androidx.fragment.app.FragmentPagerAdapter
import com.obrodex.tuzhuanzhuan.OcrBoxListener
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.dialog.DragTipDialog
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel

@Route(path = "/app/checkText")
class RCCheckTextFragment : BaseBindingFragment<CheckTextFragmentBinding>() {
    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance.
     */
    private val viewModel: CheckTextViewModel by activityViewModels()
    /**
     * Must be present under "paramOne", since the !! throws otherwise; it is replaced by every
     * record the view model emits.
     */
    lateinit var recordBean: RCOcrRecordBean
    /**
     * Pager position indexes this list, not ocrResult. For example, results with 3, 0 and 5 word
     * positions give two pages, and the third result becomes page 1.
     */
    val pageFragments = ArrayList<BoxChoseFragment>()
    /**
     * Not used for paging; it is only sent back inside the BoxMode event when a check completes.
     */
    var realIndex = DEFAULT_POSITION
    /**
     * A missing "idList" argument yields an empty list rather than null.
     */
    lateinit var idList: ArrayList<String>


    /**
     * Copied from pageFragments.size after each rebuild; onNext and the indicator rely on it.
     */
    var pageCount = 0

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_text
    }

    override fun readArguments(args: Bundle) {
        recordBean = args.getParcelable("paramOne")!!
        realIndex = args.getInt("indexInRealList", DEFAULT_POSITION)
        idList = args.getStringArrayList("idList") ?:  ArrayList()
    }

    override fun initView(dataBinding: CheckTextFragmentBinding) {
        dataBinding.pageListener = onClick
        val childFm = childFragmentManager
        // 第一次进入展示提示
        if (AppPreferences.firstInCheckTextPref) {
            val linkTipDialog = DragTipDialog()
            linkTipDialog.show(childFm, "drag_tip_dialog")
            AppPreferences.firstInCheckTextPref = false
        }

        // 监听数据变化
        observeLiveData(getCheckViewModel().recordLiveData) { ocrResultBean ->
            recordBean = ocrResultBean
            // 清除所有框选页
            pageFragments.clear()
            recordBean.ocrResult.filter {
                it.wordsPosition.isNotEmpty()
            }.forEach {
                pageFragments.add(BoxChoseFragment().apply {
                    arguments = bundleOf("paramOne" to it)
                    selectListener = OcrBoxListener(dataBinding)
                })
            }

            // With zero pages, updatePageIndicator disables both buttons, since 0 < -1 and 0 > 0
            // are both false.
            pageCount = pageFragments.size


            // Shows the cancel control only when the newly selected page's crop view has a
            // selection.
            AppUtils.setOnPageSelected(dataBinding.viewPager) {
                updatePageIndicator(dataBinding, it, pageCount)
                if (it < pageFragments.size) {
                    val pager = pageFragments[it]
                    // A page's binding is only read once the page is added, so pages that have
                    // not been created yet are skipped.
                    if (pager.isAdded) {
                        dataBinding.tvCancel.setVisibleOrGone(pager.binding.cropImageView.hasSelection())
                    }

                }
            }
            // A fresh adapter is set on every emission so the pager picks up the rebuilt page
            // list.
            dataBinding.viewPager.adapter = CheckPagerAdapter(childFm, pageFragments)

            // A single page hides the buttons with INVISIBLE, so they still keep their layout
            // space.
            val visible = pageCount > 1
            dataBinding.preBtn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            dataBinding.nextBtn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            updatePageIndicator(dataBinding, 0, pageCount)
        }
        // Pages are built only when the LiveData emits, not directly from the argument record.
        getCheckViewModel().getRecordById(recordBean.id, listIds = idList)
    }

    /**
     * Example: currentPage 2 and totalPage 3 format the string with 3 and 3, disable next and
     * enable previous.
     */
    private fun updatePageIndicator(binding: CheckTextFragmentBinding, currentPage: Int, totalPage: Int) {
        binding.pageIndicator.text = getString(R.string.page_indicator, currentPage + 1, totalPage)
        binding.nextBtn.isEnabled = currentPage < totalPage - 1
        binding.preBtn.isEnabled = currentPage > 0
    }

    private val onClick = object : PageActionListener {
        override fun onBack() {
            SensorsHelper.instance.trackClick("框选页", name = "返回")
            betterActivity.onBackPressed()
        }

        override fun onPre() {
            val currentItem = binding.viewPager.currentItem
            // Stops at the first page; otherwise the pager would be asked for position -1.
            if (currentItem > DEFAULT_POSITION) {
                binding.viewPager.currentItem = currentItem - 1

            }
        }

        override fun onNext() {
            val currentItem = binding.viewPager.currentItem
            // Uses pageCount rather than the adapter count, so both must be kept in step by the
            // observer.
            if (currentItem < pageCount - 1) {
                binding.viewPager.currentItem = currentItem + 1
            }
        }

        // Copies the crop view's selection into the page's result and saves it through the view
        // model. Only after the update callback runs does it post the box-mode event and go back.
        // An empty selection is still saved, but without the extra tracking event.
        override fun onCheck() {
            if (pageFragments.size > binding.viewPager.currentItem) {
                val pager = pageFragments[binding.viewPager.currentItem]
                if (pager.isAdded) {
                    SensorsHelper.instance.trackClick("框选页", name = "查看文字")
                    val ocrBean = pager.ocrResultBean
                    ocrBean.selectContent = pager.binding.cropImageView.getSelectContent()
                    if (!TextUtils.isEmpty(pager.ocrResultBean.selectContent)) {
                        SensorsHelper.instance.trackClick("框选页",name = "框选行为")
                    }
                    getCheckViewModel().updateResult(pager.ocrResultBean) {
                        LiveEventBus.get<Any>("KEY_CHECK_TEXT").post(RCEvent.BoxMode(realIndex))
                        betterActivity.onBackPressed()
                    }
                }


            }

        }

        // Deselects every word position on the page and reports "no selection" to the listener, so
        // the cancel control can hide. invalidate then redraws the cleared boxes.
        override fun clear() {
            if (pageFragments.size > binding.viewPager.currentItem) {
                val pager = pageFragments[binding.viewPager.currentItem]
                if (pager.isAdded) {
                    SensorsHelper.instance.trackClick("框选页",name = "清空选择")
                    pager.binding.cropImageView.apply {
                        ocrResult?.wordsPosition?.forEach {
                            it.isSelected = false
                        }
                        onSelectChangeListener?.onSelectChange(false)
                        invalidate()
                    }
                }
            }
        }

    }

    /**
     * Assigned to dataBinding.pageListener in initView, so the layout calls these methods.
     */
    interface PageActionListener {
        fun onBack()
        fun onPre()
        fun onNext()
        fun onCheck()
        fun clear()
    }

    fun getCheckViewModel() = viewModel

    /**
     * Adds nothing to BaseOcrViewModel beyond its type, which activityViewModels uses as the key.
     */
    class CheckTextViewModel(
        mLocalRepository: RecordRepository,
        mOcrRepository: OcrService
    ) : BaseOcrViewModel(mLocalRepository, mOcrRepository)


    // 1：只让当前页进入 resumed 状态
    class CheckPagerAdapter(fm: FragmentManager, var fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, 1) {
        /**
         * Returns the instances held in the list; it never creates new pages.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Ties each item id to the fragment instance rather than to its position, so a rebuilt
         * page normally gets a new id.
         */
        override fun getItemId(position: Int): Long {
            return System.identityHashCode(fragments[position]).toLong()
        }
    }
}
