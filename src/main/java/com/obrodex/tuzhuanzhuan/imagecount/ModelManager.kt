package com.obrodex.tuzhuanzhuan.imagecount

import android.os.Parcelable
import com.obrodex.tuzhuanzhuan.FragmentUtils
import kotlinx.parcelize.Parcelize
import java.io.File

/** The counting models: each one's settings and where its downloaded model file is kept. */
enum class ModelManager {
    INSTANCE;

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
        /** The model's file in the app's private models folder. */
        @JvmStatic
        fun getModelFileStorePath(modelBean: ModelBean): String =
            File(File(FragmentUtils.context.filesDir, "models"), modelBean.name + ".ptl").absolutePath
    }
}
