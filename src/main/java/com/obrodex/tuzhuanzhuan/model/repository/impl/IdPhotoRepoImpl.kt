/*
 * Turns a local photo into a processed ID photo. getMask and getCustomMask first send the photo
 * through handleOriginImage, which applies the EXIF rotation, scales it so its sides fall within
 * 50–2000 px, shrinks files over 3 MB and mirrors flipped orientations with FFmpeg.
 * buildMultipartRequest then packs the account fields and the file, the upload runs inside
 * safeCall, and handlerDownload saves the returned photo_image URL to disk. rotate only applies
 * the EXIF rotation. Each intermediate file gets a random name in the cache directory, and the
 * file it replaces is passed to FileUtils.deleteInternalFile.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.text.TextUtils
import com.solnero.mediakits.fftools.FFmpegCmd
import com.obrodex.tuzhuanzhuan.FileSizeChecker
import com.obrodex.tuzhuanzhuan.IdPhotoApi
import com.obrodex.tuzhuanzhuan.IdPhotoRepository
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.TimeService
import com.obrodex.tuzhuanzhuan.model.bean.SpecResp
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.repository.BaseRepository
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.checkOffsetAndCount
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.UUID

/**
 * timeService is handed to BaseRepository, and handlerDownload reaches it through the base class
 * to fetch result files.
 */
