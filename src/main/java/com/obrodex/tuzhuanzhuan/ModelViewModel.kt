package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.imagecount.ModelManager

/** One tab's counting models, a row each showing the model's label; a tap goes to setOnItemClickListener's listener. */
class ModelViewModel : BaseBindingAdapter<ModelManager.ModelBean, VmImageCountModelBinding>(R.layout.vm_image_count_model) {
    fun setModels(models: List<ModelManager.ModelBean>) = setItems(models)

    override fun onBind(binding: VmImageCountModelBinding, data: ModelManager.ModelBean, position: Int, adapterPosition: Int) {
        binding.tvName.text = data.label
    }
}
