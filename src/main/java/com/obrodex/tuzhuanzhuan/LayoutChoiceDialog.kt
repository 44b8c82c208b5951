/*
 * Dialog that offers two layout functions in one of two modes, chosen by comparing its title with
 * the comparison_text string. The all-pages and current-page buttons set sole and move the
 * selection background. The two action buttons pass FIRSTFUN or SECONDFUN, together with sole, to
 * the listener and then dismiss. Every click is reported to the tracking helpers.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obrodex.tuzhuanzhuan.model.bean.RCFunctionType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LayoutChoiceDialog(
    private val ctx: Context,
    msg: String,
    useExtra: Boolean,
    pageNum: Int,
    listener: Listener?
) : BaseDialog<DialogBinding>(
    ctx,
    // layout of this dialog
    LayoutInflater.from(ctx).inflate(2131492996, null), true
), View.OnClickListener {
    private val msg: String
    private val pageNum: Int
    /**
     * Assigned only from the constructor argument in init; other code can read it but cannot
     * replace it.
     */
    var listener: Listener? = null
        private set
    private val useExtra: Boolean
    /**
     * Starts true, which matches the all-pages highlight applied at the end of init, and is passed
     * unchanged to the listener.
     */
    private var sole = true

    init {
        binding?.bind(this)
        this.msg = msg
        this.pageNum = pageNum
        this.useExtra = useExtra
        this.listener = listener
        binding?.titleView?.text = msg
        // The title has just been set to msg, so only an exact match with comparison_text selects
        // comparison mode, where useExtra decides whether the extra view shows.
        if (ctx.getResources().getString(R.string.comparison_text) == binding?.titleView?.getText()) {
            binding?.pageIndexView?.setVisibility(View.GONE)
            binding?.extraView?.setVisibility((if (useExtra) View.VISIBLE else View.GONE))
            binding?.descView?.text = getBaseContext().getResources()
                .getString(R.string.bottom_chose_compare_text)
            binding?.confirmView?.text = getBaseContext().getResources()
                .getString(R.string.view_compare_text)
        } else {
            binding?.pageIndexView?.setVisibility(View.VISIBLE)
            // For example, pageNum 3 is inserted into the page_index format as the text "3".
            binding?.pageIndexView?.text = java.lang.String.format(
                ctx.getString(R.string.page_index),
                this.pageNum.toString()
            )
            binding?.extraView?.setVisibility(View.GONE)
            binding?.descView?.text = ctx.getResources().getString(R.string.bottom_chose_icr_text)
            binding?.confirmView?.text = ctx.getResources().getString(R.string.list_row_text)
        }
        setSolePageSelected(false)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v === binding?.cancelButton) {
            SensorsHelper.trackClick(
                "识别结果",
                elementContent = "取消",
                sourcePage = TrackConstants.pageSource
            )


            dismiss()
        } else if (v === binding?.allPagesButton) {
            SensorsHelper.trackClick(
                "识别结果",
                elementContent = "所有页",
                sourcePage = "排版"
            )

            // Picking all pages sets sole to true; picking the current page below sets it back to
            // false.
            sole = true
            setSolePageSelected(false)
        } else if (v === binding?.currentPageButton) {
            SensorsHelper.trackClick(
                "识别结果",
                elementContent = "当前页",
                sourcePage = "排版"
            )

            sole = false
            setSolePageSelected(true)
        } else if (v === binding?.smartButton) {
            // The tracked label for both action buttons uses the same title test as init.
            SensorsHelper.trackClick(
                "识别结果",
                elementContent = if (ctx.getResources()
                        .getString(R.string.comparison_text) == binding?.titleView?.getText()
                ) "智能排版" else "所有页",
                sourcePage = TrackConstants.pageSource
            )

            if (listener != null) {
                // Sends the current sole value and this dialog, and the dialog is dismissed after
                // the callback returns.
                listener?.onChosen(RCFunctionType.FIRSTFUN, sole, this)
            }
            dismiss()
        } else if (v === binding?.rowButton) {
            SensorsHelper.trackClick(
                "识别结果",
                elementContent = if (ctx.getResources()
                        .getString(R.string.comparison_text) == binding?.titleView?.getText()
                ) "逐行排版" else "当前页",
                sourcePage = TrackConstants.pageSource
            )

            if (listener != null) {
                listener?.onChosen(RCFunctionType.SECONDFUN, sole, this)
            }
            dismiss()
        }
        // Runs after every branch, including clicks on views that match none of them.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * True gives the selection background to the current-page button and clears the all-pages one,
     * and false does the reverse, so the two never both show it.
     */
    fun setSolePageSelected(answer: Boolean) {
        if (answer) {
            binding?.currentPageButton?.background =
                ctx.getDrawable(R.drawable.ic_bottom_select_bg)
            binding?.allPagesButton?.setBackground(null)
        } else {
            binding?.allPagesButton?.background =
                ctx.getDrawable(R.drawable.ic_bottom_select_bg)
            binding?.currentPageButton?.setBackground(null)
        }
    }

    /**
     * Receives the chosen function, the sole flag and the dialog that made the choice.
     */
    interface Listener {
        fun onChosen(kind: RCFunctionType, sole: Boolean, dialog: LayoutChoiceDialog)
    }

}
