/*
 * Centered tip dialog with a message, a confirm button and an optional cancel button, built on
 * BaseHdDlg. initDialog inflates the layout, reads a TipsDlgData from the "arg_tips_data" argument
 * to override texts and set cancel behaviour, then installs the view. Either button only closes
 * the dialog.
 */
package com.hd.trans.framework.dialog;

import app.util2.ChineseCharUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hd.trans.R;
import com.hd.trans.framework.click.SingleClick;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 展示一个普通的说明文字弹框
 */

public class TipsNormalDlg extends BaseHdDlg implements View.OnClickListener {

    public TextView cancelView;
    public TextView confirmView;
    public TextView contentView;

    @Override
    public int getThemeResId() {
        return R.style.BaseDialogStyle;
    }

    /**
     * Both buttons simply dismiss. A click on any other view only reaches the tracking call.
     */
    @SingleClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm){
            dismiss();
        }
        else if (v.getId() == R.id.tv_cancel){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initDialog(Dialog dialog) {
        setWindowGravity(Gravity.CENTER);
        View view = inflateView(R.layout.dialog_tips_common);

        contentView = view.findViewById(R.id.tv_content);
        confirmView = view.findViewById(R.id.tv_confirm);
        cancelView = view.findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // Without arguments or data, the layout's own texts and the base class defaults stay in
        // effect.
        Bundle arguments = getArguments();
        if (arguments != null){
            TipsDlgData data = arguments.getParcelable("arg_tips_data");
            if (data != null){
                // Each text is replaced only when ChineseCharUtils.isEmpty reports it non-empty,
                // so the layout's default wording stays otherwise.
                if (!ChineseCharUtils.isEmpty(data.content)){
                    contentView.setText(data.content);
                }
                if (!ChineseCharUtils.isEmpty(data.confirmText)){
                    confirmView.setText(data.confirmText);
                }
                if (!ChineseCharUtils.isEmpty(data.cancelText)){
                    cancelView.setText(data.cancelText);
                }
                cancelView.setVisibility(data.showCancel ? View.VISIBLE : View.GONE);
                setCancelable(data.cancelable);
                // The dimBackground flag feeds the inherited cancelOnTouchOutside field; it does
                // not change any dimming here.
                cancelOnTouchOutside = data.dimBackground;
            }
        }

        // The content is set only after every view has been configured.
        dialog.setContentView(view);

    }

    /**
     * Parcelable set of options for the dialog. Fields must be read in exactly the order they are
     * written.
     */
    public static class TipsDlgData implements Parcelable {

        public String content;
        public String confirmText;
        public String cancelText;
        public boolean dimBackground;
        public boolean cancelable;
        public boolean showCancel;

        /**
         * Reads three strings, then three flags stored as bytes, where any nonzero byte means
         * true. This mirrors writeToParcel.
         */
        public TipsDlgData(Parcel in) {
            content = in.readString();
            confirmText = in.readString();
            cancelText = in.readString();
            dimBackground = in.readByte() != 0;
            cancelable = in.readByte() != 0;
            showCancel = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(confirmText);
            dest.writeString(cancelText);
            // Booleans are written as 1 or 0 bytes because the reader compares them against 0.
            dest.writeByte((byte) (dimBackground ? 1 : 0));
            dest.writeByte((byte) (cancelable ? 1 : 0));
            dest.writeByte((byte) (showCancel ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Bundle.getParcelable rebuild the data through the Parcel constructor.
         */
        public static final Creator<TipsDlgData> CREATOR = new Creator<TipsDlgData>() {
            @Override
            public TipsDlgData createFromParcel(Parcel in) {
                return new TipsDlgData(in);
            }

            @Override
            public TipsDlgData[] newArray(int size) {
                return new TipsDlgData[size];
            }
        };
    }
}
