package com.obrodex.tuzhuanzhuan.ui.fragment.pdf

import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.OcrListener
import com.obrodex.tuzhuanzhuan.PdfPageImageExporter
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.withIoContext
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class SplitViewModel(private val mLocalRepository: RecordRepository) : BaseViewModel() {

    private val mutablePages = MutableLiveData<List<String>>()
    val pages: LiveData<List<String>> = mutablePages

    fun deleteTempFile() {
        viewModelScope.launch {
            withIoContext {
                // Does nothing when no pages have been loaded; only the files listed in pages are
                // deleted.
                pages.value?.let { paths ->
                    paths.forEach { path ->
                        FileUtils.deleteFile(path)
                    }
                }
            }
        }
    }

    fun getPdfPages(path: String, pwd: String) {
        viewModelScope.launch {
            call(true) {
                withIoContext {
                    // Page images are written under the "split_image" cache subdirectory.
                    val dstPath: String = FileUtils.getCacheSubDir("split_image").absolutePath
                    val photoList = ArrayList<String>()

                    withIoContext {
                        val listener = object : OcrListener {
                            override fun onProgress(progress: Int) {
                            }

                            // Collects the page image paths; photoList is only read after
                            // renderAllPage2 returns.
                            override fun onComplete(list: ArrayList<String>) {
                                photoList.addAll(list)
                            }

                            // Throwing here ends the call with OcrException(20012); the catch
                            // blocks below route every render failure through this.
                            override fun onError(errmsg: String?) {
                                throw OcrException(20012)
                            }
                        }

                        val file = File(path)
                        val pageIndex = Ref.IntRef()
                        val images = ArrayList<String>()
                        val pdfiumWraper = PdfiumWraper(AppUtils.context)
                        try {
                            pdfiumWraper.setDpi(180)
                            pdfiumWraper.renderAllPage2(
                                ParcelFileDescriptor.open(
                                    file,
                                    ParcelFileDescriptor.MODE_READ_ONLY
                                ), pwd,
                                PdfPageImageExporter(listener, pageIndex, dstPath, images, pdfiumWraper)
                            )
                        } catch (e: PdfPasswordException) {
                            listener.onError("密码错误")
                        } catch (e: Exception) {
                            listener.onError("密码错误")
                            e.printStackTrace()
                        }
                    }
                    // An empty result fails with the same OcrException code as a render error, so
                    // pages are only ever posted with at least one image path.
                    if (photoList.isEmpty()) {
                        throw OcrException(20012)
                    }
                    // postValue, because this runs on the IO context rather than the main thread.
                    mutablePages.postValue(photoList)
                }
            }
        }
    }
}
