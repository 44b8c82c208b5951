/*
 * A process-wide singleton holding one nullable ModelManager.ModelBean.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import com.obrodex.tuzhuanzhuan.imagecount.ModelManager

object ImageCountConfig {
    var modelBean: ModelManager.ModelBean? = null

}
