/*
 * Year plan sharing id 832 with PackageYearB, charging 148 instead of 158.
 */
package com.obrodex.tuzhuanzhuan.global

object PackageRetainYearB : VipPackage(
    id = 832,
    amount = 148f,
    originAmount = 258f,
    priceOfMonth = 6.58f,
    title = "买1年送1年",
    desc = "6.58元/月",
    deprecatedDesc = "￥258",
    discountInfo = "新用户限时优惠"
)
