/*
 * Handles the choice of an id-photo option. It stores the chosen position on the fragment and the
 * adapter and redraws the old and new rows. It then branches on the bean's OCR type ordinal: some
 * values put a fixed spec object into the fragment's shared idPhotoConfig and hide the options
 * list, and others open a spec screen through Router.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import com.obrodex.tuzhuanzhuan.IdPhotoBinding
import com.obrodex.tuzhuanzhuan.IdPhotoOptionsAdapter
import com.obrodex.tuzhuanzhuan.IdPhotoOptionsFragment
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.CETSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean
import com.obrodex.tuzhuanzhuan.model.bean.OneInchSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.ResumeSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.TwoInchSpecInfo

class IdPhotoOptionsMaskSelectAction(
    private val optionsFragment: IdPhotoOptionsFragment,
    private val photoBinding: IdPhotoBinding
) : (IdPhotoBean, Int) -> Unit {
    override fun invoke(bean: IdPhotoBean, intValue: Int) {
        optionsFragment.selectedPosition = intValue

        val adapter: IdPhotoOptionsAdapter = optionsFragment.adapter
        // The old index is read before it is overwritten so that both rows can be refreshed. If
        // the same item is picked again, it is notified twice.
        val oldIndex: Int = adapter.selectedIndex
        adapter.selectedIndex = intValue
        adapter.notifyItemChanged(intValue)
        adapter.notifyItemChanged(oldIndex)

        // Branches by the ordinal of the photo's OCR type
        when (bean.ocrType.ordinal) {
            // Ordinals 40 to 43 each assign one preset spec object to the shared config and hide
            // rvOptions, without navigating anywhere.
            40 -> {
                optionsFragment.idPhotoConfig.specInfo =
                    OneInchSpecInfo
                photoBinding.rvOptions.setVisibleOrGone(false)
            }
            41 -> {
                optionsFragment.idPhotoConfig.specInfo =
                    TwoInchSpecInfo
                photoBinding.rvOptions.setVisibleOrGone(false)
            }
            42 -> {
                optionsFragment.idPhotoConfig.specInfo =
                    ResumeSpecInfo
                photoBinding.rvOptions.setVisibleOrGone(false)
            }
            43 -> {
                optionsFragment.idPhotoConfig.specInfo =
                    CETSpecInfo
                photoBinding.rvOptions.setVisibleOrGone(false)
            }
            // Ordinals 44 to 47 open the same specs route with paramOne set to 0 through 3 in
            // order; for example, 46 passes 2. The config and list visibility are left as they
            // were.
            44 -> Router.build("/app/idPhotoSpecs")
                .withInt("paramOne", 0)
                .navigation(optionsFragment.betterActivity)
            45 -> Router.build("/app/idPhotoSpecs")
                .withInt("paramOne", 1)
                .navigation(optionsFragment.betterActivity)
            46 -> Router.build("/app/idPhotoSpecs")
                .withInt("paramOne", 2)
                .navigation(optionsFragment.betterActivity)
            47 -> Router.build("/app/idPhotoSpecs")
                .withInt("paramOne", 3)
                .navigation(optionsFragment.betterActivity)
            // Ordinal 48 opens the custom spec route with no parameters. Any ordinal not listed
            // only updates the selection state above.
            48 -> Router.build("/app/setIdPhotoSpec").navigation(optionsFragment.betterActivity)
            else -> {
            }
        }
    }
}
