/*
 * ViewModel holding a bitmap and an array of points as observable LiveData, next to the
 * RecordRepository it is built with.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.graphics.Bitmap
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.RecordRepository

class ImgCropViewModel(val mLocalRepository:RecordRepository):BaseViewModel() {

    val bitmapLiveData = MutableLiveData<Bitmap>()
    val pointsLiveData = MutableLiveData<Array<Point>>()

}
