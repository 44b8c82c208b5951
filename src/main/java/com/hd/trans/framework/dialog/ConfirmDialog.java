/*
 * Shows a title, a message, and cancel and confirm buttons in a transparent-backed window that
 * cannot be cancelled. Its texts and confirm color come from a DialogParams object. onCreateView
 * builds the content from the params and hands cancel and confirm clicks to listener objects that
 * receive this fragment. onStart sizes the window to three quarters of the screen width. The
 * remaining lifecycle overrides call super and then report the event to the Sensors Data fragment
 * tracker.
 */
package com.hd.trans.framework.dialog;

import app.ui.dialog.ConfirmCancelListener;
import app.ui.dialog.ConfirmOkListener;
import app.ui.dialog.DialogParams;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.trans.R;
import androidx.fragment.app.DialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Built with the DialogParams constructor. The system rebuilds a shown dialog through the empty
 * one, without the params and their callbacks, and that copy closes again.
 */
public class ConfirmDialog  extends DialogFragment {

    /**
     * Set only by the one-argument constructor, and every piece of content in onCreateView is read
     * from it.
     */
    public DialogParams config;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView titleView;
    public ConfirmDialog() {

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (config == null) {
            // dismissAllowingStateLoss does not throw when the fragment state is already saved.
            // Returning null leaves the fragment with no content view.
            dismissAllowingStateLoss();
            return null;
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comfirm_tip_layout, null);
        Dialog comfirmDialog = getDialog();
        comfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a tap on the dim background closes the dialog, so only the two
        // buttons can end it.
        comfirmDialog.setCancelable(false);//按返回键是否消失
        comfirmDialog.setCanceledOnTouchOutside(false);//点击蒙板是否消失
        // requestWindowFeature takes effect only before content is added to the dialog window, so
        // this call must stay ahead of that point.
        comfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = (TextView) dialogView.findViewById(R.id.text);
        cancelView = (TextView) dialogView.findViewById(R.id.cancel);
        confirmView = (TextView) dialogView.findViewById(R.id.confirm);
        titleView = (TextView) dialogView.findViewById(R.id.title);
        // An empty or null title hides the title row completely. An empty message keeps whatever
        // text the layout already holds.
        if (!TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(config.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(config.text)) {
            messageView.setText(config.text);
        }
        if (!TextUtils.isEmpty(null)) {
            cancelView.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            confirmView.setText(null);
        }
        // The confirm color is applied only when customConfirmColor is set; otherwise the layout's
        // color stays.
        if (config.customConfirmColor) {
            confirmView.setTextColor(config.confirmColor);
        }

        cancelView.setOnClickListener(new ConfirmCancelListener(this));
        confirmView.setOnClickListener(new ConfirmOkListener(this));
        return dialogView;
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Resources.getSystem() reports the whole display. On a 1080-pixel-wide screen the
            // window is 810 pixels wide, and its height wraps the content.
            int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.75);  // 选择宽度，这里选择屏幕宽度的75%
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * The params are held only in this field and are not stored in the fragment arguments.
     */
    public ConfirmDialog(DialogParams config) {
        this.config = config;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnDialogReadyListener {
        void onDialogReady(Dialog dialog);
    }
}
