/*
 * Singleton one-month VIP plan charging 59 against an original 79.
 */
package com.obrodex.tuzhuanzhuan.global

object PackageMonth : VipPackage(
    id = 833,
    amount = 59f,
    originAmount = 79f,
    priceOfMonth = 59f,
    title = "购买1个月",
    desc = "2元/天",
    deprecatedDesc = "79",
    discountInfo = "月会员促销"
)
