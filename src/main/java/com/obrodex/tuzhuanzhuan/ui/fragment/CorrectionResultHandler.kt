/*
 * Plays out a correction response on the owning preview fragment as a timed sequence of screen
 * updates. It first counts the entries in the list-valued fields of every text item's debug list,
 * and that count picks one of two paths. With a count of zero it shows one popup, copies the live
 * text over as the corrected text and dismisses the popup after two seconds. Otherwise it runs
 * about six seconds of stages (highlight, counting popup, scan animation, second highlight, result
 * popup). It then writes the joined item texts into the record and the editor and clears the
 * loading flag.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.CorrectedPopup
import com.obrodex.tuzhuanzhuan.CorrectedResultPopup
import com.obrodex.tuzhuanzhuan.ScanLayoutBinding2
import com.obrodex.tuzhuanzhuan.buildHighlight
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.OcrCallback
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCDebugList
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCTextList
import com.obrodex.tuzhuanzhuan.ui.dialog.CorrectingPop
import com.obrodex.tuzhuanzhuan.ui.view.ScanAnimView
import java.util.TreeMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The observer creates one instance per response and calls invoke once, inside the fragment's
 * lifecycle scope.
 */
class CorrectionResultHandler {
    private val response: RCCorrectionResponse
    private val fragment: OCRResultPreViewFragment

    constructor(response: RCCorrectionResponse, fragment: OCRResultPreViewFragment) {
        this.response = response
        this.fragment = fragment
    }

    /**
     * Suspends at each delay, so it must run in a coroutine. The zero-count branch returns early
     * and skips the shared cleanup at the end.
     */
    suspend fun invoke() {
        var correctedCount = 0

        // Count the entries of every list found in each item's debug list
        try {
            val textlist = response.textlist
            if (textlist != null) {
                for (textList: RCTextList in textlist) {
                    val debuglist: RCDebugList? = textList.debuglist
                    if (debuglist != null) {
                        // The debug list goes through Gson to JSON and back into a sorted map, so
                        // its fields can be walked by name. For example, fields holding lists of 2
                        // and 3 items plus one string field add 5.
                        val gson = Gson()
                        val json: String? = gson.toJson(debuglist)
                        if (json != null) {
                            val map1: TreeMap<String, Any?> =
                                gson.fromJson(json, object : TypeToken<TreeMap<String, Any?>>() {}.type)
                            for (entry in map1.entries) {
                                if (entry.value != null && entry.value is List<*>) {
                                    correctedCount += (entry.value as List<*>).size
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (correctedCount != 0) {
            // Loading is switched on only on this path and switched off at the very end of it.
            fragment.ocrViewModel.isLoading.setValue(true)
            fragment.setButtonsState(4)

            fragment.currentFragment?.let { ocrFragment ->
                val provider: OcrCallback? = ocrFragment.provider
                val bean: RCOcrResultBean? = provider?.getOcrResult(ocrFragment.index)
                if (bean != null) {
                    val correctedText: SpannableStringBuilder? = buildHighlight(
                        bean.realTimeText,
                        response,
                        ocrFragment.resources.getDimensionPixelSize(R.dimen.correction_text_size).toFloat(),
                        false
                    )
                    (ocrFragment.binding as ScanLayoutBinding2).editText.setText(correctedText)
                }
            }
            // The popup is stored on the fragment so it can be dismissed through
            // fragment.correctingPop after the delay.
            val correctingPop: CorrectingPop =
                CorrectingPop(fragment.betterActivity, correctedCount)
            fragment.correctingPop = correctingPop
            fragment.showPopup(correctingPop)

            // Each two-second delay holds the current stage on screen; if the scope is cancelled,
            // the sequence stops at the delay.
            delay(2000)
            fragment.correctingPop?.dismiss()

            fragment.currentFragment?.let { ocrFragment ->
                ocrFragment.lifecycleScope.launch {
                    ocrFragment.startScanAnim()
                }
            }
            delay(2000)

            fragment.currentFragment?.let { ocrFragment ->
                val provider: OcrCallback? = ocrFragment.provider
                val bean: RCOcrResultBean? = provider?.getOcrResult(ocrFragment.index)
                if (bean != null) {
                    // The same highlight is rebuilt, now with the last argument true, after the
                    // scan animation has had its two seconds.
                    val correctedText: SpannableStringBuilder? = buildHighlight(
                        bean.realTimeText,
                        response,
                        ocrFragment.resources.getDimensionPixelSize(R.dimen.correction_text_size).toFloat(),
                        true
                    )
                    (ocrFragment.binding as ScanLayoutBinding2).editText.setText(correctedText)
                }
            }
            val correctedResultPop: CorrectedResultPopup =
                CorrectedResultPopup(fragment.betterActivity, correctedCount)
            fragment.correctionResultPop = correctedResultPop
            fragment.showPopup(correctedResultPop)
            // Button state 5 is set on both paths once the final popup is shown.
            fragment.setButtonsState(5)
            delay(2000)

        } else {
            val correctedPopup: CorrectedPopup = CorrectedPopup(fragment.betterActivity)
            fragment.ocrCorrectedPop = correctedPopup
            fragment.showPopup(correctedPopup)

            fragment.setButtonsState(5)
            val currentBean: RCOcrResultBean? = fragment.currentResult()
            if (currentBean != null) {
                // Nothing was found, so the corrected text is just the live recognized text.
                currentBean.correctedText = currentBean.realTimeText
            }
            delay(2000)

            fragment.ocrCorrectedPop?.dismiss()
            // Returning here skips hiding the scan view and the final text write; loading was
            // never switched on in this branch.
            return
        }

        fragment.currentFragment?.let { ocrFragment ->
            val scanAnimView: ScanAnimView = (ocrFragment.binding as ScanLayoutBinding2).scanAnimView
            scanAnimView.setVisibleOrGone(false)
        }

        fragment.currentFragment?.let { ocrFragment ->
            val provider: OcrCallback? = ocrFragment.provider
            val bean: RCOcrResultBean? = provider?.getOcrResult(ocrFragment.index)
            if (bean != null) {
                // Item texts are joined in list order with no separator, so "ab" and "cd" give
                // "abcd"; a null textlist gives an empty string.
                val correctedText = StringBuilder()
                response.textlist?.forEach { correctedText.append(it.itemtext) }
                bean.correctedText = correctedText.toString()

                val editTextContent = StringBuilder()
                response.textlist?.forEach { editTextContent.append(it.itemtext) }
                (ocrFragment.binding as ScanLayoutBinding2).editText.setText(editTextContent.toString())
            }
        }

        // This dismisses the result popup stored above; the loading flag is cleared last so the UI
        // unlocks only after the final text is in place.
        fragment.correctionResultPop?.dismiss()
        fragment.ocrViewModel.isLoading.setValue(false)
    }
}
