package com.obrodex.tuzhuanzhuan

/** Once the bottom row is measured: the language name may take what the row leaves beside the action button. */
class LangPostRunnable(private val binding: CropMoreBinding) : Runnable {
    override fun run() {
        binding.langName.maxWidth = binding.contentLayout.width / 2
    }
}
