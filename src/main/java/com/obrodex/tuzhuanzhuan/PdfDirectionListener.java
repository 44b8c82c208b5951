package com.obrodex.tuzhuanzhuan;

import android.widget.RadioGroup;

import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection;
import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PdfDirectionListener implements RadioGroup.OnCheckedChangeListener {
    public final PDFSettingsDialog dialog;

    public PdfDirectionListener(PDFSettingsDialog pDFSettingsDialog) {
        this.dialog = pDFSettingsDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch sets the direction before it records the click.
        PDFSettingsDialog pDFSettingsDialog = this.dialog;
        // Reads a static field of the dialog class; the value is not used.
        int classInit = PDFSettingsDialog.CLASS_INIT;
        // Any id other than this one and R.id.vertical falls through to Auto, so a new button
        // defaults to Auto.
        if (checkedId == 2131297396) {
            pDFSettingsDialog.direction = RCPdfDirection.Horizontal;
            SensorsHelper.trackClick$default(SensorsHelper.instance, "PDF预览", null, null, "横向", 0, "PDF设置", null, 86);
        } else if (checkedId != R.id.vertical) {
            pDFSettingsDialog.direction = RCPdfDirection.Auto;
            SensorsHelper.trackClick$default(SensorsHelper.instance, "PDF预览", null, null, "自动调整方向", 0, "PDF设置", null, 86);
        } else {
            pDFSettingsDialog.direction = RCPdfDirection.Vertical;
            SensorsHelper.trackClick$default(SensorsHelper.instance, "PDF预览", null, null, "纵向", 0, "PDF设置", null, 86);
        }
        // Runs after every branch, so every selection is recorded, Auto included.
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
