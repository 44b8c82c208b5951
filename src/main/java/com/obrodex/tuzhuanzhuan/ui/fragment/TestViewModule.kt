/*
 * View model exposing its injected OcrService through the public repository property.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.OcrService

class TestViewModule(mOcrRepository: OcrService) : BaseViewModel() {
    val repository = mOcrRepository

}
