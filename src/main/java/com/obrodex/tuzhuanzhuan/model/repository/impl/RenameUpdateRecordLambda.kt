/*
 * Used as a callback taking an output PDF path: it renames the file to the record's name plus
 * ".pdf". It stores the new path in pdfConfig.pdfPath only when the rename returns a non-empty
 * path.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.utils.FileUtils

class RenameUpdateRecordLambda(private val ocrRecordBean: RCOcrRecordBean) : (String) -> Unit {
    override fun invoke(outPutFile: String) {
        val fileName = "${ocrRecordBean.recordName}.pdf"
        val renameFile = FileUtils.renameFile(outPutFile, fileName)
        if (TextUtils.isEmpty(renameFile).not()) {
            ocrRecordBean.pdfConfig.pdfPath = renameFile
        }
    }
}
