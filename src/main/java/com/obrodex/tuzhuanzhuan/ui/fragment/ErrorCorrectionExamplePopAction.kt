/*
 * Handles the view-example tap: it records a click event, then shows the fragment's example dialog
 * through its child fragment manager.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.SensorsHelper

internal class ErrorCorrectionExamplePopAction(
    private val outer: OCRResultPreViewFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        SensorsHelper.trackClick(
            title = "识别结果页",
            name = "查看示例",
            module = "纠错"
        )

        // The fixed tag names this dialog instance within the fragment manager.
        outer.errorCorrectionExampleDialog.show(
            outer.childFragmentManager,
            "error_correction_example"
        )

        return Unit
    }
}
