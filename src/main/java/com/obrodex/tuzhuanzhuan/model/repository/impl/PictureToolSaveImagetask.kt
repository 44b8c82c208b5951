/*
 * Copies the image at originalFile into a new file via localService and stores that path as
 * cropFile. When isCreateRecord is true, it also builds a record named from the OCR type's des,
 * links the result to it by id, inserts the record and attaches the result. The result is always
 * inserted, and the caller gets the new record or a default-built RCOcrRecordBean.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper

suspend fun LocalRepositoryImpl.pictureToolSaveImagetask(
    pictureToolBean: RCOcrResultBean,
    isCreateRecord: Boolean
): RCOcrRecordBean {

    val bitmap =
        BitmapUtils.getBitmapFromPath(pictureToolBean.originalFile)
    val file = localService.saveImageToFile(bitmap)
    pictureToolBean.cropFile = file.absolutePath

    // 创建记录
    var createRecordBean: RCOcrRecordBean? = null
    if (isCreateRecord) {
        createRecordBean = RCOcrRecordBean(
            recordName = LocalHelper.buildTimestampName(
                pictureToolBean.ocrType.des
            ),
            ocrType = pictureToolBean.ocrType,
            langType = pictureToolBean.langType,
            tempImage = file.absolutePath,
            recordType = 1
        )
        // The id is copied before insertResults so the stored result points at this record.
        pictureToolBean.recordId = createRecordBean.id
        ocrRecordDao.insert(createRecordBean)
        createRecordBean.addOcrResultBean(pictureToolBean)
    }
    ocrResultDao.insertResults(pictureToolBean)

    return createRecordBean ?: RCOcrRecordBean()
}
