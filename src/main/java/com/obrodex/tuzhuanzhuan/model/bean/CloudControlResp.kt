/*
 * Groups channel and version lists with a free-times count, an open flag and a cloud version
 * number.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class CloudControlResp(
    val channels: List<String>,
    val versions: List<String>,
    val free_times: Int,
    val is_open: Boolean,
    val cloud_version: Int
)
