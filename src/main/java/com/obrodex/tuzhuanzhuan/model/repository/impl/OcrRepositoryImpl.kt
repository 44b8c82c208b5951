/*
 * Runs OCR, document conversion, translation and photo enhancement by sending local files to
 * remote task APIs and writing the results back into result beans. Most remote paths follow the
 * same order. The file is split into parts, upload parameters are requested, each part is uploaded
 * with its index, and the task is polled with fixed or growing delays. Polling ends on success, or
 * throws when a response carries a code other than 20000. The result is then downloaded through
 * handlerDownload. Image methods first decode, filter, rotate and crop the bean's picture through
 * handleCorpOptions, and they change the bean passed in rather than returning a copy. PDF-only
 * operations run locally under withIoContext and hand their output paths back through Ref holders.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.FileSizeChecker
import com.obrodex.tuzhuanzhuan.ImageApiService
import com.obrodex.tuzhuanzhuan.IdPhotoRepository
import com.obrodex.tuzhuanzhuan.LocalService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.OcrFileApi
import com.obrodex.tuzhuanzhuan.OcrRecordDao2
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.PdfToImageCallback
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.obrodex.tuzhuanzhuan.TimeService
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.PhotoRepairTaskResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCFileInfoBean
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType.DOCX
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType.TXT
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType.XLS
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCMergeWordBody
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCToPDFFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadparBeanOld
import com.obrodex.tuzhuanzhuan.model.bean.TransformInterfaceDataProvider
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.ex.CorrectionException
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.withIoContext
import java.io.File
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.jvm.internal.Ref

/**
 * timeService is not kept as a property here; it is handed to BaseRepository, and handlerDownload
 * reads it from there to fetch download bodies.
 */
