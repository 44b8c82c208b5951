/*
 * Moves records under a new parent inside call with loading shown, renaming each so its name stays
 * unique among the records already in the target directory.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * 移动记录
 */
internal suspend fun RecordViewModel.moveRecord(
    toRecord: RCOcrRecordBean,
    targetRecords: List<RCOcrRecordBean>,
    block: (() -> Unit)? = null
) {
    call(true) {
        // 目标目录下已有的记录，用于生成不重复的名称
        val oldRecords = ArrayList(localRepository.queryRecords(parentId = toRecord.id, recursive = false))
        targetRecords.forEach { record ->
            val recordName = generateUniqueName(record.recordName, 0, "_", oldRecords)
            record.parentId = toRecord.id
            record.recordName = recordName
            // Later records in the same batch are then checked against this new name, so two moved
            // records with equal names do not collide.
            oldRecords.add(record)
            localRepository.updateRecord(record)
        }
        // Runs only after every record has been updated.
        block?.invoke()
    }
}
