/*
 * Inserts one OCR result through localRepository2 with isNeedReObtain off.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

internal suspend fun BaseOcrViewModel.saveItemBlock(bean: RCOcrResultBean) =
    localRepository2.insertResult(bean, isNeedReObtain = false)
