package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCFileBean

/** The rows of the file manager (/app/fileManager): one entry of the folder shown, a folder's name ending in "/". */
class RCFileAdapter : BaseBindingAdapter<RCFileBean, ItemFileManagerBinding>(R.layout.item_file_manager) {
    override fun onBind(binding: ItemFileManagerBinding, data: RCFileBean, position: Int, adapterPosition: Int) {
        binding.tvName.text = if (data.isDirectory) data.name + "/" else data.name
    }
}
