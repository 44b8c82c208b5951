/*
 * Split-test assignment returned by the API, extending RCApiData.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class ShuntResponse(
    var abname: String, //分流实验版本
    var abpercent: Float, //分流比例
    var abcount: Int //对应分流比例的值
) :
    RCApiData()
