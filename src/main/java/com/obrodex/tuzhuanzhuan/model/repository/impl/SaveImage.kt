/*
 * Renders the user's edits onto the source image and saves the outcome: the original is filtered,
 * rotated and cropped in that order, and the cropped bitmap's file path is stored on the result.
 * When asked, a new record with that file as cover is created and linked to the result. The result
 * is then saved, and a default record is returned if none was created.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper

suspend fun LocalRepositoryImpl.saveImage(resultBean: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean {
    val bitmap = BitmapUtils.getBitmapFromPath(resultBean.originalFile)
    val filterBitmap = BitmapUtils.filterBitmap(resultBean.filter, bitmap)
    val rotateBitmap = BitmapUtils.rotateBitmap(filterBitmap, resultBean.rotate)
    // Crop points are computed from the rotated bitmap, so they follow its orientation and size.
    val cropBitmap = BitmapUtils.cropBitmap(rotateBitmap, BitmapUtils.getCropPoints(rotateBitmap, resultBean.isCropAll, resultBean.points))
    val saveCropBitmapFile = localService.saveImageToFile(cropBitmap)
    resultBean.cropFile = saveCropBitmapFile.absolutePath
    var recordBean: RCOcrRecordBean? = null
    if (isCreateRecord) {
        recordBean = RCOcrRecordBean(
            recordName = LocalHelper.buildTimestampName(resultBean.ocrType.des),
            ocrType = resultBean.ocrType,
            langtype = resultBean.langType,
            cover = saveCropBitmapFile.absolutePath
        )
        // The id is set here, before insertAll runs, so the stored result points to its record.
        resultBean.recordId = recordBean.id
    }
    recordBean?.let {
        ocrRecordDao.insertRecord(it)
        it.addOcrResultBean(resultBean)
    }
    ocrResultDao.insertAll(resultBean)
    return recordBean ?: RCOcrRecordBean()
}
