package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.TransformInterfaceDataProvider
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.delay
import com.obrodex.tuzhuanzhuan.MediaType.Companion.toMediaType
import com.obrodex.tuzhuanzhuan.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID

class OcrRepositoryImpl : BaseRepository(), OcrService {
    /*
     * Picks the conversion path for the file type, uploads the file,
     * polls the task until it is done, downloads the result and builds the
     * result beans.
     */
    override suspend fun quickTransform(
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
        val resultList = mutableListOf<RCOcrResultBean>()
        var outFilePath = ""
        var uploadPdfPassword = ""
        var convertFilePassword = ""
        var taskTag = ""
        var downloadUrl: String? = null

        if (ocrType == RCOcrType.PdfSplit || ocrType == RCOcrType.Pdf2Img || ocrType == RCOcrType.MobileScan || ocrType == RCOcrType.TranslateSwap || ocrType == RCOcrType.PdfToText
        ) {
            // The else branch is reached only by Pdf2Img, because the outer check admits no other
            // type.
            when (ocrType) {
                RCOcrType.PdfSplit -> {
                    val outDir = FileUtils.getOutputDir().absolutePath + File.separator + outPath
                    val outPaths = ArrayList<String>()
                    withIoContext {
                        ossUploadPdfSplit(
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
                RCOcrType.TranslateSwap -> {
                    withIoContext {
                        ossUploadTranslate(outPath, path, ocrtranslateLanguage, resultList, ocrType)
                    }
                }
                RCOcrType.PdfToText -> {
                    withIoContext {
                        ossUploadPdfToText(pageSizes, outPath, outFilePath, convertFilePassword)
                    }
                }
                RCOcrType.MobileScan -> {
                    withIoContext {
                        ossUploadPdfMobileScan5(
                            path,
                            ocrtranslateLanguage,
                            selectPages,
                            outFilePath,
                            convertFilePassword
                        )
                    }
                }
                else -> {
                    withIoContext {
                        ossUploadPdfMobileScan4(
                            path,
                            ocrtranslateLanguage,
                            outPath,
                            outFilePath,
                            convertFilePassword
                        )
                    }
                }
            }
        } else {
            val file = File(path)
            val files: List<File>

            if (ocrType == RCOcrType.VideoVoice2Text || ocrType == RCOcrType.VideoVoiceTranslate) {
                // A random UUID name keeps parallel conversions from overwriting each other's
                // audio in the cache directory.
                val dstPath = File(FileUtils.createCacheDir(), "${UUID.randomUUID()}" + ".mp3").absolutePath
                // -vn drops the video stream, so only the audio is encoded, as 128 kbps mp3.
                val commands = arrayOf("ffmpeg", "-i", path, "-f", "mp3", "-ab", "128k", "-vn", dstPath)
                var isConverted = false
                withIoContext {
                    isConverted = FFmpegUtil.executeCommond(commands)
                }
                if (!isConverted){
                    throw OcrException(20014)
                }

                val audio = File(dstPath)

                // 200 × 1024 × 1024 = 209,715,200 bytes. Larger extracted audio fails with 20015
                // before any upload.
                if (audio.length() > 200*1024*1024){
                    throw OcrException(20015)
                }
                files = bitmapFileWriter.prepareFile(audio)
            }else{
                files = bitmapFileWriter.prepareFile(file)
            }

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

            // Progress goes 10 after upload params, 50 after all chunks, 80 after polling, 90
            // after download, and 100 at the end.
            collectPro?.invoke(10)

            taskTag = infoCount.tasktag
            // Destructuring binds by component order, so taskId, uploadKey and chunkCount depend
            // on the declared property order of the upload-params type.
            val (taskId, uploadKey, chunkCount) = infoCount
            // Each chunk is retried on its own, so one failed chunk does not resend the ones
            // before it.
            files.forEachIndexed { index: Int, file: File ->
                val fileRequestBody = file.asRequestBody("application/octet-stream".toMediaType())
                withRetry {
                    staUpload(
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

            var queryCOunt = 1

            var taskDone = false

            // The loop ends only on success or on a non-20000 code. There is no attempt limit.
            while (!taskDone){

                // Poll spacing grows with the attempt count: queries 1–4 wait 2 s, queries 5–10
                // wait 3 s, and later ones wait 5 s. The first ten polls add up to 4×2 + 6×3 = 26
                // s of waiting. The delay comes after each query, so the first query runs at once.
                val delayInterval = when (queryCOunt) {
                    in 1..4 -> 2000L
                    in 5..10 -> 3000L
                    else -> 5000L
                }

                // A thrown error becomes null, so a network failure never ends the loop; it only
                // triggers another poll.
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
                        staTaskDownLoad(taskId)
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

            outFilePath = handlerDownload(downloadUrl?:"",outPath)

            collectPro?.invoke(90)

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
                // The HTML output goes in a folder beside the PDF, named after its base name:
                // /out/a.pdf becomes /out/a. The !! throws if the path has no parent.
                val convertDir = File("${file.parent!!}/${FileUtils.getFileNameWithoutExtension(outFilePath)}")
                withIoContext {
                    FileUtils.pdfToHtmlCss(file, convertDir, uploadPdfPassword)
                }
            }

        }

        // The fallback bean is built only when no branch filled resultList. It carries the task
        // tag, URL and output path gathered above.
        if (resultList.isNullOrEmpty()) {

            val data = RCOcrResultBean(
                ocrType,
                null,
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
            // The language types are set only when given, so the constructor defaults stay
            // otherwise.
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
}
