package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.FileSizeChecker
import com.obrodex.tuzhuanzhuan.ImageApiService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.OcrRecordDao2
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class OcrRepositoryImpl(
    val originalOcrService: OcrApi,
    val localService: LocalService,
    val ocrRecordDao: OcrRecordDao2,
    val imageApiService: ImageApiService
) : BaseRepository(), OcrService {

    override suspend fun ocrResultCameraScan(
        ocrResultBean: RCOcrResultBean, bl: Boolean, fileNameStr: String
    ): RCOcrResultBean {
        val bitmap = BitmapUtils.getBitmapFromPath(ocrResultBean.originalFile)
        val width = bitmap.width
        val height = bitmap.height
        if (ocrResultBean.isObjectRecognition) {
            if (width > height) {
                // For object recognition the long edge may be at most 4000 and the short edge at
                // least 30. A square image is checked by the else branch.
                if (width > 4000 || height < 30) {
                    throw OcrException(20011)
                }
            } else {
                if (height > 4000 || width < 30) {
                    throw OcrException(20011)
                }
            }
        }else{
            // Text recognition rejects an edge of exactly 30, which object recognition accepts.
            if( width <= 30 || height <= 30){
                throw  OcrException(20008)
            }
        }
        //对bitmap(原始图片)执行滤镜操作
        val cloneBitmap = BitmapUtils.filterBitmap(ocrResultBean.filter, bitmap)
        val rotateBitmap = BitmapUtils.rotateBitmap(cloneBitmap, ocrResultBean.rotate)

        val cropPoints = BitmapUtils.getCropPoints(
            rotateBitmap,
            ocrResultBean.isCropAll,
            ocrResultBean.points
        )
        val cropBitmap = BitmapUtils.cropBitmap(rotateBitmap, cropPoints)

        // Long recognition is chosen from the original image's size, before rotating and cropping.
        // For example, 300x3200 gives a ratio of about 10.7, so it takes the long path. The checks
        // above keep the short edge at 30 or more, so this never divides by zero.
        val edgeStoreSize = width >= 4096 || height >= 4096
        val smallEdge = width.coerceAtMost(height)
        val bigEdge = width.coerceAtLeast(height)
        //满足长宽比
        val enableLongReco = edgeStoreSize || (bigEdge * 1f / smallEdge) >= 10f

        val ocrFile = localService.saveBitmap(cropBitmap)
        //满足最大2.5M
        val useLongOcr = enableLongReco || ocrFile.length() >= 1024 * 1024 * 2.5f

        val ocrType = ocrResultBean.ocrType
        val languageType = ocrResultBean.langType

        //先删除之前的裁剪文件
        FileUtils.instance.deleteFile(ocrResultBean.cropFile)

        // 圖像識別
        if (ocrResultBean.isObjectRecognition){
            var targetFile = ocrFile
            // Files over 3,145,728 bytes are compressed. If compression fails, the uncompressed
            // file is sent.
            if (ocrFile.length() > 1024 * 1024 * 3L) {
                //如果文件大于3M，进行压缩
                val tempImagePath = FileUtils.instance.generateTempImagePath()
                if (FileSizeChecker.Compressor.compress(
                        ocrFile.absolutePath,
                        1024 * 1024 * 3L,
                        tempImagePath
                    )
                ) {
                    targetFile = File(tempImagePath)
                }
            }
            // 按识别类型的序号选择识别场景
            val scene = when (ocrType.ordinal) {
                18, 19 -> "plant"
                20 -> "animal"
                21, 22 -> "ingredient"
                else -> "advanced_general"
            }
            val requestFile = targetFile
                .asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val recognitionResult = imageApiService.recognizeImage(
                scene = scene,
                top_num = 1,
                image = requestFile
            )
            // When compression succeeded, this points at the compressed temp file.
            ocrResultBean.cropFile = targetFile.absolutePath
            ocrResultBean.fileType = RCFileType.TXT
            // Empty data leaves the scene and result fields as they were.
            if (recognitionResult.data.isNotEmpty()) {
                ocrResultBean.objectRecognitionScene = scene
                ocrResultBean.objectRecognitionResult = recognitionResult.data
            }
            return ocrResultBean
        }

        ocrResultBean.cropFile = ocrFile.absolutePath

        val ourerApiBean: RCOcrBean = if (useLongOcr) {
            longQuickocr(ocrResultBean)
        } else {
            val verticalWords = ocrResultBean.isVerticalWords
            val requestFile =
                ocrFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            // 按识别类型的序号选择导出文件类型
            val fileType = when (ocrType.ordinal) {
                0 -> RCFileType.XLS
                1, 2 -> RCFileType.DOCX
                else -> RCFileType.TXT
            }.type
            withDefault {
                originalOcrService.quickocr(
                    getOcrType(ocrType), verticalWords,
                    1, languageType,
                    ocrFile,
                    fileType,
                    requestFile
                )
            }
        }

        val wordpostion = ourerApiBean.wordpostion
        val imagesize = ourerApiBean.imagesize
        val downLoadUrl = ourerApiBean.downurl
        val downLoadFile =
            if (bl) handlerDownload(downLoadUrl, fileNameStr) else ""
        val txtContentStr = ourerApiBean.txtcontent
        val smartTextStr = ourerApiBean.smartText

        ocrResultBean.fileType = when (ocrType.ordinal) {
            0 -> RCFileType.XLS
            1 -> RCFileType.DOC
            else -> RCFileType.TXT
        }
        ocrResultBean.taskTag = ourerApiBean.tasktag
        ocrResultBean.downloadUrl = downLoadUrl
        ocrResultBean.cropFile = ocrFile.absolutePath
        ocrResultBean.downloadFile = downLoadFile
        ocrResultBean.txtContentLine = txtContentStr.trim()
        ocrResultBean.txtContentSmart = smartTextStr.trim()
        // A null value keeps the bean's previous positions or size.
        wordpostion?.let {
            ocrResultBean.wordsPosition = it
        }
        imagesize?.let {
            ocrResultBean.imageSize = it
        }
        return ocrResultBean
    }
}
