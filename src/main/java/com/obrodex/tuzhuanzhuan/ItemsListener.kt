/*
 * Extends QueryRepository with one callback that receives a Body and a collection of
 * DescriptorHolder values.
 */
package com.obrodex.tuzhuanzhuan

interface ItemsListener : QueryRepository {

    fun onItemsChanged(src: Body, selected: Collection<DescriptorHolder>)
}