class IdPhotoRepoImpl constructor(private val idPhotoService: IdPhotoApi,
                                  private val localService: LocalService,
                                  timeService: TimeService
) : BaseRepository(timeService), IdPhotoRepository {

    override suspend fun getSpec(tab: Int?): SpecResp {
        // tab may be null and is passed as is, together with an empty second argument; failures
        // are handled by the base class's safeCall.
        return safeCall {
            idPhotoService.getUniformSpecs(tab, "")
        }
    }

    override suspend fun rotate(path: String): String {
        return rotateThePicture(path)
    }


    override suspend fun getCustomMask(uid: String, token: String, path: String, width: Int, height: Int, number: Int): String {
        // An empty path is rejected with code 20018 before any file work starts.
        if (TextUtils.isEmpty(path)) {
            throw OcrException(20018)
        }

        val originImagePath = handleOriginImage(path)
        // specialMode is left null here, so photo_width and photo_height are sent whenever both
        // are nonzero, and people_number is sent when number is nonzero.
        val requests = buildMultipartRequest(uid,
            token,
            width,
            height,
            File(originImagePath),
            number)
        val response = safeCall {
            idPhotoService.uploadCustomPhoto(requests.first, requests.second)
        }
        // The result is a local file path, or "" when the response carries no photo_image URL.
        return handlerDownload(response.photo_image, "")
    }

    /**
     * Only rotates: mirrored EXIF orientations are mapped to their rotation part and are not
     * flipped here, unlike in handleOriginImage. If the EXIF data cannot be read, degree stays 0,
     * but the image is still decoded and saved again through localService.
     */
    private suspend fun rotateThePicture(path: String): String {
        var degree = 0
        var exifReader: ExifInterface? = null
        try {
            exifReader = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // getAttribute returns null when the orientation tag is absent, and degree then stays 0.
        exifReader?.getAttribute(ExifInterface.TAG_ORIENTATION)?.let {
            val orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> {
                    0
                }
            }
        }
        val bitmap = BitmapFactory.decodeFile(path)

        val resultBitmap = BitmapUtils.rotateBitmap(bitmap,
                degree)
        val resultImagePath = localService.saveImageToFile(resultBitmap)

        return resultImagePath.absolutePath
    }


    /**
     * specialMode is sent as photo_spec, and width and height go out only when specialMode is "0".
     */
    override suspend fun getMask(uid: String, token: String, path: String, specialMode: String, width: Int, height: Int): String {
        if (TextUtils.isEmpty(path)) {
            throw OcrException(20018)
        }

        val originImagePath = handleOriginImage(path)
        val requests = buildMultipartRequest(uid,
            token,
            width,
            height,
            File(originImagePath),
            specialMode = specialMode)
        val response = safeCall {
            idPhotoService.uploadQuickPhoto(requests.first, requests.second)
        }
        return handlerDownload(response.photo_image, "")
    }



    /**
     * 数据保存
     * @return 返回本地保存的文件路径
     */
    private suspend fun handlerDownload(url: String?, fileName: String): String {
        // A missing URL yields "" rather than an exception, so callers must check for an empty
        // path.
        if (url.isNullOrEmpty()) {
            return ""
        }

        val param = url.split("?")
        if (param.isEmpty()) {
            return ""
        }

        val responseBody = timeService.getResponseBody(url)
        // param[0] is the URL without its query string, so "a.jpg?t=1" passes "a.jpg" to
        // writeResponseBodyToDisk.
        val saveResponseBody = localService.writeResponseBodyToDisk(responseBody, param[0], fileName)

        // If no file exists after the write, the call fails with code 20007.
        if (!saveResponseBody.exists()) {
            throw OcrException(20007)
        }

        return saveResponseBody.absolutePath
    }

    /**
     * Order matters: size limits are checked on the untouched file, then the file is rescaled and
     * compressed, then the EXIF rotation is applied, and last the optional mirror. The returned
     * path can differ from the input path, and the input file itself may be deleted once it has
     * been replaced.
     */
    private suspend fun handleOriginImage(path: String): String {
        var imagePath = path
        var ffmpegExec = ""
        var degree = 0
        var exifReader: ExifInterface? = null
        try {
            exifReader = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        exifReader?.getAttribute(ExifInterface.TAG_ORIENTATION)?.let {
            val orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> {
                    0
                }
            }
            // Only the four mirrored orientations get the hflip command. For example, TRANSPOSE
            // becomes a 90° rotation plus a flip, and FLIP_HORIZONTAL becomes a flip with 0°.
            ffmpegExec = when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_TRANSPOSE,
                ExifInterface.ORIENTATION_FLIP_VERTICAL, ExifInterface.ORIENTATION_TRANSVERSE -> "ffmpeg -i %s -vf hflip -y %s"
                else -> ""
            }
        }

        val bitmapOptions = BitmapUtils.getBitmapOptions(true, imagePath)

        var minPixel = 50
        val maxPixel = 2000
        val imgWidth = bitmapOptions.outWidth
        val imgHeight = bitmapOptions.outHeight

        val max = if (imgWidth < imgHeight) imgHeight else imgWidth
        val min = if (imgWidth > imgHeight) imgHeight else imgWidth

        // The short side must be at least 50/2000 = 0.025 of the long side; a 40×2000 image gives
        // 0.02 and is rejected with 20019.
        val ratio = min.toFloat() / max
        val criticalRatio = minPixel.toFloat() / maxPixel
        if (ratio < criticalRatio) {
            throw OcrException(20019) // 不接受的图片。
        }


        // The long side is capped at 2000 and the short side raised to 50. For example, 4000×3000
        // gives 0.5 and 100×40 gives 1.25. Because of the ratio check above, no image can exceed
        // 2000 and fall below 50 at once, and lifting the short side to 50 keeps the long side at
        // or below 2000.
        var ratioPixel = 1f
        if (max > 2000) {
            ratioPixel = 2000f / max
        }

        if (min < 50) {
            ratioPixel = 50f / min
        }

        // Each compression step writes to a new cache file, deletes the file it replaces and
        // continues from the new path; a failed step aborts with 20019.
        if (ratioPixel != 1f) {
            val cacheImage = createCacheImagePath()
            val compress = FileSizeChecker.Compressor.compressImage(imagePath, cacheImage, ratioPixel, "")
            if (!compress) {
                throw OcrException(20019) // 不接受的图片。
            }
            FileUtils.deleteInternalFile(imagePath)
            imagePath = cacheImage
        }

        // The limit is 3 × 1024 × 1024 = 3,145,728 bytes. A PNG is first re-encoded at scale 1
        // into a .jpeg cache path, and the result is then compressed down to the byte limit.
        if (File(imagePath).length() > 3 * 1024 * 1024L) {
            if (imagePath.lowercase().endsWith(".png")) {
                val cacheImage = createCacheImagePath()
                val compress = FileSizeChecker.Compressor.compressImage(imagePath, cacheImage, 1f, "")
                if (!compress) {
                    throw OcrException(20019) // 不接受的图片。
                }
                FileUtils.deleteInternalFile(imagePath)
                imagePath = cacheImage
            }

            val cacheImage = createCacheImagePath()
            val compress = FileSizeChecker.Compressor.compressToSize(imagePath, 3 * 1024 * 1024L, cacheImage)
            if (!compress) {
                throw OcrException(20019) // 不接受的图片。
            }
            FileUtils.deleteInternalFile(imagePath)
            imagePath = cacheImage
        }

        // The rotation is applied to the resized file, and imagePath then points at the copy saved
        // by localService.
        val bitmap = BitmapFactory.decodeFile(imagePath)

        val rotateBitmap = BitmapUtils.rotateBitmap(bitmap,
                degree)

        val saveImageToFile = localService.saveImageToFile(rotateBitmap)
        imagePath = saveImageToFile.absolutePath

        if (!TextUtils.isEmpty(ffmpegExec)) {
            // Mirror the image horizontally; on success the mirrored copy replaces the saved one
            val path = createCacheImagePath()
            // The format string fills in the input and output paths, and the command is split on
            // spaces into the argument array passed to FFmpegCmd.
            val s = String.format(ffmpegExec,
                imagePath,
                path)

            val commands = s.split(" ").toTypedArray()
            FFmpegCmd.execute(commands, object : FFmpegCmd.OnCmdListener {
                override fun onFfmpegHandlerBegin() {
                }

                override fun onProgress(progress: Int, pts: Int) {

                }

                override fun onFfmpegHandlerEnd(status: Int, msg: String?) {
                    // Status 0 counts as success and swaps imagePath to the mirrored copy; on any
                    // other status imagePath keeps the unmirrored file.
                    if (status == 0) {
                        FileUtils.deleteInternalFile(imagePath)
                        imagePath = path
                    }
                }
            })
        }
        return imagePath
    }


    /**
     * Returns the text fields and the file part separately. An empty account or token, a zero
     * number, and a zero width or height are all omitted from the fields.
     */
    fun buildMultipartRequest(account: String,
                              token: String,
                              width: Int = 0,
                              height: Int = 0,
                              file: File,
                              number: Int = 0,
                              specialMode: String? = null): Pair<Map<String, RequestBody>, MultipartBody.Part> {
        val params = hashMapOf<String, RequestBody>()
        if (!TextUtils.isEmpty(account)) {
            params["account"] = account.toFormDataBody()
        }
        if (!TextUtils.isEmpty(token)) {
            params["usertoken"] = token.toFormDataBody()
        }
        if (width != 0 && height != 0) {
            if (specialMode == null || "0" == specialMode) {
                params["photo_width"] = "$width".toFormDataBody()
                params["photo_height"] = "$height".toFormDataBody()
            }
        }

        if (number != 0) {
            params["people_number"] = "$number".toFormDataBody()
        }

        if (specialMode != null) {
            params["photo_spec"] = specialMode.toFormDataBody()
        }

        val mediaType = "multipart/form-data".toMediaTypeOrNull()

        return Pair(params, file.asRequestBody(mediaType).let {
            // The file name is URL-encoded as UTF-8, so "my photo.jpg" becomes "my+photo.jpg"; if
            // encoding throws, the raw name is sent.
            var filename = file.name
            try {
                filename = URLEncoder.encode(file.name, "UTF-8")
            } catch (e: Exception) {
                // keep the raw file name if it cannot be encoded
            }
            // The file always goes in the form field "photo_image".
            MultipartBody.Part.createFormData("photo_image",
                    filename, it)
        })
    }

    /**
     * Builds a multipart/form-data request body from this text, adding a UTF-8 charset when the media type has none.
     */
    private fun String.toFormDataBody(): RequestBody {
        // "multipart/form-data" carries no charset parameter, so the first branch runs: ";
        // charset=utf-8" is appended and the text is encoded as UTF-8.
        var mediaType = "multipart/form-data".toMediaTypeOrNull()
        var charset: Charset = Charsets.UTF_8
        if (mediaType != null) {
            val resolvedCharset = mediaType.charset(null)
            if (resolvedCharset == null) {
                mediaType = "$mediaType; charset=utf-8".toMediaTypeOrNull()
            } else {
                charset = resolvedCharset
            }
        }
        val bytes = toByteArray(charset)
        checkOffsetAndCount(bytes.size.toLong(), 0L, bytes.size.toLong())
        return bytes.toRequestBody(mediaType, 0, bytes.size)
    }

    private fun createCacheImagePath(): String {
        // A random UUID keeps repeated calls from overwriting each other. Every name ends in
        // .jpeg, whatever the file's real format.
        return FileUtils.getCacheDir().absolutePath + "/" + UUID.randomUUID() + ".jpeg"
    }

    override suspend fun loadLocalImage(path: String): String? {
        // Delegates to localService; a null result is passed straight back to the caller.
        return localService.loadImage(path)
    }

    override suspend fun makePrintPhoto(path: String): String? = localService.makePrintIdPhoto(path)
}
