/*
 * Supports editing a record's two lists of title/content pairs. isUnchanged compares the edits
 * with what the record's a4Image holds, and nextCustomTitle finds an unused title for a new custom
 * row. saveEdit turns both lists into maps, stores them on the image and saves the record inside a
 * coroutine, then runs the caller's block.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.google.gson.Gson
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCTicketInfo
import com.obrodex.tuzhuanzhuan.saveRecord
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

class EditViewModel constructor(
    private var repository: RecordRepository
    , private var gson: Gson
) : RecordViewModel(repository) {

    fun isUnchanged(
        record: RCOcrRecordBean,
        info: List<RCTicketInfo>,
        infoExtra: List<RCTicketInfo>
    ): Boolean {
        val image = record.a4Image
        val savedInfo = image.infoTicketInfo
        val savedExtra = image.extraInfoTicketInfo
        // Both sides are compared as Gson JSON text, so the same items in a different order, or a
        // difference in any serialized field, count as a change.
        return (gson.toJson(savedInfo) == gson.toJson(info)
                && gson.toJson(savedExtra) == gson.toJson(infoExtra))
    }

    /**
     * 检测列表中是否已经存在该条目
     */
    fun containsTitle(list: List<RCTicketInfo>, name: String): Boolean {
        // Scans the whole list without stopping early; an empty list gives false.
        var contains = false
        for (info in list) {
            if (info.title == name) {
                contains = true
            }
        }
        return contains
    }

    fun nextCustomTitle(list: List<RCTicketInfo>, index: Int): String {
        // Index 0 gives the bare label, and index n appends n; if the bare label and label 1 are
        // taken, a call with 0 recurses twice and returns label 2.
        val title = "自定义项" + if (index == 0) "" else index
        return if (containsTitle(list = list, name = title))
            nextCustomTitle(list, index + 1)
        else title
    }

    fun saveEdit(
        info: List<RCTicketInfo>,
        infoExtra: List<RCTicketInfo>,
        record: RCOcrRecordBean,
        block: () -> Unit
    ) {
        launch {
            call(true) {

                // LinkedHashMap keeps the list order; a repeated title keeps its first position
                // but takes the content of its last occurrence.
                val newInfo = linkedMapOf<String, String>()
                for (item in info) {
                    newInfo[item.title] = item.content
                }
                val newExtra = linkedMapOf<String, String>()
                for (item in infoExtra) {
                    newExtra[item.title] = item.content
                }
                record.a4Image.info = newInfo
                record.a4Image.extraInfo = newExtra
                repository.saveRecord(record)
                // Reached only if saveRecord returns without throwing, so the callback signals a
                // completed save.
                block()
            }
        }
    }

}
