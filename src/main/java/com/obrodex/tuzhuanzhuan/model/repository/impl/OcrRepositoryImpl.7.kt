package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.text.TextUtils
import android.util.Log
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.CameraLightSettings
import com.obrodex.tuzhuanzhuan.ConvertApi
import com.obrodex.tuzhuanzhuan.FileRequestBody
import com.obrodex.tuzhuanzhuan.ImageApiService
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.OcrApi
import com.obrodex.tuzhuanzhuan.UserManager
import com.obrodex.tuzhuanzhuan.ValidationConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.ex.ApiException
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.saveBitmap
import com.obrodex.tuzhuanzhuan.toMultipartRequestBody
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.withIoContext
import com.obrodex.tuzhuanzhuan.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder

class OcrRepositoryImpl(
    private val mUploadApiService: ConvertApi,
    private val mImageApiService: ImageApiService,
    private val mCryptoApiService: OcrApi,
    private val mLightSettings: CameraLightSettings,
    private val mFileUtils: LocalService,
) : BaseRepository(), ValidationConfig {
    override suspend fun uploadImage(srcLang: String, dstLang: String, text: String): String {

        val textList: MutableList<String> = mutableListOf()
        var remainingText = text

        // Split the text into pieces of at most 2000 characters
        while (remainingText.length > 2000) {
            // Pieces are cut by character count, not at word boundaries, so 4500 characters become
            // pieces of 2000, 2000 and 500.
            val chunk = remainingText.substring(0, 2000)
            textList.add(chunk)
            remainingText = remainingText.substring(2000)
        }
        // The remainder is always added, so empty text still sends one request with an empty
        // string.
        textList.add(remainingText)

        val stringBuilder = StringBuilder()

        for (t in textList) {

            // The token is sent only for VIP users who have a non-empty token; everyone else sends
            // null.
            val userToken = if (UserManager.getUserInfo().isVip && !TextUtils.isEmpty(UserManager.getUserInfo().usertoken)) {
                UserManager.getUserInfo().usertoken
            } else {
                null
            }
            val resultItem = mUploadApiService.quickTranslate(srcLang, dstLang, t, userToken)
            if (resultItem.isSuccess) {
                stringBuilder.append(resultItem.txtcontent)
            } else {
                // A failing piece aborts the whole call, and pieces already translated are
                // discarded.
                throw ApiException(resultItem.requestUrl, resultItem.code, resultItem.message)
            }
        }

        return stringBuilder.toString()


    }

    override suspend fun markResultStatus(scale: Int, data: RCOcrResultBean) {
        val file = File(data.displayImage)
        val chunks = mFileUtils.splitIntoChunks(file)
        val fileExt = FileUtils.getFileExtension(file.absolutePath)
        val md5 = withIoContext { FileUtils.getFileMD5(file) }
        // The MD5 is sent with every chunk, so an empty one fails here before anything is
        // uploaded.
        if (TextUtils.isEmpty(md5)) {
            throw OcrException(20012)
        }
        var fileUrl = ""
        // Every chunk declares a chunk size of 1048576, a zero-based index and chunks.size as the
        // count.
        chunks.forEachIndexed { index, file ->
            val chunkSize = 1048576.toString()
            val chunkCount = chunks.size.toString()
            val chunkIndex = index.toString()
            val params: MutableMap<String, RequestBody> = hashMapOf()
            params["filemd5"] = md5!!.toMultipartRequestBody()
            params["chunksize"] = chunkSize.toMultipartRequestBody()
            params["chunkcount"] = chunkCount.toMultipartRequestBody()
            params["chunkindex"] = chunkIndex.toMultipartRequestBody()
            params["chunkext"] = fileExt.toMultipartRequestBody()

            var fileName = file.name
            try {
                // If encoding fails, the raw file name is sent instead.
                fileName = URLEncoder.encode(file.name, "UTF-8")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val fileBody = FileRequestBody(file, "multipart/form-data".toMediaType())
            val filePart = MultipartBody.Part.createFormData("file", fileName, fileBody)
            val fileUploadResult = mImageApiService.uploadChunkAeImage(params, filePart)

            // Only a response with done == 1 yields the URL; chunks before that leave fileUrl
            // empty.
            if (fileUploadResult.isSuccess && fileUploadResult.done == 1) {
                fileUrl = fileUploadResult.url
            }
            Log.d(
                "OcrRepositoryImpl", "enlargedPhoto() called with: index = $index, file = $fileUploadResult"
            )
        }

        // No chunk reported completion, so there is no URL to submit.
        if (TextUtils.isEmpty(fileUrl)) {
            throw OcrException(20012)
        }
        val task = mImageApiService.submitSuperResolution(scale, fileUrl)
        val task_id = task.task_id
        val state = pollPhotoRepairTaskState(90, 2500L, task_id)
        // A null state and an unsuccessful state both count as failure.
        if (state?.isSuccess != true) {
            throw OcrException(20012)
        }
        val video_url = state.video_url
        data.downloadFile = downloadVideo(video_url)


    }

    override suspend fun saveResult(data: RCOcrResultBean) {

        var cropBitmap = handleCorpOptions(data)

        // Accepted sizes are 32 to 2048 pixels per side, inclusive, so a 32x2048 crop passes both
        // checks.
        if (cropBitmap.width < 32 || cropBitmap.height < 32) {
            throw OcrException(20011)
        }

        if (cropBitmap.width > 2048 || cropBitmap.height > 2048) {
            throw AppException("请上传分辨率小于2048*2048的图片")
        }

        val cropFile = mFileUtils.saveBitmap(cropBitmap)
        data.cropFile = cropFile.absolutePath

    }

}
