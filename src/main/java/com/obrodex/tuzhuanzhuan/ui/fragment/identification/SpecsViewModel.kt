/*
 * Loads spec records from the local store, or fetches them remotely and saves them locally when
 * the store is empty. The records are then grouped by tab number and published as a map through
 * LiveData.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.IdPhotoRepository
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import javax.inject.Inject

class SpecsViewModel @Inject constructor(
    val idPhotoRepo: IdPhotoRepository,
    val localRepository: RecordRepository
) : BaseViewModel() {

    private val specsMutable: MutableLiveData<Map<Int, MutableList<SpecInfo>>> = MutableLiveData()

    val specsLiveData: LiveData<Map<Int, MutableList<SpecInfo>>> = specsMutable

    // Loads specs from the local store, falling back to the remote repository and caching the result
    fun getSpecs() {
        launch {
            call(true) {
                val specs = mutableListOf<SpecInfo>()
                val localSpecs = localRepository.getSpecs()
                if (localSpecs.isNotEmpty()) {
                    specs.addAll(localSpecs)
                } else {
                    val resp = idPhotoRepo.getSpec(null)
                    // Saving before publishing means the next call reads from the local store
                    // instead of the network.
                    localRepository.saveSpecs(*resp.data.toTypedArray())
                    specs.addAll(resp.data)
                }
                // An empty result posts nothing, so observers keep their previous map or never
                // fire.
                if (specs.isNotEmpty()) {
                    val data = mutableMapOf<Int, MutableList<SpecInfo>>()
                    specs.forEach { info ->
                        data.getOrPut(info.tab) {
                            ArrayList<SpecInfo>()
                        }.add(info)
                    }
                    // postValue is used because it may be called from any thread, unlike setValue.
                    specsMutable.postValue(data)
                }
            }
        }
    }
}
