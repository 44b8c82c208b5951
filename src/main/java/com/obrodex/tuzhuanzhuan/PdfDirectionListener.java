/*
 * Turns a choice in the PDF settings dialog's radio group into a page direction and reports each
 * click to analytics. The horizontal id sets Horizontal and the vertical id sets Vertical. Any
 * other id, including -1 when the group is cleared, falls through to Auto.
 */
package com.obrodex.tuzhuanzhuan;

import android.widget.RadioGroup;

import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection;
import com.solnero.sensors.bean.HdClickType;
import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PdfDirectionListener implements RadioGroup.OnCheckedChangeListener {
    public final PDFSettingsDialog dialog;

    public PdfDirectionListener(PDFSettingsDialog pDFSettingsDialog) {
        this.dialog = pDFSettingsDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PDFSettingsDialog pDFSettingsDialog = this.dialog;
        if (checkedId == R.id.horizontal) {
            pDFSettingsDialog.setDirection(RCPdfDirection.Horizontal);
            SensorsHelper.INSTANCE.trackClick("PDF预览", "", "", "横向", 0, "PDF设置", HdClickType.Button);
        } else if (checkedId != R.id.vertical) {
            pDFSettingsDialog.setDirection(RCPdfDirection.Auto);
            SensorsHelper.INSTANCE.trackClick("PDF预览", "", "", "自动调整方向", 0, "PDF设置", HdClickType.Button);
        } else {
            pDFSettingsDialog.setDirection(RCPdfDirection.Vertical);
            SensorsHelper.INSTANCE.trackClick("PDF预览", "", "", "纵向", 0, "PDF设置", HdClickType.Button);
        }
        // Runs after every branch, so the auto-tracking helper records each change once, whatever
        // direction was chosen.
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
