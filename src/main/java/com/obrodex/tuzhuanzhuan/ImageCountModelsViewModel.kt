package com.obrodex.tuzhuanzhuan

import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager

/** The counting models page's state: the one model manager and the models it has found. */
class ImageCountModelsViewModel : BaseViewModel() {
    val modelManager: ModelManager = ModelManager.INSTANCE

    fun getModels(): List<ModelManager.ModelBean> = modelManager.modelList
}
