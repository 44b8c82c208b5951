/*
 * Hosts a pager of crop pages, one for each RCOcrResultBean read from the fragment arguments, and
 * acts as the CropContract that the inner crop fragments call back into. Inner pages register
 * themselves through registerFragment, so the rotate and crop-mode actions in clickEvent act on
 * whichever page registered last. Three LiveData fields are handed out through the contract;
 * toggleState drives the confirm label and check icon here. readArguments must set dataList before
 * initView runs, or the lateinit read in setupViewPager throws. Leaving by swipe or by the back
 * action both go through goBack.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.CropContract
import com.obrodex.tuzhuanzhuan.CropImageBinding
import com.obrodex.tuzhuanzhuan.CropPagerAdapter
import com.obrodex.tuzhuanzhuan.FragmentTicketCropBinding
import com.obrodex.tuzhuanzhuan.PresenterView
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.onPageSelected
import com.obrodex.tuzhuanzhuan.ui.viewmodel.A4ViewModel

class TicketCropFragment : BaseBindingFragment<ViewDataBinding>(), CropContract {

    /**
     * Holds the last page that called registerFragment; it stays null until one does, and while it
     * is null the rotate and crop-mode actions do nothing.
     */
    private var cropImageFragment: RCCropImageInnerFragment? = null

    lateinit var adapter: CropPagerAdapter
    lateinit var dataList: ArrayList<RCOcrResultBean>
    private val pagerLocked = MutableLiveData<Boolean>()
    private val toggleState = MutableLiveData<Boolean>()
    private val cropChecked = MutableLiveData<Boolean>()
    var fromCamera = false
    var record: RCOcrRecordBean? = null
    private val viewModel: A4ViewModel by activityViewModels()

    override fun registerFragment(fragment: RCCropImageInnerFragment) {
        cropImageFragment = fragment
    }

    override fun getFilterEnabledLiveData(): MutableLiveData<Boolean> {
        return cropChecked
    }

    /**
     * Sets the same filter object on every result, not only on the page on screen; an empty list
     * is left unchanged.
     */
    override fun applyFilter(filter: RCFilter) {
        dataList.forEach {
            it.filter = filter
        }
    }

    override fun getCropAllLiveData(): MutableLiveData<Boolean> {
        return toggleState
    }

    override fun readArguments(args: Bundle) {
        fromCamera = args.getBoolean("fromCamera", false)
        // A missing list falls back to an empty one, so the pager has 0 pages and the index text
        // reads 1/0.
        dataList = args.getParcelableArrayList("resultList")
                ?: arrayListOf()
        record = args.getParcelable("record")
    }

    /**
     * Runs goBack on every swipe and returns true whether or not the user confirms.
     */
    override fun isSwipeEnabled(): Boolean {
        goBack()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ticket_crop
    }

    override fun getTouchDownState(): MutableLiveData<Boolean> {
        return pagerLocked
    }

    override fun initView(dataBinding: ViewDataBinding) {
        SensorsHelper.trackView(title = "证件照扫描编辑页面")
        (binding as FragmentTicketCropBinding).apply {
            event = clickEvent
            observeViewModel(viewModel)
            // Paging follows pagerLocked, which CropContract hands out through getTouchDownState.
            observeLiveData(pagerLocked) { locked ->
                vpCropMore.setLocked(locked)
            }

            // When the value is true, the crop-all label and checked icon are shown; when it is
            // false, the plain confirm label and unchecked icon are shown.
            observeLiveData(toggleState) {
                if (it) {
                    tvConfirm.setText(R.string.str_crop_all)
                    ivCheck.setImageResource(R.drawable.ic_crop_checked)
                } else {
                    tvConfirm.setText(R.string.confirm)
                    ivCheck.setImageResource(R.drawable.ic_crop_unchecked)
                }
            }
            setupViewPager()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupViewPager() {
        with(binding as FragmentTicketCropBinding) {
            // The adapter is given childFragmentManager, so the pages live inside this fragment,
            // and it is given the same list object that applyFilter and next use.
            adapter = CropPagerAdapter(
                fm = childFragmentManager,
                dataList = dataList
            )
            vpCropMore.adapter = adapter
            tvIndex.text = "1/${adapter.count}"
            // onPageSelected passes a zero-based index, so page i is shown as i+1; the third page
            // of five reads 3/5.
            vpCropMore.onPageSelected { i ->
                tvIndex.text = "${i.plus(1)}/${adapter.count}"
            }
        }
    }

    private val clickEvent = object : PresenterView {
        override fun next() {
            // Saves every result together with record, then navigates in the callback to the
            // ticket route with the returned value's lite form (or null) and an empty image list.
            viewModel.saveA4Image(dataList, record) {
                SensorsHelper.trackClick("证件照扫描编辑页面", name = "下一步")
                Router.build("/app/ticket")
                    .withParcelable("paramOne", it?.asLite())
                    .withParcelableArrayList("imageList", arrayListOf<Parcelable>())
                    .withBoolean("backToHome", true)
                    .withBoolean("fileLibraryEntry", false)
                    .navigation(betterActivity)
            }
        }

        override fun onContinue() {
            // Each action casts the registered page's binding to CropImageBinding and works on its
            // crop view; this one toggles crop mode, and the next two rotate left and right.
            cropImageFragment?.let { (it.binding as CropImageBinding).cropImageView.toggleCropMode() }
        }

        override fun showError() {
            cropImageFragment?.let { (it.binding as CropImageBinding).cropImageView.rotateLeft() }
        }

        override fun hideLoading() {
            cropImageFragment?.let { (it.binding as CropImageBinding).cropImageView.rotateRight() }
        }

        override fun showLoading() {
            // Shares goBack with the swipe path, so both exits behave the same way.
            goBack()
        }

    }

    private fun goBack() {
        // When opened from the camera, the user must confirm a retake first, and the activity then
        // returns RESULT_OK with an empty checkImageList; otherwise it just finishes without
        // setting a result.
        if (fromCamera) {
            val dia = ConfirmDialog2(context = betterActivity, msg = R.string.str_retake)
            dia.show()
            dia.onConfirm = {
                Intent().run {
                    putParcelableArrayListExtra("checkImageList", arrayListOf())
                    betterActivity.setResult(Activity.RESULT_OK, this)
                    betterActivity.finish()
                }
            }
        } else {
            betterActivity.finish()
        }
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
