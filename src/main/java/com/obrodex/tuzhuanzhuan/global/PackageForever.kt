/*
 * Singleton VIP plan for lifetime use, charging 198 against an original 298.
 */
package com.obrodex.tuzhuanzhuan.global

object PackageForever : VipPackage(
    id = 806,
    amount = 198f,
    originAmount = 298f,
    priceOfMonth = 0.01f,
    title = "终身使用",
    desc = "0.01元/天",
    deprecatedDesc = "298",
    discountInfo = "新用户限时优惠"
)
