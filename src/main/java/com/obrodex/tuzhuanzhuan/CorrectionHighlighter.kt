/*
 * Turns a correction response into styled text by marking corrected spans with an
 * UnderlineBackgroundSpan. Entries from every debug list of every text item are pooled into one
 * map keyed by position, then walked in ascending order. Without strike, spans cover the original
 * slices in the origin text. With strike, they cover the replacements in the joined corrected
 * text, so positions shift by the length change of earlier entries.
 */
@file:JvmName("CorrectionHighlighter")

package com.obrodex.tuzhuanzhuan

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import java.util.TreeMap

/**
 * Keeps only four-element entries, keyed by their first element as a Double; a repeated key
 * overwrites the earlier entry, and a null list adds nothing.
 */
fun fillDebugMap(map: HashMap<Double, List<Any>>, list: List<List<Any>>?) {
    list?.let {
        it.forEach { item ->
            if (item.size == 4) {
                map[item[0] as Double] = item
            }
        }
    }
}

/**
 * Returns an empty string when textlist is null.
 */
fun toPlainText(correctionResponse: RCCorrectionResponse): String {
    val plainTextBuilder = StringBuilder()
    correctionResponse.textlist?.forEach {
        plainTextBuilder.append(it.itemtext)
    }

    return plainTextBuilder.toString()
}

fun buildHighlight(
    origin: String,
    correctionResponse: RCCorrectionResponse,
    underlineThickness: Float,
    withStrike: Boolean
): SpannableStringBuilder? {
    return correctionResponse.textlist?.let { textList ->
        val textBuilder = SpannableStringBuilder(if (withStrike) toPlainText(correctionResponse) else origin)
        val map = HashMap<Double, List<Any>>()
        textList.forEach { item ->
            item.debuglist?.let { list ->
                fillDebugMap(map, list.char)
                fillDebugMap(map, list.word)
                fillDebugMap(map, list.redund)
                fillDebugMap(map, list.miss)
                fillDebugMap(map, list.order)
                fillDebugMap(map, list.dapei)
                fillDebugMap(map, list.punc)
                fillDebugMap(map, list.idm)
                fillDebugMap(map, list.org)
                fillDebugMap(map, list.leader)
                fillDebugMap(map, list.number)
            }
        }

        // Sorting by position lets lengthDelta accumulate in text order.
        val resultTreeMap = TreeMap(map)
        try {
            val underlineColor = if (withStrike) {
                "#336DD400"
            } else {
                "#33FF3B30"
            }
            val strikeColor = if (withStrike) {
                "#6DD400"
            } else {
                "#FF3B30"
            }

            // For example, once "ab" at 2 is replaced by "abc", an entry at key 5 starts at 6 in
            // strike mode.
            var lengthDelta = 0
            resultTreeMap.forEach { (key, value) ->
                if (value.size == 4) {
                    val slicePart = value[1] as String
                    val newPart = value[2] as String

                    val startIdx = if (withStrike) {
                        key + lengthDelta
                    } else {
                        key
                    }
                    val endIdx =  if (withStrike) {
                        startIdx + newPart.length
                    } else {
                        startIdx + slicePart.length
                    }

                    lengthDelta += newPart.length - slicePart.length
                    // A deletion has nothing to mark in the corrected text, but its length change
                    // was already counted above.
                    if (withStrike && newPart.isEmpty()) {
                        return@forEach
                    }
                    // An entry reaching past the end of the text cannot be marked; skip it and keep
                    // marking the rest.
                    if (endIdx.toInt() > textBuilder.length) {
                        return@forEach
                    }

                    textBuilder.setSpan(
                        UnderlineBackgroundSpan(Color.parseColor(underlineColor), Color.parseColor(strikeColor), underlineThickness),
                        startIdx.toInt(),
                        endIdx.toInt(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (ex: Exception) {
            // Any failure, such as a bad cast or color, stops marking; spans already set stay, and
            // the builder is still returned.
            ex.toString()
        }

        textBuilder
    }
}
