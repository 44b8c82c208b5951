/*
 * Lifetime plan at 188 with empty desc, deprecatedDesc and discountInfo strings.
 */
package com.obrodex.tuzhuanzhuan.global

object PackageRetainForever : VipPackage(
    id = 806,
    amount = 188f,
    originAmount = 298f,
    priceOfMonth = 0.01f,
    title = "终身",
    desc = "",
    deprecatedDesc = "",
    discountInfo = ""
)
