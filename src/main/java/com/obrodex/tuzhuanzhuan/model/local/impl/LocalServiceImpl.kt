/*
 * Implements the app's local service: it saves downloaded bodies to disk, builds ID photos on
 * coloured backgrounds with a DPI stamped in the JPEG header, runs a detection model and draws
 * numbered markers on the result, splits files into pieces of about 1 MiB, lists directories,
 * saves bitmaps and tiles a photo onto a print sheet. Blocking work runs on the IO dispatcher,
 * either through io or through FragmentUtils.withIoContext. saveImageToFile is the shared path for
 * writing bitmaps; imageCount and loadImage both depend on it.
 */
package com.obrodex.tuzhuanzhuan.model.local.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.GradientColors
import com.obrodex.tuzhuanzhuan.LocalService
import com.obrodex.tuzhuanzhuan.PositionComparator
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.imagecount.ScanCounter
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import magick.ImageInfo
import magick.MagickImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class LocalServiceImpl : LocalService {

    /**
     * Runs the suspend block on Dispatchers.IO and returns its result, so callers on the main
     * thread never do file or decode work themselves.
     */
    suspend fun<T> io(func : suspend () -> T) = withContext(Dispatchers.IO) { func() }

    /**
     * Copies the body into the path from FileUtils.getDownloadFilePath in 4 KiB chunks. The
     * finally block closes both streams even when a read or write throws, so a failed download
     * leaves no open handle.
     */
    override suspend fun writeResponseBodyToDisk(body: ResponseBody, url : String, name : String) : File = io {
        val filePath = FileUtils.getDownloadFilePath(url, name)
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val fileReader = ByteArray(4096)
            body.contentLength()
            inputStream = body.byteStream()
            outputStream = FileOutputStream(filePath)
            while (true) {
                val read = inputStream.read(fileReader)
                // A read of -1 marks end of stream; output is flushed before leaving the loop so
                // the returned File holds every byte.
                if (read == -1) {
                    outputStream.flush()
                    break
                }
                outputStream.write(fileReader, 0, read)
            }
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        File(filePath)
    }

    /**
     * Scales the source image to the spec size once, then makes one JPEG per requested colour by
     * painting that background and drawing the scaled photo over it. Results map each colour key
     * to its JPEG path in the order of specInfo.colors; a repeated key keeps only its last path.
     */
    override suspend fun makeIdPhotos(
        path: String,
        specInfo: SpecInfo
    ): LinkedHashMap<String, String> {
        val idPhotoPaths = LinkedHashMap<String, String>()
        FragmentUtils.withIoContext {
            val idPhotoDir = FileUtils.getCacheSubDir("idPhoto")
            if (!idPhotoDir.exists()) {
                idPhotoDir.mkdir()
            }

            val newName =
                idPhotoDir.absolutePath + File.separator + UUID.randomUUID().toString() + ".png"
            val imageInfo = ImageInfo(path)
            val image = MagickImage(imageInfo)
            // Setting fileName before writeImage makes the scaled image land at newName rather
            // than overwrite the source path.
            image.fileName = newName
            image.setQuality(100)
            image.scaleImage(specInfo.width, specInfo.height).writeImage(imageInfo)
            val bitmap = BitmapFactory.decodeFile(newName)
            val colors = specInfo.colors
            for (color in colors!!) {
                val newBitmap: Bitmap?
                if (bitmap == null || bitmap.height == 0 || bitmap.width == 0) {
                    newBitmap = null
                } else {
                    newBitmap = Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height,
                        bitmap.config ?: Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(newBitmap!!)
                    val mPaint = Paint()
                    val colorArray: IntArray
                    val colorString: String
                    // Colour keys first map to a label and the label then picks the gradient
                    // array; any unknown key ends up white.
                    when (color) {
                        "red" -> colorString = "红"
                        "blue" -> colorString = "蓝"
                        "gray_gradual" -> colorString = "灰色渐变"
                        "red_gradual" -> colorString = "红色渐变"
                        "blue_gradual" -> colorString = "蓝色渐变"
                        else -> colorString = "白"
                    }
                    when (colorString) {
                        "红" -> colorArray = GradientColors.RED
                        "蓝" -> colorArray = GradientColors.BLUE
                        "渐变蓝" -> colorArray = GradientColors.BLUE_GRADUAL
                        "灰色渐变" -> colorArray = GradientColors.GRAY_GRADUAL
                        "红色渐变" -> colorArray = GradientColors.RED_GRADUAL
                        "蓝色渐变" -> colorArray = GradientColors.BLUE_GRADUAL
                        else -> colorArray = GradientColors.WHITE
                    }
                    // The vertical gradient runs from the top edge to the bottom edge, and CLAMP
                    // holds the end colours at the edges.
                    val mLinearGradient =
                        LinearGradient(
                            0F,
                            0F,
                            0F,
                            newBitmap.height.toFloat(),
                            colorArray,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    mPaint.shader = mLinearGradient
                    canvas.drawRect(
                        0F,
                        0F,
                        newBitmap.width.toFloat(),
                        newBitmap.height.toFloat(),
                        mPaint
                    )
                    canvas.save()
                    // The scaled photo is drawn over the filled background; its transparent
                    // pixels, if any, let the background show through.
                    canvas.drawBitmap(bitmap, 0F, 0F, mPaint)
                }
                val newSavePath = UUID.randomUUID().toString() + ".jpeg"
                var filePathNeedToCompress: String? = null
                if (newBitmap != null) {
                    val dir = FileUtils.getTempOut().absolutePath
                    val dpi = specInfo.dpi
                    var fos: FileOutputStream? = null
                    try {
                        val file = File(dir, newSavePath)
                        fos = FileOutputStream(file)
                        val baos = ByteArrayOutputStream()
                        // Quality 100 with JPEG output is needed because the DPI patch below
                        // assumes a JFIF APP0 header at the start of the byte array.
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        val photoBytes = baos.toByteArray()
                        //改写JFIF头中的密度单位和横纵DPI
                        photoBytes[13] = 1
                        // For dpi 300 (0x012C) the high byte is 1 and the low byte is 44, written
                        // as big-endian X density and then Y density; byte 13 = 1 marks the units
                        // as dots per inch.
                        photoBytes[14] = (dpi shr 8).toByte()
                        photoBytes[15] = (dpi and 0xFF).toByte()
                        photoBytes[16] = (dpi shr 8).toByte()
                        photoBytes[17] = (dpi and 0xFF).toByte()
                        fos.write(photoBytes)
                        filePathNeedToCompress = file.absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                        }
                    }

                    // Only files written without an IOException are put in the result, so a failed
                    // colour is left out rather than given a broken path.
                    if (filePathNeedToCompress != null) {
                        idPhotoPaths.put(color, filePathNeedToCompress)
                    }
                }
            }
            bitmap!!.recycle()
            // Both the temporary scaled PNG and the source file at path are deleted; callers must
            // not use path after this returns.
            FileUtils.deleteFile(newName)
            FileUtils.deleteFile(path)
        }
        return idPhotoPaths
    }

    /**
     * Rebuilds the user's edited image (filter, rotate, crop) from the original file, runs the
     * detection model on it, draws a numbered marker on each detection and saves both the cropped
     * image and the annotated one. Returns the annotated file path and a total-count text, and
     * also stores the cropped file path in ocrResultBean.cropFile.
     */
    override suspend fun imageCount(
        recordName: String,
        ocrResultBean: RCOcrResultBean,
        modelBean: ModelManager.ModelBean
    ): Pair<String?, String?> = FragmentUtils.withIoContext {
        var downloadFilePath: String? = null
        var resultBitmap: Bitmap? = null

        var bitmap = BitmapUtils.getBitmapFromPath(ocrResultBean.originalFile)
        bitmap = BitmapUtils.filterBitmap(ocrResultBean.filter, bitmap)
        bitmap = BitmapUtils.rotateBitmap(bitmap, ocrResultBean.rotate)
        val points = BitmapUtils.getCropPoints(bitmap, ocrResultBean.isCropAll, ocrResultBean.points)
        bitmap = BitmapUtils.cropBitmap(bitmap, points)

        var detectResult: StringBuilder? = null
        var success = false
        detectResult = StringBuilder()

        // The scanner must be initialised and the model loaded before runModel is called.
        ScanCounter.INSTANCE.initialize()
        ScanCounter.INSTANCE.loadModel(ModelManager.getModelFileStorePath(modelBean))
        ScanCounter.INSTANCE.runModel(bitmap, modelBean.detectType, object : ScanCounter.Listener {
            override fun onResult(results: ArrayList<ScanCounter.Detection>?) {
                // Markers are drawn on a mutable ARGB copy, so the cropped bitmap stays clean and
                // can be saved as the plain image below.
                val detectedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                resultBitmap = detectedBitmap
                val inCount = modelBean.color
                val shape = modelBean.shape

                // Sorting by position gives the detections a stable numbering order, which sets
                // the labels 1..n drawn below.
                Collections.sort(results!!, PositionComparator(ScanCounter.INSTANCE))
                val canvas = Canvas(detectedBitmap)
                val mPaint = Paint()
                mPaint.isAntiAlias = true
                mPaint.style = Paint.Style.FILL_AND_STROKE
                var strokeColor = Color.parseColor(inCount)
                // The stroke is forced fully opaque; the fill reuses the same RGB at alpha 100 of
                // 255 so the detected object stays visible under it.
                strokeColor = Color.argb(
                        255,
                        Color.red(strokeColor),
                        Color.green(strokeColor),
                        Color.blue(strokeColor)
                )
                val fillColor = Color.argb(100, Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor))
                var gemSize = 0f
                for (result in results) {
                    // Text size is the mean of half the shorter box side. For boxes of 40x60 and
                    // 20x30 that is (20 + 10) / 2 = 15.
                    gemSize += 0.5f * Math.min(result.box.width(), result.box.height())
                }
                gemSize /= results.size
                var i = 1
                for (detection in results) {
                    mPaint.style = Paint.Style.FILL
                    mPaint.color = fillColor
                    // Shape 0 draws ovals and any other value draws rectangles, for both the fill
                    // pass and the 2 px stroke pass.
                    if (shape == 0) {
                        canvas.drawOval(detection.box, mPaint)
                    } else {
                        canvas.drawRect(detection.box, mPaint)
                    }
                    mPaint.style = Paint.Style.STROKE
                    mPaint.strokeWidth = 2f
                    mPaint.color = strokeColor
                    if (shape == 0) {
                        canvas.drawOval(detection.box, mPaint)
                    } else {
                        canvas.drawRect(detection.box, mPaint)
                    }
                    mPaint.textSize = gemSize
                    mPaint.style = Paint.Style.FILL
                    mPaint.color = Color.WHITE
                    val textWidth = mPaint.measureText(i.toString() + "")
                    val textX = detection.box.left + (detection.box.width() - textWidth) / 2
                    // ascent is negative, so subtracting ascent and descent puts the baseline
                    // where the glyphs sit vertically centred in the box.
                    val textY = detection.box.top + (detection.box.height() - mPaint.descent() - mPaint.ascent()) / 2
                    canvas.drawText("" + i, textX, textY, mPaint)
                    i++
                }
                detectResult!!.append("总计: ").append(results.size)
                // Set last: the waiting coroutine reads the drawn picture and the count once it sees this.
                success = true
            }

            override fun onStart() {

            }
        })
        //等待识别回调完成
        while (!success) {
            // Polls every 100 ms until the listener sets success; no timeout applies, so a model
            // that never calls onResult keeps this coroutine waiting.
            delay(100)
        }

        // resultBitmap is only set inside onResult, so a null here means no annotated image exists
        // and an OcrException is thrown.
        if(resultBitmap == null) {
            throw OcrException(20026)
        }
        saveImageToFile(bitmap, recordName + "_原图_.jpg").apply{
            ocrResultBean.cropFile = absolutePath
        }
        saveImageToFile(resultBitmap!!, "$recordName.jpg").apply {
            downloadFilePath = absolutePath
        }
        return@withIoContext Pair(downloadFilePath,detectResult.toString())
    }

    /**
     * Splits the file into pieces of 1 MiB, with the remainder joined to the last piece. For 3.5
     * MiB, splitCount is 3 - 1 = 2, giving 0–1 MiB and 1–2 MiB, then 2–3.5 MiB as the third piece.
     * Below 2 MiB the whole file becomes one piece, and an empty file gives an empty list.
     */
    override suspend fun splitFile(file: File): ArrayList<File> = io {
        LocalHelper.run {
            var bigFile: RandomAccessFile? = null
            val resultFileList = ArrayList<File>()
            try {
                bigFile = RandomAccessFile(file, "r")
                val size = bigFile.length()
                //单次最大文件大小
                val maxSingleRequestSize = 1024 * 1024
                //分割次数 = 总大小 除一次请求的最大大小 再减一，剩余部分并入最后一段
                val splitCount = (size / maxSingleRequestSize).toInt() - 1
                //执行分割次数次的分割操作
                var splitOffset: Long = 0
                for (i in 0 until splitCount) {
                    // The value returned by copyRangeToTemp becomes the start offset of the next
                    // range, and after the loop it is where the remainder begins.
                    splitOffset = copyRangeToTemp(
                        file,
                        i,
                        splitOffset,
                        (i + 1) * 1024 * 1024L,
                        resultFileList,
                    )
                }
                val leftSize = size - splitOffset
                //如果分割文件的最后剩余的文件大小大于0，再对剩余部分进行分割
                if (leftSize > 0) {
                    copyRangeToTemp(
                        file,
                        splitCount,
                        splitOffset,
                        size,
                        resultFileList,
                    )
                }
            } finally {
                try {
                    // A failure to close is only logged, so it cannot replace an exception from
                    // the copy or discard the list.
                    bigFile?.close()
                } catch (t: Throwable) {
                    Log.e("TAG", "splitFile: ", t)
                }
            }
            return@run resultFileList
        }
    }

    override suspend fun getFileByDirectory(dir: File): List<File> = io {
        // listFiles returns null when dir is not a directory or cannot be read; that case gives an
        // empty list. Subdirectories are left out and the files are ordered by name.
        dir.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
    }

    /**
     * FileUtils.saveBitmap returns a path string, which is wrapped as a File here.
     */
    override suspend fun saveImageToFile(bitmap: Bitmap, name: String, recycle : Boolean): File = io {
        FileUtils.saveBitmap(bitmap, recycle, name = name).run {
            File(this)
        }
    }

    /**
     * Returns null when the file cannot be decoded; otherwise the decoded bitmap is saved as a new
     * file, recycled, and the new path is returned.
     */
    override suspend fun loadImage(path: String): String? =
        BitmapFactory.decodeFile(path)?.let { saveImageToFile(it, recycle = true).absolutePath }

    /**
     * Tiles as many copies of the photo as fit onto a 1200x1800 sheet with 36 px gaps, trying the
     * sheet both upright and turned. A tie goes to the turned layout. For a 295x413 photo, upright
     * fits 3x3 = 9 and turned fits 5 columns x 2 rows = 10, so the sheet becomes 1800x1200.
     */
    override suspend fun makePrintIdPhoto(path: String): String = FragmentUtils.withIoContext {
        val one = BitmapFactory.decodeFile(path)
        val paperWidth = 1200
        val paperHeight = 1800
        val gapMargin = 36

        val photoWidth = one.width
        val photoHeight = one.height

        var maxCol = (paperWidth - 2 * gapMargin) / (photoWidth + gapMargin)
        var maxRow = (paperHeight - 2 * gapMargin) / (photoHeight + gapMargin)

        val rotateMaxRow = (paperWidth - 2 * gapMargin) / (photoHeight + gapMargin)
        val rotateMaxCol = (paperHeight - 2 * gapMargin) / (photoWidth + gapMargin)

        val defaultCount = maxCol * maxRow
        val rotateCount = rotateMaxCol * rotateMaxRow

        val usePaperWidth: Int
        val usePaperHeight: Int
        if (defaultCount > rotateCount) {
            //不旋转
            usePaperWidth = paperWidth
            usePaperHeight = paperHeight
        } else {
            //旋转
            maxCol = rotateMaxCol
            maxRow = rotateMaxRow
            usePaperWidth = paperHeight
            usePaperHeight = paperWidth
        }

        val resultPaper = Bitmap.createBitmap(
            usePaperWidth, usePaperHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultPaper)
        canvas.drawColor(Color.parseColor("#ffffff"))

        // Centres the grid vertically; in the 295x413 example this is (1200 - 826 - 108) / 2 + 36
        // = 169.
        var currentY = (usePaperHeight - (photoHeight * maxRow) - ((maxRow + 1) * gapMargin)) / 2 + gapMargin

        for (i in 0 until maxRow) {
            // Centres each row horizontally; in the same example this is (1800 - 1475 - 216) / 2 +
            // 36 = 90 (integer division).
            var currentX = (usePaperWidth - (photoWidth * maxCol) - ((maxCol + 1) * gapMargin)) / 2 + gapMargin
            for (j in 0 until maxCol) {
                canvas.drawBitmap(one, currentX.toFloat(), currentY.toFloat(), null)
                currentX += one.width + gapMargin
            }
            currentY += one.height + gapMargin
        }
        // The saved path is force-unwrapped, so a null from saveBitmap surfaces as an exception
        // here.
        return@withIoContext FileUtils.saveBitmap(resultPaper)!!
    }


}
