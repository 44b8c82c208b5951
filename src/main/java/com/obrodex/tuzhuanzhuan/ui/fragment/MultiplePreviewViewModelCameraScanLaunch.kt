/*
 * Runs the camera scan block through the base view model's call wrapper.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

suspend fun MultiplePreviewViewModel.cameraScanLaunch(bean: RCOcrResultBean) {
    call { cameraScanBlock(bean) }
}
