/*
 * A centered text-editing dialog. initDialog inflates the editor layout, fills it from the
 * "arg_value" argument, adds one more input filter and opens the soft keyboard after a short
 * delay. Confirm closes the dialog and then passes the untrimmed text to the listener. If the
 * trimmed text is empty, a toast appears instead and the dialog stays open. Cancel only closes.
 * Dismiss hides the keyboard first.
 */
package com.hd.trans.framework.dialog;

import app.util2.ChineseCharUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.widgets.XEditText;
import com.hd.trans.widgets.filter.EditLenInputFilter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class EditorDlg extends BaseHdDlg implements View.OnClickListener {

    /**
     * The no-argument Handler attaches to the looper of the thread that creates it, which is the
     * thread running initDialog. It holds the dialog only through a weak reference.
     */
    public static class EditorHandler extends Handler {

        public WeakReference<EditorDlg> dialogRef;

        public EditorHandler(EditorDlg dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            EditorDlg dlg = dialogRef.get();
        }

    }


    public interface OnConfirmListener {
        void onConfirm(String editText);
    }

    public TextView titleView;
    public XEditText editText;
    public TextView cancelView, confirmView;

    public EditorHandler handler;
    public OnConfirmListener listener;
    /**
     * Stays empty unless the arguments carry "arg_value". It also decides where the caret starts.
     */
    public String initialValue = "";

    @Override
    public int getThemeResId() {
        return R.style.BaseDialogStyle;
    }

    private void showKeyboard() {
        // 弹出输入法
        View view = editText;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first, because showSoftInput acts on the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    public void dismiss() {
        // 隐藏输入法
        View view = editText;
        // Uses editText's window token, so dismiss depends on initDialog having run.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // The emptiness check uses the trimmed text: "   " shows the toast, while " ab "
            // passes and the listener receives " ab " with its spaces.
            if (editText.getText() == null || ChineseCharUtils.isEmpty(editText.getText().toString().trim())) {
                Toast.makeText(getContext(), R.string.tips_empty_content, Toast.LENGTH_SHORT).show();
            } else {
                // dismiss runs before the listener, so the keyboard hide request is made before
                // onConfirm is called.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(editText.getText().toString());
                }
            }
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initDialog(Dialog dialog) {
        handler = new EditorHandler(this);
        // Replaces the bottom gravity that BaseDialog set just before calling initDialog.
        setWindowGravity(Gravity.CENTER);
        View mView = inflateView(R.layout.dialog_editor_new);

        titleView = (TextView) mView.findViewById(R.id.tv_title);
        editText = (XEditText) mView.findViewById(R.id.et_content);
        cancelView = (TextView) mView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) mView.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            initialValue = arguments.getString("arg_value", "");
        }
        titleView.setText(R.string.title_editor);
        InputFilter[] sourceFilters = editText.getFilters();
        InputFilter[] newFilters = null;

        //追加过滤器(控制输入长度)
        if (sourceFilters != null && sourceFilters.length != 0) {
            newFilters = new InputFilter[sourceFilters.length + 1];
            System.arraycopy(sourceFilters, 0, newFilters, 0, sourceFilters.length);
            InputFilter inputFilter2 = new EditLenInputFilter(1000);
            newFilters[sourceFilters.length] = inputFilter2;
        } else {
            InputFilter inputFilter1 = new EditLenInputFilter(1000);
            newFilters = new InputFilter[]{inputFilter1};
        }
        editText.setFilters(newFilters);

        editText.setText(initialValue);//设置内容
        // The caret goes to the end of the initial value, capped at 1000. A 40-character value
        // puts it at 40, and a 1500-character value puts it at 1000.
        editText.setSelection(initialValue.length() <= 1000 ? initialValue.length() : 1000);
        // setCancelable(false) blocks cancelling with the back key. BaseDialog reads
        // cancelOnTouchOutside after this method returns.
        setCancelable(false);
        cancelOnTouchOutside = false;

        dialog.setContentView(mView);
        // The keyboard is shown 300 ms later through the handler.
        handler.postDelayed(this::showKeyboard, 300);

    }
}
