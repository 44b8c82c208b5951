/*
 * Holds one image_url string as an RCApiData subtype, with data-class equality.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class PhotoEnlargedResponse(val image_url: String) : RCApiData()
