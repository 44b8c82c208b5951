package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

/** Fills the enlarged-photo result's comparison view with the original and the enlarged picture. */
class ComparisonRunnable(private val binding: CompareResultBinding, private val ocrResult: RCOcrResultBean) : Runnable {
    override fun run() {
        binding.comparisonImage.setData(ocrResult.displayImage, ocrResult.downloadFile ?: "", false)
    }
}
