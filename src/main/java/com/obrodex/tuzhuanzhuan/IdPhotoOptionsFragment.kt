/*
 * Dialog that lets the user pick an ID-photo type from a three-column grid and shows a mask
 * matching the chosen spec. readArguments picks the type, finds its index in beans and sets the
 * matching spec on idPhotoConfig. initBinding then fills the adapter, highlights that index and
 * scrolls to it, and clicks are handed to IdPhotoOptionsMaskSelectAction.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.obrodex.tuzhuanzhuan.model.bean.CETSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.IDPhotoConfig
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean
import com.obrodex.tuzhuanzhuan.model.bean.OneInchSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.ResumeSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.TwoInchSpecInfo
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.IdPhotoOptionsMaskSelectAction
import com.obrodex.tuzhuanzhuan.utils.QuickToast

class IdPhotoOptionsFragment : BaseDialogFragment2<IdPhotoBinding>() {

    lateinit var adapter: IdPhotoOptionsAdapter
    /**
     * Must be assigned before readArguments runs, because it is scanned there; the same holds for
     * idPhotoConfig.
     */
    lateinit var beans: ArrayList<IdPhotoBean>
    var selectedPosition = 0
    lateinit var ocrType: RCOcrType
    lateinit var idPhotoConfig: IDPhotoConfig
    var isPopUps = false

    var toast: QuickToast? = null

    override fun onResume() {
        super.onResume()
        binding.ivWeddingMsk.setVisibleOrGone(!binding.rvOptions.isVisible)
        binding.ivMask.setVisibleOrGone(!binding.rvOptions.isVisible)
        // These calls override the two above, so ivMask shows for every spec except attest_specs
        // and ivWeddingMsk only for that one.
        binding.ivMask.setVisibleOrGone(idPhotoConfig.specInfo?.name != getString(
            R.string.attest_specs)
        )
        binding.ivWeddingMsk.setVisibleOrGone(idPhotoConfig.specInfo?.name == getString(
            R.string.attest_specs
        ))
    }

    override fun getLayoutId() = R.layout.id_photo

    override fun getTopMargin() = 0

    override fun shouldBlurBackground() = false

    override fun readArguments(args: Bundle) {
        // A missing or null ocrType falls back to IdPhotoOneInch.
        val ocrType = args.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.IdPhotoOneInch
        isPopUps = args.getBoolean("isPopUps")
        this.ocrType = ocrType
        // If several beans match, the last index wins; if none match, selectedPosition keeps its
        // value, 0 by default.
        beans.forEachIndexed { index, idPhotoBean ->
            if (idPhotoBean.ocrType == ocrType) this.selectedPosition = index
        }
        // Types other than these four leave specInfo as it was.
        when (this.ocrType) {
            RCOcrType.IdPhotoOneInch -> idPhotoConfig.specInfo = OneInchSpecInfo
            RCOcrType.IdPhotoTwoInch -> idPhotoConfig.specInfo = TwoInchSpecInfo
            RCOcrType.IdPhotoResume -> idPhotoConfig.specInfo = ResumeSpecInfo
            RCOcrType.IdPhotoCET -> idPhotoConfig.specInfo = CETSpecInfo
            else -> {}
        }
    }

    override fun initBinding(binding: IdPhotoBinding) {
        binding.rvOptions.setVisibleOrGone(isPopUps)
        val manager = GridLayoutManager(getMContext(), 3)
        binding.rvPhotos.layoutManager = manager
        adapter = IdPhotoOptionsAdapter()
        adapter.items.clear()
        adapter.items.addAll(beans)
        adapter.notifyItemRangeChanged(0, adapter.items.size)
        binding.rvPhotos.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(binding.rvPhotos)

        // An out-of-range selectedPosition selects nothing instead of throwing.
        val type = if (selectedPosition < adapter.items.size) adapter.items[selectedPosition] else null
        if (type != null) {
            val previous = adapter.selectedIndex
            adapter.selectedIndex = selectedPosition
            adapter.notifyItemChanged(selectedPosition)
            // Refreshing the previous index clears its old highlight.
            adapter.notifyItemChanged(previous)
            // Indices 0 to 4 lie in the first two rows of the 3-column grid and get no scroll;
            // index 7, for example, lands in row 7 / 3 = 2 (zero-based) and is scrolled to.
            if (selectedPosition > 4) {
                val smooth = CenterSmoothScroller(activity)
                smooth.targetPosition = selectedPosition
                // 开始平滑滚动
                manager.startSmoothScroll(smooth)
            }
        }

        adapter.onItemClick = IdPhotoOptionsMaskSelectAction( this@IdPhotoOptionsFragment,binding)

    }
}
