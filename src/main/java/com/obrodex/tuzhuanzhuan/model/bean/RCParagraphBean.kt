/*
 * A Parcelable pair of a paragraph's display number and its text.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RCParagraphBean(
    var paragraphid: String,//段落展示编号
    var word: String) : Parcelable//段落文字
