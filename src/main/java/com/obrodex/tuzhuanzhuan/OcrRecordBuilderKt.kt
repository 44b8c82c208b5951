/*
 * Turns a stored file record (RCFileItem) and its crop records into an RCOcrRecordBean that holds
 * a list of RCOcrResultBean entries. createOcrRecord first maps the stored type string to an
 * RCOcrType and resolves the language. It then runs one branch per type, which reads paths and
 * texts out of the record's overloaded string fields. Most branches keep only image paths whose
 * files exist. parseStringList decodes the fields that may hold either a JSON string array or a
 * single plain value.
 */
package com.obrodex.tuzhuanzhuan

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.db.RCFileItem
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.utils.FileUtils

import java.io.File
import java.util.UUID

fun nullToEmpty(str: String): String {
    return if (TextUtils.isEmpty(str)) "" else str
}

/**
 * The record id comes from recordRealname, and every result is created with that same id. cropList
 * is read only by the CameraScan and PapersIdForeground branches.
 */
fun createOcrRecord(fileItem: RCFileItem, cropList: ArrayList<CropRecord>): RCOcrRecordBean {
    Log.v("itemRain", "FileItem  :" + Gson().toJson(fileItem))
    Log.v("itemRain", "cropList  :" + Gson().toJson(cropList))
    val item = RCOcrRecordBean(fileItem.recordRealname)
    item.createTime = fileItem.time
    // Checks use contains and run in order, so the ticket test must come before the DB_PDF test:
    // "DB_PDFTICKET" also contains "DB_PDF" and would otherwise become PicToPDF. Any string
    // matching none of the tests falls back to CameraWords.
    item.ocrType = when {
        fileItem.ocrType.contains("DB_TRANSLATION") -> RCOcrType.CameraTranslate
        fileItem.ocrType.contains("DB_TICKET")
                || fileItem.ocrType.contains("DB_PDFTICKET")
                || fileItem.ocrType.contains("DB_LISTTICKET") -> RCOcrType.PapersIdForeground
        fileItem.ocrType.contains("DB_TOWORD")
                || fileItem.ocrType.contains("DB_WORD") -> RCOcrType.Image2Word
        fileItem.ocrType.contains("DB_EXCEL") -> RCOcrType.Image2Excel
        fileItem.ocrType.contains("DB_PPT") -> RCOcrType.Pdf2PPT
        fileItem.ocrType.contains("DB_SCAN") -> RCOcrType.CameraScan
        fileItem.ocrType.contains("DB_PDF") -> RCOcrType.PicToPDF
        else -> RCOcrType.CameraWords
    }
    item.isRead = true
    // A linear scan compares each enum value to the stored string, and the last match wins. A null
    // or unmatched value yields CHN_ENG.
    item.langtype = when (fileItem.langType) {
        null -> RCLangType.CHN_ENG
        else -> {
            var result: RCLangType? = null
            for (langType in RCLangType.values()) {
                if (langType.value == fileItem.langType) {
                    result = langType
                }
            }
            result ?: RCLangType.CHN_ENG
        }
    }
    item.multigraph = item.ocrType == RCOcrType.CameraScan
    val filePathList = parseStringList(fileItem.filePath)
    parseStringList(fileItem.txtPath)
    val ocrResults = arrayListOf<RCOcrResultBean>()
    when (item.ocrType) {
        RCOcrType.Image2Word,
        RCOcrType.Image2Excel,
        RCOcrType.PicToPDF -> {
            // pdfPath is preferred, but it falls back to xlsPath when pdfPath is empty or holds
            // the literal text "null". Results are produced only when that download file exists.
            // Each existing crop image then gets its own result, and all of them share the same
            // downloadFile.
            val downloadPath =
                    if (TextUtils.isEmpty(fileItem.pdfPath) || fileItem.pdfPath == "null") fileItem.xlsPath else
                        fileItem.pdfPath
            if (!TextUtils.isEmpty(downloadPath) && ConcatUtils.fileExists(downloadPath) && filePathList.size > 0) {
                filePathList.forEach { path ->
                    if (ConcatUtils.fileExists(path)) {
                        ocrResults.add(RCOcrResultBean(item.ocrType, id = item.id).apply {
                            cropFile = path
                            downloadFile = downloadPath
                        })
                    }
                }
            }
        }
        // Unlike the other branches, this one always adds exactly one result, even when there is
        // no image path. The first element of fileName is the smart text itself, while pdfPath
        // holds the path of a file whose content becomes the line text.
        RCOcrType.CameraWords -> {
            ocrResults.add(RCOcrResultBean(item.ocrType, id = item.id).apply {
                cropFile = if (filePathList.size > 0) filePathList[0] else ""
                downloadUrl
                val smartResults = parseStringList(fileItem.fileName)
                txtContentSmart = if (smartResults.size > 0) smartResults[0] else ""
                val lineResults = parseStringList(fileItem.pdfPath)
                txtContentLine = if (lineResults.size > 0 && File(lineResults[0]).exists()) {
                    FileUtils.readFileText(lineResults[0])
                } else {
                    ""
                }
                // taskTag is assigned only when smart text is present. A record without text
                // therefore keeps whatever default taskTag the bean has.
                if (!TextUtils.isEmpty(txtContentSmart)) {
                    taskTag = UUID.randomUUID().toString()
                }
            })
        }
        // This works like the Word/Excel/PDF branch, but it uses pdfPath alone, with no xlsPath
        // fallback and no check for the literal "null".
        RCOcrType.Pdf2PPT -> {
            val downloadPath = fileItem.pdfPath
            if (!TextUtils.isEmpty(downloadPath) && ConcatUtils.fileExists(downloadPath) && filePathList.size > 0) {
                filePathList.forEach { path ->
                    if (ConcatUtils.fileExists(path)) {
                        ocrResults.add(RCOcrResultBean(item.ocrType, id = item.id).apply {
                            cropFile = path
                            downloadFile = downloadPath
                        })
                    }
                }
            }
        }
        // fileName holds bracketed comma-separated page indexes, for example "[0,2]" gives [0, 2].
        // Entries are aligned by position with filePathList. An entry with spaces, such as " 2",
        // makes toInt throw NumberFormatException.
        RCOcrType.CameraScan -> {
            val array = arrayListOf<Int>()
            if (fileItem.fileName.startsWith("[") && fileItem.fileName.endsWith("]")) {
                val fileName = fileItem.fileName.substring(1, fileItem.fileName.length - 1)
                fileName.split(",").filter { it.isNotEmpty() }.forEach { item -> array.add(item.toInt()) }
            }
            val txtRecordPathList =
                    if (TextUtils.isEmpty(fileItem.recordTxtPath) || fileItem.recordTxtPath == "null")
                        arrayListOf<String>() else parseStringList(fileItem.recordTxtPath)
            val txtDownloadPathList =
                    if (TextUtils.isEmpty(fileItem.pdfPath) || fileItem.pdfPath == "null") arrayListOf<String>() else
                        parseStringList(fileItem.pdfPath)
            if (filePathList.size > 0) {
                // j advances for every path, including ones whose file is missing, so it stays
                // aligned with the index array and both text lists.
                var j = 0
                for (path in filePathList) {
                    if (ConcatUtils.fileExists(path)) {
                        ocrResults.add(RCOcrResultBean(item.ocrType, id = item.id).apply {
                            cropFile = path
                            // Only crop records of this file whose index equals array[j] are
                            // considered. So array must have an element at j whenever such records
                            // exist, or the lookup throws. If several records match, the last one
                            // decides originalFile. That value is initPath when the crop path
                            // equals this image and initPath is set, and the image path otherwise.
                            for (cropRecord in cropList) {
                                if (fileItem.id == cropRecord.fileId) {
                                    if (array[j] == cropRecord.index) {
                                        originalFile =
                                                if (path == cropRecord.path && !TextUtils.isEmpty(
                                                        cropRecord.initPath
                                                ) && cropRecord.initPath != "null") {
                                                    cropRecord.initPath
                                                } else {
                                                    path
                                                }
                                    }
                                }
                            }
                            // Both text lists are read at position j, so each non-empty one must be
                            // at least as long as filePathList. The edited text in recordTxtPath is preferred,
                            // and the pdfPath text is read only when the edited file is missing.
                            if (!txtDownloadPathList.isEmpty()) {
                                // prefer the edited text, fall back to the original recognition text
                                txtContentSmart = if (!txtRecordPathList.isEmpty() && File(txtRecordPathList[j]).exists()) {
                                    FileUtils.readFileText(txtRecordPathList[j])
                                } else {
                                    FileUtils.readFileText(txtDownloadPathList[j])
                                }
                                txtContentLine = txtContentSmart
                            }
                            // When the text block above ran, both fields hold the same text, so a
                            // tag is created exactly when the read text is non-empty.
                            if (!TextUtils.isEmpty(txtContentSmart)
                                && !TextUtils.isEmpty(txtContentLine)
                            ) {
                                taskTag = UUID.randomUUID().toString()
                            }
                        })
                    }
                    j++
                }
            }
        }
        // A result is produced only when the txtPath file exists and at least one image path is
        // present. fileName stores the translated text directly rather than a path.
        RCOcrType.CameraTranslate -> {
            if (!TextUtils.isEmpty(fileItem.txtPath)
                && File(fileItem.txtPath).exists() && filePathList.size > 0
            ) {
                ocrResults.add(RCOcrResultBean(item.ocrType, id = item.id).apply {
                    cropFile =
                            if (filePathList.size > 0) filePathList[0] else ""
                    txtContentSmart = FileUtils.readFileText(fileItem.txtPath)
                    val resultArr = fileItem.fileName

                    translateContent = resultArr

                    // Each translate language's localized name is compared with recordExpression.
                    // Every non-matching pass sets EN, and the loop breaks on a match so that the
                    // match sticks. If nothing matches, EN from the last pass remains.
                    for (tranLangType in UIDataProvider.getTranLangTypeList(true)) {
                        val matched = fileItem.recordExpression ==
                            AppUtils.context.resources.getString(tranLangType.nameRes)
                        translateLangType = if (matched) {
                            tranLangType
                        } else {
                            RCTranLangType.EN
                        }
                        if (matched) break
                    }
                })
            }
        }
        RCOcrType.PapersIdForeground -> {
            if (filePathList.size > 0) {
                // The generic ticket type is refined by more specific substrings, and the front
                // and back ID cards both stay PapersIdForeground. The refinement happens only when
                // paths exist and before results are built, so the results carry the refined type.
                item.ocrType = when {
                    fileItem.ocrType.contains("jpg2idcardfront") ->
                        RCOcrType.PapersIdForeground
                    fileItem.ocrType.contains("jpg2idcardback") ->
                        RCOcrType.PapersIdForeground
                    fileItem.ocrType.contains("jpg2bankcard") ->
                        RCOcrType.PagersBankCard
                    fileItem.ocrType.contains("jpg2drivinglicense") ->
                        RCOcrType.PagersDriver
                    fileItem.ocrType.contains("jpg2vehiclelicense") ->
                        RCOcrType.PagersDriving
                    fileItem.ocrType.contains("jpg2businesslicence") ->
                        RCOcrType.PagersBusiness
                    fileItem.ocrType.contains("jpg2passport") ->
                        RCOcrType.PagersPassport
                    else ->
                        RCOcrType.PapersIdForeground
                }
                for (path in filePathList) {
                    if (ConcatUtils.fileExists(path)) {
                        ocrResults.add(RCOcrResultBean(item.ocrType, id = item.id).apply {
                            cropFile = path
                            // Unlike CameraScan, crop records are matched by path alone, without
                            // checking fileId or index. The last match with a usable initPath
                            // wins.
                            cropList.forEach { cropRecord ->
                                if (path == cropRecord.path && !TextUtils.isEmpty(
                                        cropRecord.initPath
                                    ) && cropRecord.initPath != "null"
                                ) {
                                    originalFile = cropRecord.initPath
                                }
                            }
                            // When no crop record supplied an initPath, the image itself serves as
                            // the original.
                            if (TextUtils.isEmpty(originalFile)) {
                                originalFile = path
                            }
                        })
                    }
                }
            }
        }
        else -> {
        }
    }
    // Types without a branch, and branches whose preconditions failed, leave an empty list here.
    item.ocrResult = ocrResults

    return item
}

/**
 * Gson decodes the string only when it begins with [" and ends with "]. Anything else, including
 * "[]", is wrapped as a single-element list containing the raw string, so the result is never
 * empty for such input.
 */
fun parseStringList(element: String): ArrayList<String> {
    val list = if (element.startsWith("[\"") && element.endsWith("\"]")) {
        Gson().fromJson<ArrayList<String>>(
            element,
            object : TypeToken<ArrayList<String>>() {
            }.type
        )
    } else {
        ArrayList<String>().apply { add(element) }
    }
    return list
}
