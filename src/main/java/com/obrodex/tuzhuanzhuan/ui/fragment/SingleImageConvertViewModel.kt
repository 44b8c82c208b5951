/*
 * Runs single-image conversions in a view model. convert picks a route by imageConvertType: type 9
 * goes through the OCR repository and a gallery save, and every other type is compressed or
 * resized locally on the IO context. On success it fills the caller's RCOcrResultBean, passes it
 * to the CropMoreViewModel, asks the media scanner to index destPath and posts 100 as progress.
 * Failures surface as OcrException with a code chosen by type. getImageSize reads image dimensions
 * off the main thread and reports them through a callback.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.FileSizeChecker
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.context
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import com.obrodex.tuzhuanzhuan.withIoContext
import magick.ImageInfo
import magick.MagickException
import magick.MagickImage
import java.util.UUID

class SingleImageConvertViewModel(val ocrRepo: OcrService) : BaseViewModel() {
	/**
	 * In this class it is written only once, with 100 after a successful convert; observers read
	 * it through progressLiveData.
	 */
	val mutableProgress = MutableLiveData<Int>()
	val progressLiveData: LiveData<Int> = mutableProgress
	var pendingCount: Int = 0
	var lastErrorCode: Int = 0

	fun convert(
		path: String,
		targetSize: Long = 1L,
		targetWidth: Int = 1,
		targetHeight: Int = 1,
		imageType: String = "",
		imageConvertType: Int,
		ocrResultBean: RCOcrResultBean,
		mCropMoreViewModel: CropMoreViewModel
	) {
		launch(exceptionHandler) {
			call(true) {
				var destPath = ""
				var isSuccess = false
				var newPath = ""
				when (imageConvertType) {
					// Type 9 is converted by the OCR repository and saved to the gallery
					9 -> {
						val convertedPath = ocrRepo.fetchResultUrl(path, imageType)
						val savedList = ImageUtil.save2Gallery(*arrayOf(convertedPath))
						newPath = convertedPath
						isSuccess = savedList.isNotEmpty()
					}

					else -> {
						withIoContext {
							try {
								destPath = FileUtils.instance.createImageFilePath(
									FileUtils.instance.getFileExtension(path)
								)
								// The output name is a random UUID in the compress directory with
								// the source extension, so a.jpg becomes a UUID-named .jpg there;
								// destPath is a separate file made by createImageFilePath.
								newPath = FileUtils.instance.getCompressDir().path+"/"+UUID.randomUUID().toString()+"."+FileUtils.instance.getFileExtension(path)
								isSuccess = when (imageConvertType) {
									2 -> {
										// The result of compressByQuality is not used here, so
										// type 2 counts as a success unless it throws.
										FileSizeChecker.Compressor.instance.compressByQuality(path, targetSize, 80, 1.0, 0, 0, destPath, newPath)
										true
									}
									else -> {
										// For type 4 and any other local type, success is whatever
										// compressAndResize returns.
										FileSizeChecker.Compressor.instance.compressAndResize(path, destPath, targetWidth, targetHeight, newPath)
									}
								}
							} catch (e: MagickException) {
								e.printStackTrace()
								// A MagickException is turned into an OcrException by type: 20016
								// for type 2 and 20012 for the default branch.
								when (imageConvertType) {
									2-> throw OcrException(20016)
									4-> 20017
									else ->  throw OcrException(20012)
								}
							}
						}
					}
				}
				if (isSuccess) {
					val partsupth = newPath.split("/")
					// filename[1] is the text after the first dot of the chosen segment; for a
					// name like abc.png it is png.
					val filename = ConcatUtils.getFromEnd(partsupth, 1).split(".")
					when(imageConvertType){
						2 -> {

							   // Each branch changes the caller's bean in place, gives it a new
							   // random id and saves it as a one-element list; the branches differ
							   // only in ocrType and in where convertimgType comes from.
							   var list= arrayListOf<RCOcrResultBean>()
							      ocrResultBean.ocrType=RCOcrType.SingleImageCompression
								ocrResultBean.originalFile=path
								ocrResultBean.sortIndex=0
								ocrResultBean.convertImgPath=newPath
								ocrResultBean.convertimgType=filename[1]
								 ocrResultBean.id=UUID.randomUUID().toString()
								list.add(ocrResultBean)
								mCropMoreViewModel.batchSaveImagepictureTool(list,true)
						}

						4 -> {
							var list= arrayListOf<RCOcrResultBean>()
							ocrResultBean.ocrType=RCOcrType.SheetSizeModification
							ocrResultBean.originalFile=path
							ocrResultBean.sortIndex=0
							ocrResultBean.convertImgPath=newPath
							ocrResultBean.convertimgType=filename[1]
							ocrResultBean.id=UUID.randomUUID().toString()
							list.add(ocrResultBean)
							mCropMoreViewModel.batchSaveImagepictureTool(list,true)
						}

						9 -> {
							var list= arrayListOf<RCOcrResultBean>()
							ocrResultBean.ocrType=RCOcrType.RAWTurningOther
							ocrResultBean.originalFile=path
							ocrResultBean.sortIndex=0
							ocrResultBean.convertImgPath=newPath
							// For type 9 the output type is the requested imageType, not one
							// parsed from the file name.
							ocrResultBean.convertimgType=imageType
							ocrResultBean.id=UUID.randomUUID().toString()
							list.add(ocrResultBean)
							mCropMoreViewModel.batchSaveImagepictureTool(list,true)
						}
					}


					MediaScannerConnection.scanFile(context, arrayOf(destPath), null, null)
				} else
					when (imageConvertType) {
						2-> throw OcrException(20016)
						4-> throw OcrException(20017)
						else ->  throw OcrException(20012)
					}
				// Only reached on success, since every failure branch above throws.
				mutableProgress.postValue(100)
			}
		}


	}

	fun getImageSize(path: String, block: (width: Int, height: Int) -> Unit) {
		launch(exceptionHandler) {
			call {
				val imageSize = withIoContext {

					try {
						// Any MagickException yields null, so the callback below is skipped rather
						// than given bad sizes.
						MagickImage(ImageInfo(path)).dimension
					} catch (e: MagickException) {
						e.printStackTrace()
						null
					}
				}
				imageSize?.let {
					block(it.width, it.height)
				}

			}
		}
	}
}
