/*
 * A plain price-package record; @Keep stops code shrinking from removing or renaming it, so its
 * field names stay as written.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import androidx.annotation.Keep

@Keep
data class Pkg(
    val discountdesc: String,
    val monthspend: Float,
    val packagetitle: String,
    val paypack: String,
    val price: Float,
    val pricedes: String,
    val priceoriginal: Float,
    val priceoriginaldesc: String
)
