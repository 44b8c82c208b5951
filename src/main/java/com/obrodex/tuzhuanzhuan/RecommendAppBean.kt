package com.obrodex.tuzhuanzhuan

import androidx.annotation.StringRes

/**
 * One recommended app of the home tools (UIDataProvider.homeToolsRecommendApp): the menu id, the
 * app's package, its icon and name, and a line that describes it.
 */
data class RecommendAppBean(
    val id: Int,
    val packageName: String,
    val icon: Int,
    @StringRes val nameRes: Int,
    val desc: String,
)
