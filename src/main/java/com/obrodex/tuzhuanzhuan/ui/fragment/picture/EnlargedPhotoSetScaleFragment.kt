/*
 * Shows the picture from the parcelled OCR result with its pixel size, and a three-column grid for
 * picking a scale of 2, 3 or 4. A tap stores the row's index in the adapter and rebinds every row
 * so only that row shows the selected marker. The action button passes the chosen scale and the
 * result to a view model shared with the hosting activity. That view model marks the result, saves
 * a new record as photo and PDF, then posts the record. Observing that post opens the result
 * preview and finishes the activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.picture

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.TitleListBinding
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.VmScaleBinding
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.launch

@Route(path = "/app/enlargedPhotoSetScale")
class EnlargedPhotoSetScaleFragment : BaseBindingFragment<TitleListBinding>() {

    /**
     * Read once, on first use, from the "paramOne" argument; when it is null, initView stops after
     * the title and the action button does nothing.
     */
    private val _ocrResult by lazy {
        arguments?.getParcelable<RCOcrResultBean>("paramOne")
    }

    private val enlargedViewModel: EnlargedViewModel by activityViewModels()

    class ScaleAdapter : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.vm_scale) {
        init {
            // Index maps to scale: index 0 is 2, index 1 is 3, index 2 is 4.
            setItems(listOf(2, 3, 4))
        }

        override fun getSpanCount(): Int = 3

        // Starts at 0, so scale 2 is selected before any tap.
        var selectedIndex = 0

        override fun onBind(binding: ViewDataBinding, item: Any, position: Int, viewType: Int) {
            binding as VmScaleBinding
            val scale = item as Int
            val tvLabel = binding.tvLabel
            // Any value other than 2 or 3 gets the scale-4 label.
            tvLabel.text = when (scale) {
                2 -> tvLabel.context.getString(R.string.txt_scale_2)
                3 -> tvLabel.context.getString(R.string.txt_scale_3)
                else -> tvLabel.context.getString(R.string.txt_scale_4)
            }
            // Only the row whose position equals selectedIndex shows the marker; a row drawn
            // earlier keeps its old state until it is rebound.
            binding.ivSelected.isSelected = selectedIndex == position
        }
    }

    private val scaleVm by lazy { ScaleAdapter() }

    override fun onViewClick(view: View) {
        when(view) {
            binding.titleText.root -> betterActivity.finish()
            binding.actionText -> {
                val record = _ocrResult ?: return
                // For example, selectedIndex 1 reads items[1], which is scale 3.
                val scale = scaleVm.items[scaleVm.selectedIndex] as Int
                enlargedViewModel.enlargedPhoto(scale, record)
            }
        }

    }

    override fun initView(dataBinding: TitleListBinding) {
        SensorsHelper.trackView(name = getString(R.string.tpwsfdxcsym))
        dataBinding.setClickListener(this)
        dataBinding.setTitle(getString(R.string.txt_picture_scale))
        // Without a result, no image, size text, grid or observers are set up.
        val result = _ocrResult ?: return
        Glide.with(dataBinding.more)
            .load(result.displayImage)
            .into(dataBinding.more)
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope; the size text fills in from outWidth and
            // outHeight once this returns.
            val dim = BitmapUtils.getBitmapOptions(true, result.displayImage)
            dataBinding.menuMore.text = getString(R.string.txt_ps_picture_scale_size, dim.outWidth, dim.outHeight)
        }
        dataBinding.productList.layoutManager = GridLayoutManager(betterActivity, 3)
        dataBinding.productList.adapter = MultiTypeAdapter(scaleVm)
        // spacing only: no edge spacing (the constructor's 0) and a transparent divider
        val divider = GridDividerItemDecoration2(scaleVm, resources.getDimensionPixelSize(R.dimen.div_10), 0)
        divider.dividerPaint.color = 0
        dataBinding.productList.addItemDecoration(divider)
        scaleVm.setOnItemClick { _, pos, _ ->
            scaleVm.selectedIndex = pos
            // Every row is rebound, so the previously selected row also drops its marker.
            scaleVm.notifyItemRangeChanged(0, scaleVm.items.size)
        }
        observeViewModel(enlargedViewModel)
        // Fires for each record the view model posts, which happens only after saving succeeds.
        observeLiveData(enlargedViewModel.record) { _record ->
            val activity = betterActivity
            Router.build("/app/enlargedPhotoResultPreview")
                .withParcelable("paramOne", _record.asLite())
                .navigation(activity)
            betterActivity.finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_enlarged_photo_set_scale

    class EnlargedViewModel(
        var mLocalRepository: RecordRepository,
        var mOcrRepository: OcrService
    ) : BaseViewModel() {
        /**
         * Only enlargedPhoto writes this; the fragment sees it through the read-only record.
         */
        private val _record = MutableLiveData<RCOcrRecordBean>()
        val record: LiveData<RCOcrRecordBean> = _record

        fun enlargedPhoto(scale: Int, ocrResultBean: RCOcrResultBean) {
            launch {
                call(isLoading = true) {
                    // The steps run in order, so a failure here stops the block before any record
                    // is built, saved or posted.
                    mOcrRepository.markResultStatus(scale, ocrResultBean)
                    val pic = RCOcrRecordBean(
                        LocalHelper.buildTimestampName(ocrResultBean.ocrType.des),
                        ocrResultBean.ocrType,
                        cover = ocrResultBean.displayImage
                    )
                    // The single result is spread as the vararg list of results to save.
                    mLocalRepository.saveResults(pic, asPhoto = true, asPdf = true, *mutableListOf(ocrResultBean).toTypedArray())
                    // Posting last means the preview opens only after both saves have returned.
                    _record.value = pic
                }
            }
        }
    }
}
