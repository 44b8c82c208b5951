/*
 * Suspending contract for loading, saving and removing RCSign records.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCSign

interface RCSignDataSource {

    suspend fun loadSigns(): List<RCSign>

    suspend fun saveSign(sign: RCSign)

    suspend fun removeSign(sign: RCSign)

}
