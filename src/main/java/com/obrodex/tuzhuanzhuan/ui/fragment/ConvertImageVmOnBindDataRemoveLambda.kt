/*
 * When run, removes one image from a ConvertImageAdapter, keeps the grid at nine slots if it was
 * full, and pushes the new photo count to the adapter's view model.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.util.Log
import com.obrodex.tuzhuanzhuan.ConvertImageAdapter
import com.obrodex.tuzhuanzhuan.model.bean.ConvertImageInfo

class ConvertImageVmOnBindDataRemoveLambda(val adapter: ConvertImageAdapter, val data: ConvertImageInfo) : () -> Unit {


    override fun invoke() {

        adapter.images.remove(data)
        //列表已满9项时，删除后补一个空的占位项
        if (adapter.items.size==9 && adapter.items.get(8).path!=null){
            adapter.items.remove(data)
            adapter.items.add(ConvertImageInfo())
            adapter.notifyItemRangeChanged(0, adapter.items.size)
        }else{
            adapter.removeItem(data)
        }
        // The count comes from images, not items, so blank placeholders are not counted.
        adapter.mVM.setPhotoCount(adapter.images.size)

        Log.e("realData","onBindData: ${adapter.images.size}")
    }
}
