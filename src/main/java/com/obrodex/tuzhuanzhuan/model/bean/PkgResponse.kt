/*
 * Wraps one Pkg; the field is backtick-quoted because package is a Kotlin keyword.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class PkgResponse(val `package`: Pkg): RCApiData()
