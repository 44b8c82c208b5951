package com.obrodex.tuzhuanzhuan.imagecount

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.google.gson.Gson
import com.obrodex.tuzhuanzhuan.ApiHost
import com.obrodex.tuzhuanzhuan.FragmentUtils
import kotlinx.parcelize.Parcelize
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * The counting models: each one's settings and where its downloaded model file is kept. The list and each model's file
 * come from the model server (`api/v4/imagecount/models`, `api/v4/imagecount/model/{name}.ptl` on the app's API host).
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

    /** Asks the model server for the model list (off the main thread), telling the listener as it starts and ends. */
    fun requestModelList(context: Context) {
        notifyListener { it.onModelListLoading() }
        Thread {
            val models = runCatching {
                http.newCall(Request.Builder().url(ApiHost.of(SERVER + "models")).build()).execute().use {
                    Gson().fromJson(it.body!!.string(), Array<ModelBean>::class.java)
                }
            }.getOrNull()
            if (models == null) notifyListener { it.onModelListFailed(ERROR_NO_SOURCE) }
            else {
                Handler(Looper.getMainLooper()).post {
                    modelList.clear()
                    modelList.addAll(models)
                    notifyListener { it.onModelListLoaded() }
                }
            }
        }.start()
    }

    /** The listener hears on the main thread, where the screens touch their views, also of a request run on another. */
    private fun notifyListener(call: (OnModeManageListener) -> Unit) {
        val current = listener ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) call(current) else Handler(Looper.getMainLooper()).post { call(current) }
    }

    /** A model whose file is there is ready at once; one that is not is fetched from the model server first. */
    fun requestDownloadModel(context: Context, index: Int) {
        notifyListener { it.onDownloadStart(index) }
        val model = modelList.getOrNull(index) ?: return notifyListener { it.onDownloadFailed(index, ERROR_NO_SOURCE) }
        Thread {
            val fetched = !model.needsDownload() || runCatching {
                http.newCall(Request.Builder().url(ApiHost.of(SERVER + "model/" + model.name + ".ptl")).build()).execute().use {
                    if (!it.isSuccessful) return@use false
                    File(getModelFileStorePath(model)).apply { parentFile!!.mkdirs() }.writeBytes(it.body!!.bytes())
                    true
                }
            }.getOrDefault(false)
            notifyListener { if (fetched) it.onModelClick(index) else it.onDownloadFailed(index, ERROR_NO_SOURCE) }
        }.start()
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
        private const val SERVER = "https://app-api.example/api/v4/imagecount/"
        private val http = OkHttpClient()

        /** The model's file in the app's private models folder. */
        @JvmStatic
        fun getModelFileStorePath(modelBean: ModelBean): String =
            File(File(FragmentUtils.context.filesDir, "models"), modelBean.name + ".ptl").absolutePath
    }
}
