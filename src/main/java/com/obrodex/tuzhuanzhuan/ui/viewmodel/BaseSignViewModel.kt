/*
 * Manages signature images and OCR records through a RecordRepository, running each operation in
 * viewModelScope and wrapping the repository work in call. getSigns publishes the stored signs
 * through signs. insertSign renders a GraffitiView into a PNG file and stores its path and size.
 * saveRecord orders each result's signs before saving the record. The optional block runs once
 * call returns.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCSign
import com.obrodex.tuzhuanzhuan.ui.view.graffiti.GraffitiView
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.File

open class BaseSignViewModel(val mLocalRepository: RecordRepository) : BaseViewModel() {
    private val mutableSigns: MutableLiveData<List<RCSign>> = MutableLiveData()
    var signs: LiveData<List<RCSign>> = mutableSigns

    fun getSigns() {
        // This handler only prints the exception, so a failure while loading leaves signs at its
        // previous value.
        val handler = CoroutineExceptionHandler { _, exception ->
            println("Caught $exception")
        }
        viewModelScope.launch(handler) {
            // Only keep signs whose image file still exists on disk
            call { mLocalRepository.getSigns() }.onSuccess { _list ->
                _list.filter {
                    FileUtils.isNonEmptyFile(File(it.path))
                }.apply {
                    // Assigning value directly relies on viewModelScope resuming here on the main
                    // thread.
                    mutableSigns.value = this
                }
            }
        }
    }

    fun deleteSign(sign: RCSign) {
        viewModelScope.launch {
            call { mLocalRepository.deleteSign(sign) }
        }
    }

    fun insertSign(view: GraffitiView, block: (() -> Unit)?) {
        viewModelScope.launch {
            call {
                // The bitmap takes the view's current size, so the view must already be measured;
                // a zero width or height makes createBitmap throw.
                val bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // The view is laid out again at its existing bounds before it draws into the
                // canvas.
                view.layout(view.left, view.top, view.right, view.bottom)
                view.draw(canvas)
                val signWidth = bitmap.width
                val signHeight = bitmap.height
                // Inside run, this is the saved file path. A null path skips saving, and so does
                // an empty file.
                FileUtils.saveBitmap(bitmap, format = Bitmap.CompressFormat.PNG)?.run {
                    if (FileUtils.isNonEmptyFile(File(this))) {
                        mLocalRepository.saveSign(
                            RCSign(
                                path = this,
                                width = signWidth,
                                height = signHeight
                            )
                        )
                    }
                }
            }
            block?.invoke()
        }
    }

    fun saveRecord(
        ocrResultList: List<RCOcrResultBean>,
        record: RCOcrRecordBean,
        block: (() -> Unit)?
    ) {
        viewModelScope.launch {
            call {
                // Each result's signs list is replaced in place with a copy sorted ascending by
                // elf, before the results are persisted.
                ocrResultList.forEach { result ->
                    result.signs = ListUtils.sort(result.signs) { x, y -> compareValues(x.elf, y.elf) }
                }
                mLocalRepository.saveResults(
                    record,
                    true,
                    true,
                    *ocrResultList.toTypedArray()
                )
            }
            // The callback runs after call returns.
            block?.invoke()
        }
    }
}
