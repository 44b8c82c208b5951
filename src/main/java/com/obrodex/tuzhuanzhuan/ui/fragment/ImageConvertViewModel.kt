/*
 * Holds the services, repository and progress LiveData for the image conversion screen, and starts
 * each batch by running a ConvertBlock in a coroutine whose exceptions go to
 * ImageConvertExceptionHandler. ConvertBlock reads ocrRepo and posts to progressLive.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.ImageConvertExceptionHandler
import com.obrodex.tuzhuanzhuan.model.bean.ConvertImageInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import kotlinx.coroutines.CoroutineExceptionHandler
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService

class ImageConvertViewModel(
    val ocrRepo: OcrService,
    var mLocalRepository: RecordRepository
) : BaseViewModel() {
    /**
     * Links the path a conversion task returns (result) to the compress-dir copy (convertPictures)
     * that ConvertBlock stores as a bean's convertImgPath.
     */
    class ConvertedPicture(var result: String = "", var convertPictures: String = "")

    /**
     * ConvertBlock posts to this, and observers read it through the read-only progress view.
     */
    val progressLive: MutableLiveData<Int> = MutableLiveData()
    val progress: LiveData<Int> = progressLive

    /**
     * Updated only through setProgress, and exposed read-only as progressChangesLive.
     */
    val progressChanges: MutableLiveData<Int> = MutableLiveData()
    val progressChangesLive: LiveData<Int> = progressChanges


    /**
     * Uses postValue, so it may be called from a background thread.
     */
    fun setProgress( value: Int) {
        progressChanges.postValue(value)
    }

    /** how many images are picked: set as the picker returns and as one is deleted */
    var imageCount = 0

    fun setPhotoCount(count: Int) {
        imageCount = count
    }

    /**
     * Converts the images to format in the background (ConvertBlock): progress reaches 100 when done, a
     * failure shows convert_fail.
     */
    fun convert(
        activity: BetterBaseActivity,
        list: List<ConvertImageInfo>,
        imageConvertType: Int,
        ocrResultBean: RCOcrResultBean,
        cropMoreViewModel: CropMoreViewModel,
        format: String
    ) {
        // format is passed as both imgType and imageType, and the launched coroutine's own scope
        // becomes the scope for the per-item tasks.
        launch(ImageConvertExceptionHandler(CoroutineExceptionHandler, this)) {
            ConvertBlock(this@ImageConvertViewModel, list, imageConvertType, ocrResultBean, cropMoreViewModel, format, format, activity)(this)
        }
    }
}
