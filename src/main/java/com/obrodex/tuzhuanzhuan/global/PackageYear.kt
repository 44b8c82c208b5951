/*
 * Year plan charging 99 against 149, with id 832 shared by two other plans.
 */
package com.obrodex.tuzhuanzhuan.global

object PackageYear : VipPackage(
    id = 832,
    amount = 99f,
    originAmount = 149f,
    priceOfMonth = 4.13f,
    title = "买1年送1年",
    desc = "4.13元/月",
    deprecatedDesc = "149",
    discountInfo = "周年庆特惠"
)