class OcrRepositoryImpl(
    val ocrFileService: OcrFileApi,
    val ocrService: OcrApi,
    val localService: LocalService,
    val ocrRecordDao: OcrRecordDao2,
    val imageApiService: ImageApiService,
    timeService: TimeService,
    val uploadApi: ConvertApi,
) : BaseRepository(timeService), OcrService {

    companion object {
        private const val TAG = "OcrRepositoryImpl"
    }

    /**
     * OCR for a large or elongated crop: the crop file is split into parts, uploaded under one
     * task tag and polled for up to 35 attempts. For TXT output the text is taken from the poll
     * response; for other outputs a download URL is fetched. The bean is marked as a long picture
     * as a side effect.
     */
    suspend fun longQuickocr(bean: RCOcrResultBean): RCOcrBean {
        // Passed to every result query of a long picture
        val longPictureFlag = 1
        val ocrType: RCOcrType = bean.ocrType
        bean.isLongPicture = true
        var fileType = XLS
        // The output type is chosen by the enum's ordinal position, so reordering RCOcrType
        // changes the mapping: ordinal 0 gives XLS, 1 gives DOCX and every other ordinal gives
        // TXT.
        when (ocrType.ordinal) {
            0 -> fileType = XLS
            1 -> fileType = DOCX
            else -> fileType = TXT
        }
        val file = File(bean.cropFile)//裁剪的图片
        val list = localService.splitFile(file)//图片分片
        // Only HandWriteOcr uses the "ocrhand" task type; every other type, table and Word
        // included, is sent as "ocr".
        val type = if (ocrType == RCOcrType.HandWriteOcr) "ocrhand" else "ocr"
        val upparBean = RCUploadparBeanOld(
            type,
            filename = FileUtils.generateUniqueName(file.name),
            outputfileextension = fileType.suffix
        )
        //获取上传地址
        val (taskTag, uploadUrl, uploadType) = ocrService.getUploadParams(upparBean.toRequestBody())

        // Parts are sent in list order with a zero-based index and the total count, so the server
        // can reassemble them; tryLog wraps each upload call.
        list.forEachIndexed { index, filet ->
            val fileRequestBody = filet.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            tryLog {
                ocrFileService.uploadFile(uploadUrl, taskTag, uploadType, index, list.size, fileRequestBody)
            }
        }

        var ocrinfo: RCOcrConvert? = null
        // At most 35 queries. The first two waits are 1 s and the rest 2 s, so an unfinished task
        // costs 2×1000 + 33×2000 = 68000 ms. The loop also waits after the 35th miss. A thrown
        // query is logged and leaves ocrinfo as it was.
        for (i in 1..35) {
            try {
                ocrinfo = ocrService.getOCRresult(taskTag, longPictureFlag)
            } catch (e: Throwable) {
                Log.e(TAG, "quickocrForBigImage: ", e)
            }
            if (ocrinfo != null && ocrinfo.isSuccess()) {
                break
            } else {
                delay(if (i < 3) (1 * 1000).toLong() else (2 * 1000).toLong())
            }
        }

        val expect = RCOcrBean()
        // The text branch needs a non-null poll response; if no response ever arrived, the
        // download URL is requested even for TXT output.
        if (fileType === TXT && ocrinfo != null) {
            expect.tasktag = taskTag
            expect.txtcontent = ocrinfo.txtcontent ?: ""
        } else {
            val download = tryLog { ocrFileService.downloadFile(taskTag) }
            expect.tasktag = taskTag
            expect.downurl = download.downurl
        }
        return expect
    }


    /**
     * Prepares one image for recognition rather than recognising it. The image is loaded, small
     * images are enlarged, and the file is copied to the download folder as targetName.jpg. The
     * result holds one bean pointing at the copy, or is empty when the copy fails.
     */
    override suspend fun recognize(
        type: RCOcrType,
        upPath: String,
        downPath: String?,
        targetName: String,
        photoProvider: IdPhotoRepository,
        progress: ((Int) -> Unit)?
    ): List<RCOcrResultBean> {
        val downPathDir = FileUtils.getDownloadDir().absolutePath + File.separator + targetName + ".jpg"
        val listDown = mutableListOf<String>()
        // loadLocalImage must return a path here; a null result ends in a NullPointerException.
        var sourcePath = photoProvider.loadLocalImage(upPath)!!
        val bmp = BitmapFactory.decodeFile(sourcePath)

        // Small images are scaled up to a width of 1500 px before further processing
        if (bmp.width < 1000 && bmp.height < 1000) {
            // Both edges must be below 1000 px. The scale is taken from the width alone, so
            // 800×600 becomes 1500×1125 (ratio 1.875), and 500×900 becomes 1500×2700 (ratio 3).
            val srcW = bmp.width
            val srcH = bmp.height
            val targetWf = 1500f
            val scaleRatio = targetWf / srcW
            val matrix = Matrix().apply { postScale(scaleRatio, scaleRatio) }
            val dst = Bitmap.createBitmap(bmp, 0, 0, srcW, srcH, matrix, true)
            Canvas(dst).drawBitmap(bmp, matrix, Paint())
            // The enlarged bitmap is saved as JPEG and reloaded through the provider; its path
            // replaces sourcePath, so the copy step below works on the enlarged file.
            sourcePath = photoProvider.loadLocalImage(
                FileUtils.saveBitmap(dst, format = Bitmap.CompressFormat.JPEG)!!
            )!!
        }


        // The source is deleted only after a successful copy, so a failed copy leaves the source
        // in place and returns an empty list.
        if (FileUtils.copyFile(sourcePath, downPathDir)) {
            FileUtils.deleteFile(sourcePath)
            listDown.add(downPathDir)
        }

        return listDown.mapIndexed { index, s ->
            RCOcrResultBean(
                ocrType = type,
                langType = RCLangType.CHN_ENG,
                txtContentLine = "",
                downloadFile = upPath,
                originalFile = s,
                cropFile = s,
                sortIndex = index
            )
        }

    }

    /**
     * Uploads either every file in a folder or the split parts of one file. It then polls the task
     * with no attempt limit and returns the local path of the downloaded result. Parts are
     * numbered from 0 with the partSize and token from the upload parameters.
     */
    private suspend fun uploadFiles(
        dir: String,
        par: RCUploadparBeanOld
    ): String {
        // a folder's files, or the parts of one file (fetchResultUrl hands a file)
        val files = if (File(dir).isDirectory) localService.getFileByDirectory(File(dir)) else localService.splitFile(File(dir))

        // Destructuring depends on the component order of the upload-parameter response: first the
        // task id, then the token, then the part size.
        val (finishedTaskId, taskToken, partSize) = uploadApi.getUploadParams(par.toRequestBody())
        files.forEachIndexed { index, file ->

            val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
            executeRequest {
                uploadApi.uploadChunk(
                    ocrTaskId = finishedTaskId,
                    partSize = partSize,
                    token = taskToken,
                    partNumber = index,
                    data = requestFile
                )
            }

        }

        // Poll the conversion status with growing intervals until it succeeds or fails
        var delay: Long
        var convert: RCOcrConvert? = null
        var index = 0
        // The delay grows with the attempt number: 2000 ms for attempts 1–4, 3000 ms for 5–10 and
        // 5000 ms after that. Ten misses therefore wait 4×2000 + 6×3000 = 26000 ms. The loop ends
        // only on success or on a thrown ApiException.
        while (true) {
            index++

            if (index in 1..4) {
                delay = 2000L
            } else if (index in 5..10) {
                delay = 3000L
            } else {
                delay = 5000L
            }

            try {
                // A failed query keeps the previous response in convert. A later retry is then
                // judged on that stale value until a new response arrives.
                convert = uploadApi.getTaskStatus(finishedTaskId, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (convert?.isSuccess() == true) {
                break
            }
            // A response that is not successful but still has code 20000 counts as still running;
            // any other code ends the upload with ApiException.
            if (convert != null && convert.code != 20000) {
                throw ApiException(convert.requestUrl, convert.code, convert.message)
            }
            delay(delay)

        }
        val down = executeRequest {
            uploadApi.downloadFile(finishedTaskId)
        }
        return handlerDownload(down.downurl)
    }


    // Queries the task up to autoRetryNumbers times, waiting autoRetryDelayMs after each
    // unfinished attempt; a response with a code other than 20000 aborts with ApiException.
    suspend fun pollTaskState(
        autoRetryNumbers: Int,
        autoRetryDelayMs: Long,
        taskId: String,
        page: Int
    ): RCOcrConvert? {
        // After all attempts this returns the last response seen, which may be null or an
        // unfinished task, so callers must check isSuccess themselves.
        var finishOcrConvert: RCOcrConvert? = null
        repeat(autoRetryNumbers) {
            try {
                // Exceptions from the state query are printed and skipped; they neither count as
                // failure nor clear an earlier response.
                finishOcrConvert = uploadApi.getTaskState(taskId, page)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val should = finishOcrConvert?.isSuccess() ?: false
            if (should) return finishOcrConvert
            finishOcrConvert?.let {
                if (it.code != 20000) throw ApiException(it.requestUrl, it.code, it.message)
            }
            delay(autoRetryDelayMs)
        }
        return finishOcrConvert
    }

    /**
     * Renders the pages of a PDF into preview images in a named download subfolder and wraps each
     * image in a result bean. The beans are ordered by page through sortIndex, and each keeps the
     * source PDF as downloadFile.
     */
    override suspend fun recognizePages(
        rcOcrType: RCOcrType,
        sourcePath: String,
        pwd: String?,
        folderName: String,
        onProgress: ((Int) -> Unit)?
    ): List<RCOcrResultBean> {
        val folder = FileUtils.instance.getDownloadDir().absolutePath + File.separator + folderName
        // 1. preview
        val imagePagesPath = ArrayList<String>()
        // pdf2ImagePreview fills imagePagesPath as a side effect; the list is read only after
        // withIoContext returns.
        withIoContext { pdf2ImagePreview(sourcePath, pwd, folder, imagePagesPath, onProgress) }
        // 2. return result list
        return imagePagesPath.mapIndexed { index, previewImagePath ->
            RCOcrResultBean(
                ocrType = rcOcrType,
                langType = RCLangType.CHN_ENG,
                txtContentLine = "",
                downloadFile = sourcePath,
                originalFile = previewImagePath,
                cropFile = previewImagePath,
                sortIndex = index
            )
        }
    }

    /*
     * Picks the conversion path for the file type, uploads the file,
     * polls the task until it is done, downloads the result and builds the
     * result beans.
     */
    override suspend fun translate(
        path: String,
        ocrtranslateLanguage: String?,
        ocrType: RCOcrType,
        outPath: String,
        transLangType: RCTranLangType?,
        translateType: RCTranLangType?,
        selectPages: List<Int>?,
        pageSizes: List<PdfOptions>?,
        collectPro: ((Int) -> Unit)?
    ): MutableList<RCOcrResultBean> {
        // resultList may be filled by a local tool or by convertDocument; when it is still empty
        // at the end, one summary bean is added.
        val resultList = arrayListOf<RCOcrResultBean>()
        var outFilePath = ""
        var uploadPdfPassword = ""
        var convertFilePassword = ""
        // the local PDF tools hand back the result file and its cover image
        val outFileRef = Ref.ObjectRef<String?>()
        val coverRef = Ref.ObjectRef<String?>()
        var taskTag = ""
        var downloadUrl: String? = null

        // The five PDF operations are handled locally and never reach the upload path below, so
        // taskTag and downloadUrl stay empty for them.
        if (ocrType == RCOcrType.Pdf2Image || ocrType == RCOcrType.PdfDecryption || ocrType == RCOcrType.PdfSplit || ocrType == RCOcrType.PdfExtractImage || ocrType == RCOcrType.PdfMerge
        ) {
            // The else branch is reached only by PdfDecryption, because the outer check admits no
            // other type.
            when (ocrType) {
                RCOcrType.Pdf2Image -> {
                    // Pdf2Image writes its pages into a subfolder named by outPath under the
                    // download directory and adds its own result beans to resultList.
                    val outDir = FileUtils.getDownloadDir().absolutePath + File.separator + outPath
                    val outPaths = ArrayList<String>()
                    withIoContext {
                        quickTransformPages(
                            path,
                            ocrtranslateLanguage,
                            outDir,
                            outPaths,
                            collectPro,
                            resultList,
                            ocrType
                        )
                    }
                }
                RCOcrType.PdfExtractImage -> {
                    withIoContext {
                        quickTransform6(outPath, path, ocrtranslateLanguage, resultList, ocrType)
                    }
                }
                RCOcrType.PdfMerge -> {
                    withIoContext {
                        quickTransformPdfList(pageSizes, outPath, outFileRef, coverRef)
                    }
                }
                RCOcrType.PdfSplit -> {
                    withIoContext {
                        quickTransformSplit(
                            path,
                            ocrtranslateLanguage,
                            selectPages,
                            outFileRef,
                            coverRef
                        )
                    }
                }
                else -> {
                    withIoContext {
                        quickTransformWithPassword(
                            path,
                            ocrtranslateLanguage,
                            outPath,
                            outFileRef,
                            coverRef
                        )
                    }
                }
            }
            // The cover path from coverRef is stored in convertFilePassword, which ends up as the
            // last argument of the summary bean.
            outFilePath = outFileRef.element ?: ""
            convertFilePassword = coverRef.element ?: ""
        } else {
            val file = File(path)
            val files: List<File>

            // Video input is first converted to a 128 kbit/s MP3 in the cache directory, and only
            // the audio is uploaded; quickTransform7 reports success through isConverted.
            if (ocrType == RCOcrType.VideoVoice2Text || ocrType == RCOcrType.VideoVoiceTranslate) {
                val dstPath = File(FileUtils.getCacheDir(), "${UUID.randomUUID()}" + ".mp3").absolutePath
                val commands = arrayOf("ffmpeg", "-i", path, "-f", "mp3", "-ab", "128k", "-vn", dstPath)
                val isConverted = Ref.BooleanRef()
                withIoContext {
                    quickTransform7(commands, isConverted)
                }
                if (!isConverted.element){
                    throw OcrException(20014)
                }

                val audio = File(dstPath)

                // The limit is 200×1024×1024 = 209715200 bytes, checked on the converted MP3, not
                // on the original video.
                if (audio.length() > 200*1024*1024){
                    throw OcrException(20015)
                }
                files = localService.splitFile(audio)
            }else{
                files = localService.splitFile(file)
            }

            // The upload name is made unique from the original file name even for video input,
            // where the uploaded parts come from the MP3.
            val requestBodyEntity = TransformInterfaceDataProvider.fixUploadBean(
                FileUtils.generateUniqueName(file.name),
                ocrtranslateLanguage,
                ocrType,
                transLangType,
                translateType
            )

            val infoCount = uploadApi.getUploadParams(
                requestBodyEntity.toRequestBody()
            )

            collectPro?.invoke(10)

            // taskTag is kept from the response's tasktag for the result bean, while the
            // destructured first component is the id used for uploads, polling and download.
            taskTag = infoCount.tasktag
            val (taskId, uploadKey, chunkCount) = infoCount
            // Each part is uploaded inside withRetry with its zero-based index. handlerTaskSubmit
            // also receives the full file list.
            files.forEachIndexed { index: Int, file: File ->
                val fileRequestBody = file.asRequestBody("application/octet-stream".toMediaType())
                withRetry {
                    handlerTaskSubmit(
                        files,
                        taskId,
                        chunkCount,
                        uploadKey,
                        index,
                        fileRequestBody
                    )
                }
            }
            collectPro?.invoke(50)

            // Same schedule as uploadFiles: 2 s for queries 1–4, 3 s for 5–10, then 5 s. There is
            // no attempt limit, so the loop ends only on success or on an ApiException.
            var queryCOunt = 1

            var taskDone = false

            while (!taskDone){

                val delayInterval = when (queryCOunt) {
                    in 1..4 -> 2000L
                    in 5..10 -> 3000L
                    else -> 5000L
                }

                // A thrown query becomes null here, which neither ends the loop nor counts as
                // failure.
                var taskResp: RCOcrConvert? = try {
                    uploadApi.getTaskState(
                        tasktag = taskId,
                        status = 0
                    )
                }catch (e: Throwable){
                    e.printStackTrace()
                    null
                }

                if (taskResp?.isSuccess() == true) {
                    val download = withRetry {
                        handlerTaskDownload(taskId)
                    }
                    downloadUrl = download.downurl
                    taskDone = true
                    break
                } else if (taskResp != null && taskResp.code != 20000) {
                    throw ApiException(taskResp.requestUrl, taskResp.code, taskResp.message)
                }
                queryCOunt += 1
                delay(delayInterval)
            }

            collectPro?.invoke(80)

            // With no URL, "" is passed and handlerDownload returns "", so outFilePath can be
            // empty.
            outFilePath = handlerDownload(downloadUrl?:"",outPath)

            collectPro?.invoke(90)

            // For the three Office-to-PDF types, the downloaded PDF's first page is rendered as a
            // cover, and the result replaces the summary bean.
            if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) {
                val list = convertDocument(
                    ocrType,
                    outFilePath,
                    ocrtranslateLanguage,
                    outPath
                )
                resultList.addAll(list)
            } else if (ocrType == RCOcrType.Pdf2Html) {
                val file = File(outFilePath)
                // The archive is unpacked into a sibling folder named after the file without its
                // extension; the value written into unzipRef is stored as uploadPdfPassword.
                val convertDir = File("${file.parent!!}/${FileUtils.getFileNameWithoutExtension(outFilePath)}")
                val unzipRef = Ref.ObjectRef<String>().apply { element = "" }
                withIoContext {
                    unzipForQuickTransform(file, convertDir, unzipRef)
                }
                uploadPdfPassword = unzipRef.element
            }

        }

        if (resultList.isNullOrEmpty()) {

            // The constructor arguments are positional, so their order must match
            // RCOcrResultBean's parameter order.
            val data = RCOcrResultBean(
                ocrType,
                RCLangType.CHN_ENG,
                TransformInterfaceDataProvider.getFileType(ocrType),
                "",
                null,
                null,
                taskTag,
                downloadUrl,
                outFilePath,
                uploadPdfPassword,
                false,
                path,
                convertFilePassword
            )
            if (transLangType != null) {
                data.tranLangType = transLangType
            }
            if (translateType != null) {
                data.translateLangType = translateType
            }
            resultList.add(data)
        }

        collectPro?.invoke(100)

        return resultList
    }

    /**
     * OCR仓库实现类（负责OCR识别、文件转换等核心业务）
     */

    /**
     * PDF转Office文档（Word/Excel/PPT）
     * @param pdfPath 本地PDF文件路径
     * @param convertType 转换类型（如PDF转Word）
     * @return 转换后的识别记录
     */
    override suspend fun convertToPdf(
        pdfPath: String,
        convertType: RCToPDFFileType,
        list: ArrayList<String>
    ): RCOcrRecordBean {
        // 1. 校验文件大小（不能超过50MB）
        val localFile = File(pdfPath)
        // 52428800 is the 50 MB limit named in the comment above; larger files fail before any
        // upload.
        if (localFile.length() > 52428800L) {
            throw OcrException(20009)
        }

        // 2. 准备上传文件
        val uploadFiles = localService.splitFile(
            file = localFile
        )
        val fileName = FileUtils.generateUniqueName(localFile.name)
        val fileItem = RCUploadparBeanOld(
            filename = fileName,
            fileversion = "1",
            outputfileextension = convertType.type
        )

        // 3. 获取上传参数（调用mConvertApi的getUploadParams接口）
        val uploadParams = uploadApi.getUploadParams(fileItem.toRequestBody())
        // The task id is used for upload, polling and download, and is also stored as every result
        // bean's taskTag.
        val orderId = uploadParams.component1() // 任务ID
        val uploadUrl = uploadParams.component2() // 上传点URL

        val groupId = uploadParams.component3()

        // 4. 逐个上传文件（遍历uploadFiles，上传云端）
        uploadFiles.forEachIndexed { index, item ->
            val fileBody =
                item.asRequestBody("application/octet-stream".toMediaTypeOrNull()) // 二进制流
            request {
                uploadApi.uploadFile(uploadFiles.size, orderId, groupId, uploadUrl, index, fileBody)
            }
        }
        // 5. 轮询转换结果（最多35次）
        var result: RCOcrConvert? = null
        // 1 until 36 runs 35 attempts, with 1 s waits for the first two and 2 s after that, the
        // same schedule as longQuickocr. After 35 misses the download URL is still requested.
        for (i in 1 until 36) {
            val intervalMs =
                if (i < 3) 1000L else 2000L
            try {
                // A thrown query is only logged; the previous response stays in result.
                result = uploadApi.queryConvertResult(orderId, 0)
            } catch (t: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", t)
            }
            if (result?.isSuccess() == true) {
                break
            }
            // 除20000外的错误码直接失败
            if (result != null && result.code != 20000) {
                throw ApiException(
                    requestUrl = result.requestUrl,
                    code = result.code,
                    msg = result.message
                )
            }
            delay(intervalMs)
        }

        // 6. 获取下载地址并下载文件
        val download = request {
            uploadApi.getDownloadUrl(orderId)
        }
        val downloadUrl = download.downurl

        val image保存路径 = handlerDownload(downloadUrl)

        // 转换类型映射
        val recordType = when (convertType.ordinal) {
            2 -> RCFileType.XLS
            3 -> RCFileType.PPT
            else -> RCFileType.DOC
        }

        val targetChannelType = when (convertType.ordinal) {
            2 -> RCOcrType.Pdf2Excel
            3 -> RCOcrType.Pdf2PPT
            else -> RCOcrType.Pdf2Word
        }

        // 7. 生成识别记录
        //文件名
        val recordName =
            LocalHelper.buildTimestampName(targetChannelType.des)

        // list must hold at least one path; list[0] becomes the record cover, and an empty list
        // throws IndexOutOfBoundsException.
        val recordBean = RCOcrRecordBean(
            recordName = recordName,
            ocrType = targetChannelType, // OCR类型
            cover = list[0],
            cloudState = 1,
        )
        val items = ArrayList<RCOcrResultBean>()
        // One result bean is made per image in list. Every bean shares the same task id, download
        // URL and downloaded file, and links to the record through recordBean.id.
        list.forEach {
            val item = RCOcrResultBean(
                ocrType = targetChannelType, // OCR类型
                fileType = recordType, // 记录结果类型
                recordId = recordBean.id,
                taskTag = orderId,
                downloadUrl = downloadUrl,
                downloadFile = image保存路径,
                originalFile = it,
                cropFile = it,
            )
            items.add(item)
        }
        recordBean.ocrResult = items

        return recordBean
    }


    /**
     * Prepares and recognises one image. Size limits are checked on the original picture, and the
     * filter, rotation and crop are applied. Object recognition goes to the image API and returns
     * early. Other images go to long or ordinary OCR, and the text, positions and optional
     * download are written into the same bean.
     */
    override suspend fun updateResult(
        ocrResultBean: RCOcrResultBean, bl: Boolean, fileNameStr: String
    ): RCOcrResultBean {
        val bitmap = BitmapUtils.getBitmapFromPath(ocrResultBean.originalFile)
        val width = bitmap.width
        val height = bitmap.height
        // Object recognition checks by orientation: a landscape image fails when width exceeds
        // 4000 or height is under 30, and a portrait one when height exceeds 4000 or width is
        // under 30. Other types need both edges above 30 px, so 30×500 fails.
        if (ocrResultBean.isObjectRecognition) {
            if (width > height) {
                if (width > 4000 || height < 30) {
                    throw OcrException(20011)
                }
            } else {
                if (height > 4000 || width < 30) {
                    throw OcrException(20011)
                }
            }
        }else{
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

        // The size checks use the original bitmap's edges, not the cropped one: 4096 on either
        // edge, or a ratio of at least 10 (300×3000 gives exactly 10), selects long OCR.
        val edgeStoreSize = width >= 4096 || height >= 4096
        val smallEdge = width.coerceAtMost(height)
        val bigEdge = width.coerceAtLeast(height)
        //满足长宽比
        val enableLongReco = edgeStoreSize || (bigEdge * 1f / smallEdge) >= 10f

        val ocrFile = localService.saveImageToFile(cropBitmap)
        //满足最大2.5M
        val useLongOcr = enableLongReco || ocrFile.length() >= 1024 * 1024 * 2.5f

        val ocrType = ocrResultBean.ocrType
        val languageType = ocrResultBean.langType

        //先删除之前的裁剪文件
        FileUtils.instance.deleteFile(ocrResultBean.cropFile)

        // 圖像識別
        if (ocrResultBean.isObjectRecognition){
            var targetFile = ocrFile
            // Above 3 MB (3145728 bytes) a compressed copy is tried; if compressToSize returns
            // false the original file is uploaded.
            if (ocrFile.length() > 1024 * 1024 * 3L) {
                //如果文件大于3M，进行压缩
                val tempImagePath = FileUtils.instance.generateTempImagePath()
                if (FileSizeChecker.Compressor.compressToSize(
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
                baike = 1,
                params = requestFile
            )
            ocrResultBean.cropFile = targetFile.absolutePath
            ocrResultBean.fileType = RCFileType.TXT
            // An empty data list leaves the previous scene and result fields unchanged; the bean
            // is still returned with TXT as its file type.
            if (recognitionResult.data.isNotEmpty()) {
                ocrResultBean.objectRecognitionScene = scene
                ocrResultBean.objectRecognitionResult = recognitionResult.data
            }
            return ocrResultBean
        }

        ocrResultBean.cropFile = ocrFile.absolutePath

        // longQuickocr reads cropFile, which is why cropFile is set to the new crop just before
        // this branch.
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
                quickOcr(
                    ocrType, verticalWords,
                    this, languageType,
                    ocrFile,
                    fileType,
                    requestFile
                )
            }
        }

        val wordpostion = ourerApiBean.wordpostion
        val imagesize = ourerApiBean.imagesize
        val downLoadUrl = ourerApiBean.downurl
        // The result file is downloaded only when bl is true; otherwise downloadFile is set to "".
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
        wordpostion?.let {
            ocrResultBean.wordsPosition = it
        }
        imagesize?.let {
            ocrResultBean.imageSize = it
        }
        return ocrResultBean
    }

    /**
     * Translates text by sending it in pieces of at most 2000 characters and joining the
     * translated pieces in order. For example, 4500 characters are sent as 2000, 2000 and 500;
     * exactly 4000 gives two pieces, and empty text is still sent as one empty piece.
     */
    override suspend fun uploadImage(srcLang: String, dstLang: String, text: String): String {

        val textList: MutableList<String> = mutableListOf()
        var remainingText = text

        // Split the text into pieces of at most 2000 characters
        while (remainingText.length > 2000) {
            val chunk = remainingText.substring(0, 2000)
            textList.add(chunk)
            remainingText = remainingText.substring(2000)
        }
        textList.add(remainingText)

        val stringBuilder = StringBuilder()

        for (t in textList) {

            // The user token is sent only for a VIP with a non-empty token; otherwise null is
            // passed. The check is repeated for every piece.
            val userToken = if (AppPreferences.userInfo.isVip() && !TextUtils.isEmpty(AppPreferences.userInfo.usertoken)) {
                AppPreferences.userInfo.usertoken
            } else {
                null
            }
            val resultItem = uploadApi.quickTranslate(srcLang, dstLang, t, userToken)
            if (resultItem.isSuccess()) {
                stringBuilder.append(resultItem.txtcontent)
            } else {
                // The first failed piece throws and discards any text already translated.
                throw ApiException(resultItem.requestUrl, resultItem.code, resultItem.message)
            }
        }

        return stringBuilder.toString()


    }

    /**
     * Enlarges the display image. The file is uploaded in parts tagged with its MD5, a
     * super-resolution task is submitted with scale, the task is polled for up to 90×2.5 s, and
     * the result is downloaded into data.downloadFile.
     */
    override suspend fun markResultStatus(scale: Int, data: RCOcrResultBean) {
        val file = File(data.displayImage)
        val chunks = localService.splitFile(file)
        val fileExt = FileUtils.getFileExtension(file.absolutePath)
        // An empty or null MD5 stops the method before any upload, because every part is tagged
        // with it.
        val md5 = withIoContext { enlargedPhotoMd5(file) }
        if (TextUtils.isEmpty(md5)) {
            throw OcrException(20012)
        }
        var fileUrl = ""
        chunks.forEachIndexed { index, file ->
            val chunkSize = 1048576.toString()
            val chunkCount = chunks.size.toString()
            val chunkIndex = index.toString()
            val params: MutableMap<String, RequestBody> = hashMapOf()
            params["filemd5"] = md5!!.toRequestBody(MultipartBody.FORM)
            params["chunksize"] = chunkSize.toRequestBody(MultipartBody.FORM)
            params["chunkcount"] = chunkCount.toRequestBody(MultipartBody.FORM)
            params["chunkindex"] = chunkIndex.toRequestBody(MultipartBody.FORM)
            params["chunkext"] = fileExt.toRequestBody(MultipartBody.FORM)

            var fileName = file.name
            try {
                fileName = URLEncoder.encode(file.name, "UTF-8")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val fileBody = file.asRequestBody("multipart/form-data".toMediaType())
            val filePart = MultipartBody.Part.createFormData("file", fileName, fileBody)
            val fileUploadResult = imageApiService.uploadChunkAeImage(params, filePart)

            // Only a successful response with done == 1 sets the URL; if several parts report
            // this, the last one wins. No such part means the method throws after the loop.
            if (fileUploadResult.isSuccess() && fileUploadResult.done == 1) {
                fileUrl = fileUploadResult.url
            }
            Log.d(
                "OcrRepositoryImpl", "enlargedPhoto() called with: index = $index, file = $fileUploadResult"
            )
        }

        if (TextUtils.isEmpty(fileUrl)) {
            throw OcrException(20012)
        }
        val task = imageApiService.submitSuperResolution(scale, fileUrl)
        val task_id = task.task_id
        val state = pollPhotoRepairTaskState(90, 2500L, task_id)
        if (state?.isSuccess() != true) {
            throw OcrException(20012)
        }
        val video_url = state.video_url
        data.downloadFile = handlerDownload(video_url)


    }

    /**
     * Applies the bean's filter, rotation and crop and saves the result as the new cropFile. Crops
     * smaller than 32 px or larger than 2048 px on either edge are rejected; 32 and 2048
     * themselves pass.
     */
    override suspend fun saveResult(data: RCOcrResultBean) {

        var cropBitmap = handleCorpOptions(data)

        if (cropBitmap.width < 32 || cropBitmap.height < 32) {
            throw OcrException(20011)
        }

        if (cropBitmap.width > 2048 || cropBitmap.height > 2048) {
            throw AppException("请上传分辨率小于2048*2048的图片")
        }

        val cropFile = localService.saveImageToFile(cropBitmap)
        data.cropFile = cropFile.absolutePath

    }


    // Merges the recognised results into one document and stores it as the first result
    override suspend fun deleteResults(results: ArrayList<RCOcrResultBean>, savePath: String): Boolean {
        if (results.isEmpty()) {
            return false
        }
        val fileUrl = ArrayList<RCFileInfoBean>()
        val finalResults = ArrayList<RCOcrResultBean>()
        results.forEach {
            if (it.isHaveOcr && !TextUtils.isEmpty(it.downloadUrl)) {
                finalResults.add(it)
                fileUrl.add(RCFileInfoBean(it.downloadUrl!!))
            }
        }
        if (fileUrl.isEmpty()) {
            return false
        }
        val downUrl: String?
        val transTaskTag: String?
        if (fileUrl.size == 1) {
            downUrl = finalResults[0].downloadUrl
            transTaskTag = finalResults[0].taskTag
        } else {
            val body = RCMergeWordBody("urlmerge", fileUrl)
            val addTask = request {
                uploadApi.addTaskParams(body.toRequestBody())
            }
            transTaskTag = addTask.tasktag
            // Page 1 is passed to the state query; if polling never succeeds, downUrl stays null
            // and the method returns false.
            val poll = pollTaskState(35, 1500, addTask.tasktag, 1)
            downUrl = if (poll != null && poll.isSuccess()) {
                request {
                    mergeWordDownload(addTask)
                }.downurl
            } else {
                null
            }
        }
        return if (TextUtils.isEmpty(downUrl) || TextUtils.isEmpty(transTaskTag)) {
            false
        } else {
            val localPath = handlerDownload(downUrl, savePath)
            val conResult = RCOcrResultBean(
                cropFile = results[0].cropFile,
                ocrType = results[0].ocrType,
                taskTag = transTaskTag,
                downloadUrl = downUrl,
                downloadFile = localPath,
                recordId = results[0].recordId
            )
            val stringBuilder = StringBuilder()
            // The text is joined from every result with isHaveOcr and text, including those left
            // out of the merge for lack of a download URL.
            results.forEach {
                if (it.isHaveOcr && !TextUtils.isEmpty(it.textContent)) {
                    stringBuilder.append(it.textContent)
                }
            }
            conResult.txtContentLine = stringBuilder.toString()
            conResult.txtContentSmart = stringBuilder.toString()
            results[0] = conResult
            true
        }
    }

    /**
     * Polls the super-resolution result. Only code 100602 lets polling continue; any other
     * unsuccessful code throws OcrException. It waits pollMillis even after the last miss, so 90
     * attempts at 2500 ms can take 225000 ms. The last response, which may be null, is returned.
     */
    suspend fun pollPhotoRepairTaskState(maxAttempts: Int, pollMillis: Long, taskId: String): PhotoRepairTaskResponse? {
        var polling: PhotoRepairTaskResponse? = null
        var attempts = 1
        while (attempts <= maxAttempts) {
            try {
                polling = imageApiService.getSuperResolutionResult(taskId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (polling != null && polling.isSuccess()) {
                break
            }
            if (polling != null && polling.code != 100602) {
                throw OcrException(20012)
            }
            delay(pollMillis)
            if (attempts == maxAttempts) {
                break
            }
            attempts++
        }
        return polling
    }



    /**
     * Crops the bean's image, checks its shape, scales it with a 5000×5000 limit and saves it as
     * cropFile. The display image is then sent to uploadPhotoColor, and the returned Base64 image
     * is saved as downloadFile.
     */
    override suspend fun exportResult(recognitionResultBean: RCOcrResultBean) {

        var bitmap = handleCorpOptions(recognitionResultBean)
        val minWidth = minOf(bitmap.width, bitmap.height)
        val maxWidth = maxOf(bitmap.width, bitmap.height)
        val aspectRatio = maxWidth.toFloat() / minWidth.toFloat()
        // An edge under 10 px or a long-to-short ratio above 4 is rejected: 1000×4000 passes with
        // ratio 4, and 1000×4001 fails.
        if ( minWidth < 10 || aspectRatio > 4) {
            throw OcrException(20011)
        }
        bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 5000, 5000) ?: throw OcrException(20011)

        val imageFile = localService.saveImageToFile(bitmap)
        recognitionResultBean.cropFile = imageFile.absolutePath
        // Crops above 5 MB are shrunk before upload
        if (imageFile.length() > 5242880L) {
            // The file is re-encoded in place as JPEG at quality 80; a bitmap that fails to decode
            // leaves the file untouched.
            withIoContext {
                BitmapFactory.decodeFile(imageFile.absolutePath)?.let { cropped ->
                    imageFile.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                }
            }
        }
        val fileName = FileUtils.getFileNameAfterSeparator(recognitionResultBean.cropFile)
        // The uploaded body is read from displayImage, while the name sent comes from the new
        // cropFile.
        val requestFile = File(recognitionResultBean.displayImage).asRequestBody(null)
        val imageRequest = imageApiService.uploadPhotoColor(fileName, requestFile)
        val bitmapColor = BitmapUtils.getBitmapFromBase64(imageRequest.image)
        val imageFile2 = localService.saveImageToFile(bitmapColor)
        recognitionResultBean.downloadFile = imageFile2.absolutePath

    }


    /**
     * Uploads one image for an "img2jpg" task with the requested output extension and returns the
     * local path of the downloaded result; files above 50 MB fail first.
     */
    override suspend fun fetchResultUrl(outputFilePath: String, fileExtension: String): String {

        val originalImageFile = File(outputFilePath)
        // Files above 50 MB are rejected
        if (originalImageFile.length() > 52428800L) {
            throw OcrException(20009)
        }
        val originalFilename = originalImageFile.name
        val uniqueFilename = FileUtils.generateUniqueName(originalFilename)
        val requestParameters = RCUploadparBeanOld(filename = uniqueFilename)
        with(requestParameters) {
            tasktype = "img2jpg"
            fileversion = "hdim"
            outputfileextension = fileExtension
        }
        // outputFilePath is a file here, so uploadFiles splits it into parts rather than listing a
        // folder.
        return uploadFiles(outputFilePath, requestParameters)

    }


    /**
     * Works like exportResult with tighter limits: at least 32 px per edge, scaled with a
     * 2048×2048 limit and re-encoded above 3 MB. The image goes to uploadPhotoClear, and its
     * Base64 reply is saved as downloadFile.
     */
    override suspend fun shareResult(recognitionResultBean: RCOcrResultBean) {
        var bitmap = handleCorpOptions(recognitionResultBean)
        if ( bitmap.width < 32 || bitmap.height < 32) {
            throw OcrException(20011)
        }
        bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 2048, 2048) ?: throw OcrException(20011)

        val imageFile = localService.saveImageToFile(bitmap)
        recognitionResultBean.cropFile = imageFile.absolutePath
        // Crops above 3 MB are shrunk before upload
        if (imageFile.length() > 3145728L) {
            withIoContext {
                BitmapFactory.decodeFile(imageFile.absolutePath)?.let { cropped ->
                    imageFile.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                }
            }
        }
        val fatFileName = FileUtils.getFileNameAfterSeparator(recognitionResultBean.cropFile)
        val fatRequestFile= File(recognitionResultBean.displayImage).asRequestBody(null)

        val fatImageRequest = imageApiService.uploadPhotoClear(fatFileName, fatRequestFile)
        val fatBitmapColor = BitmapUtils.getBitmapFromBase64(fatImageRequest.image)

        val finalFile = localService.saveImageToFile(fatBitmapColor)
        recognitionResultBean.downloadFile = finalFile.absolutePath

    }


    /**
     * Crops and scales the image, submits it through oldPhotoRepairResponse and polls the task for
     * up to 90×2.5 s. The resulting file is downloaded into bean.downloadFile.
     */
    override suspend fun removeResult(
        bean: RCOcrResultBean
    ) {
        val bitmap = handleCorpOptions(bean)
        //图片宽或高不大于32时抛出异常
        if (bitmap.width <= 32 || bitmap.height <= 32) {
            // The check is inclusive here, unlike saveResult: a 32 px edge is rejected.
            throw OcrException(20021)
        }

        //将裁剪完的图片进行缩放
        val scaleBitmap =
            BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 2048, 2048)
                ?: throw OcrException(20011)

        //将裁剪过后的图片写入到裁剪文件路径中
        val f = localService.saveImageToFile(scaleBitmap)
        bean.cropFile = f.absolutePath
        // The submission reads the new crop's file name, so cropFile has to be updated before this
        // line.
        val fileNameWithParams =
            FileUtils.getFileNameAfterSeparator(bean.cropFile)

        //获取提交任务返回体
        val response = executeRequest { oldPhotoRepairResponse(fileNameWithParams, bean) }


        //使用任务id轮询任务结果
        var taskState =
            pollPhotoRepairTaskState(90, 2500L, response.task_id)

        // A null state means no response ever arrived; an unsuccessful state is rejected with the
        // same code.
        if (taskState == null) {
            //抛出异常，请求接口失败
            throw OcrException(20012)
        } else {
            if (taskState.isSuccess()) {
                //下载结果文件
                val downloadFile = handlerDownload(taskState.video_url)
                bean.downloadFile = downloadFile
            } else {
                throw OcrException(20012)
            }
        }
    }

    /***
     * 下载结果文件
     */
    private suspend fun handlerDownload(downloadUrl: String?, desName: String = ""): String {
        // No URL gives "" instead of an exception, so callers receive an empty path when there is
        // nothing to download.
        if (downloadUrl.isNullOrEmpty()) return ""
        val split = downloadUrl.split("?")
        if (split.isEmpty()) return ""
        // The full URL is fetched, while only the part before the first "?" is passed on, together
        // with desName, to build the local file.
        val body = timeService.getResponseBody(downloadUrl)
        val downloadFile = localService.writeResponseBodyToDisk(body, split[0], desName)
        // The written file must exist on disk; otherwise the download fails with OcrException.
        if (!downloadFile.exists()) throw OcrException(20007)
        return downloadFile.absolutePath
    }

    /**
     * Word/PPT/Excel to PDF: the downloaded PDF is the result, with its first page as the cover.
     */
    private fun convertDocument(ocrType: RCOcrType, pdfPath: String, pwd: String?, name: String): List<RCOcrResultBean> {
        // Renders page 0 of the downloaded PDF at 180 dpi. PdfToImageCallback puts the image path
        // into cover, which stays "" if it never sets it.
        val cover = Ref.ObjectRef<String>().apply { element = "" }
        val wraper = PdfiumWraper(AppUtils.context)
        wraper.setDpi(180)
        wraper.renderPage(ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY), pwd, 0, PdfToImageCallback(cover))
        return listOf(RCOcrResultBean(ocrType, fileType = RCFileType.PDF, downloadFile = pdfPath, cropFile = cover.element))
    }

    /***
     * 获取错误矫正信息
     */
    override suspend fun correctResult(bean: RCOcrResultBean): RCCorrectionResponse {
        val str = bean.tempText
        // Empty text fails at once. Longer text is cut into 2000-character pieces in the same way
        // as uploadImage, and all pieces are sent in one errorCorrection call.
        if (TextUtils.isEmpty(str)) throw CorrectionException(400001)
        val chunks = mutableListOf<String>()
        var remainingText: String = str
        while (remainingText.length > 2000) {
            val chunk = remainingText.substring(0, 2000)
            chunks.add(chunk)
            remainingText = remainingText.substring(2000)
        }
        chunks.add(remainingText)

        return executeRequest { errorCorrection(ArrayList(chunks)) }
    }


    /**
     * Shared by saveResult, exportResult, shareResult and removeResult. The order matters: the
     * crop points are computed on the filtered and rotated bitmap, so bean.points are applied in
     * the rotated frame.
     */
    private suspend fun handleCorpOptions(bean: RCOcrResultBean): Bitmap {
        //解码图片，滤镜、旋转后进行裁剪操作
        var compressBitmap = BitmapFactory.decodeFile(bean.displayImage)
        compressBitmap = BitmapUtils.filterBitmap(bean.filter, compressBitmap)
        compressBitmap = BitmapUtils.rotateBitmap(compressBitmap, bean.rotate)
        val bitmaps = BitmapUtils.getCropPoints(compressBitmap, bean.isCropAll, bean.points)
        val cropBitmap = BitmapUtils.cropBitmap(compressBitmap, bitmaps)
        return cropBitmap
    }
}
