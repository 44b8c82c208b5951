/*
 * Declares suspending load, save and order-based lookup operations for SpecInfo records.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo

interface SpecRepository {
    suspend fun loadAllSpecs(): List<SpecInfo>

    suspend fun saveSpecs(specs: Array<SpecInfo>)
    suspend fun findSpecs(order: String): List<SpecInfo>
}
