/*
 * Pairs the countries that have their own agreement pages with two-letter country codes, as
 * localCountry returns them. Alongside are small helpers: a string lookup on the app context, a
 * day formatter for epoch milliseconds, and the agreement page addresses per language.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.content.Context
import com.obrodex.tuzhuanzhuan.appContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Countries that have their own agreement pages. */
enum class LanguageType(val country: String) {
    CHINA("CN"),
    JAPAN("JP")
}

/** Country of the context's current locale, e.g. "CN". */
fun Context.localCountry(): String = resources.configuration.locales[0].country

fun getString(id: Int): String = appContext.getString(id)

/**
 * Formats epoch milliseconds as year-month-day in the device's default locale and time zone; for
 * example, 0 gives "1970-01-01" in UTC. A new formatter per call avoids sharing a SimpleDateFormat
 * between threads.
 */
fun getDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))

const val userInformationProtocolCN = "https://h5.example/user_information_cn.html"
const val userInformationProtocolJP = "https://h5.example/user_information_jp.html"
const val userInformationProtocolEN = "https://h5.example/user_information_en.html"
const val privacyPolicySummaryCN = "https://h5.example/privacy_summary_cn.html"
const val privacyPolicySummaryJP = "https://h5.example/privacy_summary_jp.html"
const val privacyPolicySummaryEN = "https://h5.example/privacy_summary_en.html"
