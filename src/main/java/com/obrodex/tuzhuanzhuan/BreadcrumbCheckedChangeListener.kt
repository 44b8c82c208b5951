package com.obrodex.tuzhuanzhuan

import android.widget.RadioGroup
import com.obrodex.tuzhuanzhuan.ui.fragment.RCFileManagerFragment

/**
 * A tapped breadcrumb of the file manager: goes back to that folder, dropping the crumbs and history entries
 * after it. The check is cleared again so that the same crumb can be tapped later.
 */
class BreadcrumbCheckedChangeListener(private val fragment: RCFileManagerFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val index = fragment.historyList.indexOfFirst { it.id == checkedId }
        if (index < 0) return
        while (fragment.historyList.size > index + 1) {
            fragment.historyList.removeAt(fragment.historyList.size - 1)
            group.removeViewAt(group.childCount - 1)
        }
        group.clearCheck()
        fragment.fileList.clear()
        fragment.loadFiles(fragment.historyList[index].path)
    }
}
