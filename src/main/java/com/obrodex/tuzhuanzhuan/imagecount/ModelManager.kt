package com.obrodex.tuzhuanzhuan.imagecount

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.obrodex.tuzhuanzhuan.FragmentUtils
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * The counting models: each one's settings and where its downloaded model file is kept. No model server can be had
 * here, so the list is the models whose files are in the app's models folder, and a missing one cannot be fetched.
 */
enum class ModelManager {
    INSTANCE;

    /** the models on hand, as requestModelList() last found them */
    val modelList = ArrayList<ModelBean>()

    private var listener: OnModeManageListener? = null

    fun setOnModeManageListener(listener: OnModeManageListener?) {
        this.listener = listener
    }

    fun getModelBeanByIdx(index: Int): ModelBean = modelList[index]

    /** Lists the model files (name.ptl, by name) of the models folder, telling the listener as it starts and ends. */
    fun requestModelList(context: Context) {
        notifyListener { it.onModelListLoading() }
        val files = File(context.filesDir, "models").listFiles { file -> file.name.endsWith(".ptl") }.orEmpty()
        modelList.clear()
        files.sortedBy { it.name }.mapTo(modelList) { ModelBean(it.nameWithoutExtension) }
        notifyListener { it.onModelListLoaded() }
    }

    /** The listener hears on the main thread, where the screens touch their views, also of a request run on another. */
    private fun notifyListener(call: (OnModeManageListener) -> Unit) {
        val current = listener ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) call(current) else Handler(Looper.getMainLooper()).post { call(current) }
    }

    /** A model whose file is there is ready at once; one that is not cannot be fetched (no download source). */
    @Suppress("UNUSED_PARAMETER")
    fun requestDownloadModel(context: Context, index: Int) {
        listener?.onDownloadStart(index)
        if (modelList.getOrNull(index)?.needsDownload() == false) listener?.onModelClick(index)
        else listener?.onDownloadFailed(index, ERROR_NO_SOURCE)
    }

    /** What the screens hear of the model list and of a model's download. */
    interface OnModeManageListener {
        fun onModelListLoading() {}
        fun onModelListLoaded() {}
        fun onModelListFailed(errCode: Int) {}
        fun onDownloadStart(index: Int) {}
        fun onDownloadFailed(index: Int, errCode: Int) {}
        fun onModelChanged(index: Int) {}
        fun onModelClick(index: Int) {}
        fun onModelOperationFailed(index: Int) {}
        fun onModeAdded(index: Int) {}
        fun onModeRemoved(index: Int) {}
        fun onModeUpdated(index: Int) {}
        fun onModeMoved(fromIndex: Int, toIndex: Int) {}
    }

    /**
     * One counting model: [type] is its group (0 site, 1 life, 2 general), [detectType] the confidence threshold
     * ScanCounter runs it with, [color] the colour its boxes are drawn in and [shape] 0 for ovals, else rectangles.
     */
    @Parcelize
    data class ModelBean(
        val name: String,
        val label: String = name,
        val type: Int = 0,
        val detectType: Float = 0.5f,
        val color: String = "#FF3B30",
        val shape: Int = 0,
        val thumbBig: String = "",
    ) : Parcelable {
        fun needsDownload(): Boolean = !File(getModelFileStorePath(this)).isFile
    }

    companion object {
        /** the download error: no source serves the model's file */
        const val ERROR_NO_SOURCE = -1

        /** The model's file in the app's private models folder. */
        @JvmStatic
        fun getModelFileStorePath(modelBean: ModelBean): String =
            File(File(FragmentUtils.context.filesDir, "models"), modelBean.name + ".ptl").absolutePath
    }
}
