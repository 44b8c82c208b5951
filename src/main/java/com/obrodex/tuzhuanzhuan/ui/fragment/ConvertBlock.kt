/*
 * Runs one batch image job for ImageConvertViewModel. Each input item with a path gets its own
 * async task on the given scope that converts, compresses or scales the picture, or for type 9
 * fetches a result through the model's ocrRepo and saves it to the gallery; each task yields a
 * pair of output path and success flag. The tasks are awaited in input order and successes are
 * mapped back to their item indices. Every input then gets a copy of the given result bean with
 * its converted path, and these are saved in one batch through the CropMoreViewModel before
 * progress is posted and the outputs are media-scanned. If nothing succeeded, an OcrException with
 * a type-specific code is thrown inside model.call.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.media.MediaScannerConnection
import android.text.TextUtils
import android.util.Log
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.withIoContext
import com.obrodex.tuzhuanzhuan.ConvertFormat
import com.obrodex.tuzhuanzhuan.FileSizeChecker
import com.obrodex.tuzhuanzhuan.FormatMapper
import com.obrodex.tuzhuanzhuan.ImageSaver2
import com.obrodex.tuzhuanzhuan.model.bean.ConvertImageInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertViewModel.ConvertedPicture
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import magick.ImageInfo
import magick.MagickImage
import java.util.Collections
import java.util.UUID

// 图片转换代码块
internal class ConvertBlock(
    private val model: ImageConvertViewModel,
    private val list: List<ConvertImageInfo>,
    private val imageConvertType: Int,
    private val ocrResultBean: RCOcrResultBean,
    private val mCropMoreViewModel: CropMoreViewModel,
    private val imgType: String,
    private val imageType: String,
    private val mActivity: BetterBaseActivity
) {
    /**
     * Invoked as ConvertBlock(...)(scope). Tasks start on the caller's scope so they can run at
     * the same time while this function awaits them, and the whole body runs inside
     * model.call(true).
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.call(true) {
            // Holds one Deferred per item whose path is non-null, in input order, and each
            // completes with the pair (output path, success).
            val asyncList: MutableList<Deferred<Pair<String, Boolean>>> = ArrayList()
            // Gets path.toString() for every item, including ones with a null path (Kotlin renders
            // those as "null"), so its indices line up with list's indices.
            val scanList: MutableList<String> = ArrayList()
            val resultList: MutableList<String> = ArrayList()
            // Synchronized because tasks running on the I/O context may add to it at the same
            // time.
            val resultTuple: MutableList<ConvertedPicture> = Collections.synchronizedList(ArrayList())
            // asyncIndex[k] is the scanList index of the item behind asyncList[k]. Null-path items
            // get no task, so the two can differ: paths [a, null, c] give asyncIndex [0, 2].
            val asyncIndex: MutableList<Int> = ArrayList()
            // For each input item this holds the output path of its successful task, or null if
            // the task failed or the item had no path.
            val itemResults = arrayOfNulls<String>(list.size)

            for (i in list) {
                scanList.add(i.path.toString())
                i.path?.let { path ->
                    asyncIndex.add(scanList.size - 1)
                    asyncList.add(scope.async {
                        // Type 9 bypasses the I/O-context block and uses the ocrRepo branch below.
                        // Every other type runs inside withIoContext, where any Exception becomes
                        // ("", false).
                        if (imageConvertType != 9) {
                            withIoContext {
                                try {
                                    when (imageConvertType) {
                                        1 -> {
                                            val dstPath =
                                                FileUtils.createImageFilePath(imageType)
                                            val compressDstPath =
                                                FileUtils.getCompressDir().path + "/" + UUID.randomUUID()
                                                    .toString() + "." + imageType

                                            // A single uuid is shared by dstPath2 and
                                            // compressDstPath2, so the recognize-dir output and
                                            // the compress-dir copy have the same file name and
                                            // differ only in directory.
                                            val uuid = UUID.randomUUID().toString()
                                            //compress picture
                                            val dstPath2 =
                                                FileUtils.getRecognizeDir() + "/" + uuid + "." + imageType

                                            val compressDstPath2 =
                                                FileUtils.getCompressDir().path + "/" + uuid + "." + imageType

                                            val compressResult: Boolean
                                            // PICON and RGF are written through ImageSaver2; every
                                            // other type goes through the compressor's
                                            // compressWithFormat.
                                            if (imageType == "PICON" || imageType == "RGF") {
                                                val imageSaver = ImageSaver2(mActivity)
                                                imageSaver.setSource(
                                                    path.toString(),
                                                    -200000
                                                )
                                                imageSaver.setQuality(i.quality)

                                                val gif = imageType
                                                if (TextUtils.isEmpty(gif)) {
                                                    Log.e(
                                                        "ERROR_FORMAT::",
                                                        "Picture format cannot be empty"
                                                    )
                                                } else {
                                                    // Sets the lowercased extension and the FormatMapper
                                                    // format name on ConvertFormat before saveImage and
                                                    // save are called. An empty type only logs an error,
                                                    // and saving still goes ahead.
                                                    ConvertFormat.setExtension(gif.lowercase())
                                                    ConvertFormat.setFormat(
                                                        FormatMapper.toFormat(
                                                            gif
                                                        ).name
                                                    )
                                                }
                                                imageSaver.saveImage(
                                                    mActivity,
                                                    false,
                                                    FileUtils.getCompressDir().toString(),
                                                    uuid + "." + imageType
                                                )
                                                Thread.sleep(3000)
                                                // a picture that can't be decoded or written fails
                                                compressResult = imageSaver.save()
                                                // The gallery save is launched separately in the
                                                // model's scope, so this task does not wait for it,
                                                // and it runs whatever compressResult is.
                                                model.launch {
                                                    model.call {
                                                        ImageUtil.save2Gallery(compressDstPath2)
                                                    }
                                                }
                                            } else {
                                                // Receives the source, the recognize-dir
                                                // destination, the item's scale and quality, and the
                                                // compress-dir path; the Boolean it returns is the
                                                // item's success.
                                                compressResult = FileSizeChecker.Compressor.instance.compressWithFormat(
                                                    path.toString(),
                                                    dstPath2,
                                                    i.scale,
                                                    i.quality,
                                                    compressDstPath2
                                                )
                                            }
                                            // A ConvertedPicture is recorded only on success. Its
                                            // result is later compared with itemResults to find
                                            // which convertPictures path belongs to which item.
                                            if (compressResult) {
                                                resultTuple.add(
                                                    ConvertedPicture().apply {
                                                        result = dstPath2
                                                        convertPictures=compressDstPath2
                                                    }
                                                )
                                            }
                                            // The pair's first element is dstPath2, the same
                                            // string stored as result above, which is what lets
                                            // the later lookup match.
                                            Pair(dstPath2, compressResult)
                                        }

                                        //图片压缩
                                        3 -> {
                                            // The output keeps the source file's own extension, so
                                            // compressing does not change the format.
                                            val dstImgName =
                                                FileUtils.createImageFilePath(FileUtils.getFileExtension(path.toString()))

                                            val compressDstPath =
                                                FileUtils.getCompressDir().path + "/" + UUID.randomUUID()
                                                    .toString() + "." + FileUtils.getFileExtension(
                                                    path.toString()
                                                )

                                            // Only i.quality comes from the item; the other
                                            // numeric arguments are the same for every item.
                                            val compressResult =
                                                FileSizeChecker.Compressor.instance.compressByQuality(
                                                    path.toString(), 0L, i.quality, 1.0,
                                                    0.0.toInt(), 0.0.toInt(), dstImgName,
                                                    compressDstPath
                                                )
                                            if (compressResult) {
                                                resultTuple.add(
                                                    ConvertedPicture().apply {
                                                        result=dstImgName
                                                        convertPictures=compressDstPath
                                                    }
                                                )
                                            }
                                            Pair(dstImgName, compressResult)
                                        }

                                        //图片缩放
                                        5 -> {
                                            val dstImgName =
                                                FileUtils.createImageFilePath(FileUtils.getFileExtension(path.toString()))

                                            val compressDstPath =
                                                FileUtils.getCompressDir().path + "/" + UUID.randomUUID()
                                                    .toString() + "." + FileUtils.getFileExtension(
                                                    path.toString()
                                                )

                                            // Scales by the item's i.scale and writes both the
                                            // destination and the compress-dir copy, returning
                                            // success as a Boolean.
                                            val compressResult =
                                                FileSizeChecker.Compressor.instance.compressByScale(
                                                    path.toString(), dstImgName,
                                                    i.scale, compressDstPath
                                                )
                                            if (compressResult) {
                                                resultTuple.add(
                                                    ConvertedPicture().apply {
                                                        result=dstImgName
                                                        convertPictures=compressDstPath
                                                    }
                                                )
                                            }
                                            Pair(dstImgName, compressResult)
                                        }

                                        // 格式转换
                                        6, 7, 8, 9 -> {
                                            // Both outputs use imageType as their extension,
                                            // unlike types 3 and 5, which reuse the source
                                            // extension.
                                            val dstImgName =
                                                FileUtils.createImageFilePath(imageType)

                                            val compressDstPath =
                                                FileUtils.getCompressDir().path + "/" + UUID.randomUUID()
                                                    .toString() + "." + imageType

                                            // A single MagickImage is written twice: first under
                                            // the compress-dir name, then renamed to dstImgName.
                                            // Only the second write's result decides success.
                                            val info = ImageInfo(path)
                                            val image = MagickImage(info)
                                            if (compressDstPath != "") {
                                                image.setFileName(compressDstPath)
                                                image.writeImage(info)
                                            }
                                            image.setFileName(dstImgName)
                                            val convertResult = image.writeImage(info)
                                            if (convertResult) {
                                                resultTuple.add(
                                                    ConvertedPicture().apply {
                                                        result=dstImgName
                                                        convertPictures=compressDstPath
                                                    }
                                                )
                                            }
                                            Pair(dstImgName, convertResult)
                                        }

                                        else -> {
                                            // Unknown types give ("", false) and count as
                                            // failures.
                                            Pair("" as String, false)
                                        }
                                    }
                                } catch (t: Exception) {
                                    // A failed conversion turns into a normal ("", false) result,
                                    // so this item's await returns instead of throwing.
                                    t.printStackTrace()
                                    Pair("" as String, false)
                                }
                            }
                        } else {
                            // This branch has no try/catch, so an exception from fetchResultUrl or
                            // save2Gallery is rethrown at this task's await.
                            val result: String
                            result = model.ocrRepo.fetchResultUrl(path.toString(), imgType)

                            //Save to the album
                            ImageUtil.save2Gallery(result)
                            // Success here returns "" as the path, so resultList and itemResults
                            // hold "". resultTuple stays empty for this type, so every bean later
                            // gets an empty convertImgPath.
                            Pair("" as String, true)
                        }
                    })
                }
            }
            // Awaiting in list order keeps resultList in input order, but failed items are
            // skipped; itemResults keeps each success at its item's scanList index.
            for ((k, async) in asyncList.withIndex()) {
                // Awaiting happens in list order, so a task that threw only surfaces once the loop
                // reaches it.
                val pair = async.await()
                val result = pair.first
                val success = pair.second
                if (success) {
                    resultList.add(result)
                    itemResults[asyncIndex[k]] = result
                }
            }
            // At least one success is needed for the save, progress and scan; with none, the else
            // branch throws.
            if (resultList.size > 0) {
                // Any type outside these seven maps to null, which skips the database save but
                // still posts progress and scans the files.
                val setType = when (imageConvertType) {
                    //通用图片转换
                    1 -> RCOcrType.UniversalImageConversion
                    //图片批量压缩
                    3 -> RCOcrType.MultipleImageCompression
                    //图片批量缩放
                    5 -> RCOcrType.MultipleSizeModification
                    //png转jpg
                    6 -> RCOcrType.PNGTurningJPG
                    //jpg转png
                    7 -> RCOcrType.JPGTurningPNG
                    //heic转其它
                    8 -> RCOcrType.HeicTurningOther
                    //Raw转其它
                    9 -> RCOcrType.RAWTurningOther

                    else -> null

                }
                setType?.run {
                    val ocrResults: MutableList<RCOcrResultBean> = ArrayList()
                    // Reset for each item, so an item with no matching ConvertedPicture
                    // gets an empty packPath.
                    var packPath=""
                    //Save to the database
                    for (i in scanList.indices) {
                        // A copy is made per input, so each record gets its own type, source file,
                        // sort index, converted path and id from the same template.
                        val bean = ocrResultBean.copy();
                        bean.ocrType=this;
                        bean.originalFile = scanList[i];
                        bean.sortIndex = i;
                        packPath=""
                        // All recorded pictures are scanned and the last match wins. Failed items
                        // have a null itemResults entry, which never equals a String result, so
                        // they keep "". For inputs [a, b] with b failing, bean 0 gets a's
                        // compress-dir path and bean 1 gets "".
                        resultTuple.forEach {
                            if (it.result==itemResults[i]){
                                packPath=it.convertPictures;
                            }
                        }
                        bean.convertImgPath=packPath;
                        bean.convertimgType=imgType;
                        bean.id = UUID.randomUUID().toString()
                        ocrResults.add(bean)
                    }
                    // All records for the batch are saved in one call, with the flag passed as
                    // true.
                    mCropMoreViewModel.batchSaveImagepictureTool(ocrResults, true)
                }
                // resultList is non-empty here, so list is too, and the posted value is always
                // 100.
                model.progressLive.postValue((100.0f * list.size / list.size).toInt())
                //Scan the album directory
                MediaScannerConnection.scanFile(
                    AppUtils.context,
                    resultList.toTypedArray(),
                    null,
                    null
                )
            } else {
                // Compression (3) and scaling (5) each have their own error code, and every other
                // type shares one.
                when (imageConvertType) {
                    3 -> throw OcrException(errorCode = 20016)
                    5 -> throw OcrException(errorCode = 20017)
                    else -> throw OcrException(errorCode = 20012)
                }

            }
        }

    }
}
