/*
 * Holds one image string as an RCApiData subtype, with data-class equality.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class OldPhotoRepairResponse(val image: String) : RCApiData()
