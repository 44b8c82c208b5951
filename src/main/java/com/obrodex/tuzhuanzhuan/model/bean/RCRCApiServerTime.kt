/*
 * A UTC time value received as RCApiData from the API.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class RCRCApiServerTime(val utctime: Long) : RCApiData()
