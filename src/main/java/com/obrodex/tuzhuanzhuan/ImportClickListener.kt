package com.obrodex.tuzhuanzhuan

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrodex.album.ui.ImageListFragment
import kotlinx.coroutines.launch

/** The import button of the album list: hands the checked items on. */
class ImportClickListener(private val fragment: ImageListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.lifecycleScope.launch { fragment.onImportImage(ArrayList(fragment.mediaListModel.checkedItems)) }
    }
}
