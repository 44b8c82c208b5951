/*
 * Year plan with id 832 charging 158 against 258, priced 6.58 per month.
 */
package com.obrodex.tuzhuanzhuan.global

object PackageYearB : VipPackage(
    id = 832,
    amount = 158f,
    originAmount = 258f,
    priceOfMonth = 6.58f,
    title = "买1年送1年",
    desc = "6.58元/月",
    deprecatedDesc = "258",
    discountInfo = "新用户限时优惠"
)
