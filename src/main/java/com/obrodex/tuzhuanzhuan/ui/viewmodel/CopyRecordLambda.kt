/*
 * Copies each given record into the target folder with a fresh id, the current time and a name
 * unique among that folder's children, then duplicates the source's results onto the copy.
 * Everything runs inside call(true), and block runs only after every record is copied.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import java.util.UUID

suspend fun RecordViewModel.copyRecordLambda(
    toRecord: RCOcrRecordBean,
    targetRecords: List<RCOcrRecordBean>,
    block: (() -> Unit)?
) {
    call(true) {
        val targetSiblings = localRepository.queryRecords(toRecord.id, false)
        // This is a mutable copy so that each new copy's name is also checked when naming later
        // records in the same batch.
        val existingRecords = ArrayList(targetSiblings)

        for (rcRecord in targetRecords) {
            val newName = generateUniqueName(rcRecord.recordName, 0, "_", existingRecords)

            val newRecord = rcRecord.copy(
                recordName = newName,
                parentId = toRecord.id,
                createTime = System.currentTimeMillis(),
                id = UUID.randomUUID().toString()
            )

            existingRecords.add(newRecord)

            // 复制结果
            val results = localRepository.getResultsByRecordId(rcRecord.id)
            // The fetched results are changed in place, so each gets a new id and points at the
            // new record rather than the source.
            results.forEach { result ->
                result.id = UUID.randomUUID().toString()
                result.recordId = newRecord.id
            }

            localRepository.saveResults(newRecord, false, true, *results.toTypedArray())
        }
        block?.invoke()
    }
}
