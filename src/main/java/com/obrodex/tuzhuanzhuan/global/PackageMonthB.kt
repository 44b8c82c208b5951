/*
 * Alternate one-month plan sharing id 833 with PackageMonth, listing an original 109.
 */
package com.obrodex.tuzhuanzhuan.global

object PackageMonthB : VipPackage(
    id = 833,
    amount = 59f,
    originAmount = 109f,
    priceOfMonth = 59f,
    title = "购买1个月",
    desc = "59元/月",
    deprecatedDesc = "109",
    discountInfo = "新用户限时优惠"
)
