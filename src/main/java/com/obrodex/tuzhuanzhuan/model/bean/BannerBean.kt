/*
 * Groups an image resource id with a title and a subtitle string.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class BannerBean(
    val imageRes: Int,
    val title: String,
    val subtitle: String
)
