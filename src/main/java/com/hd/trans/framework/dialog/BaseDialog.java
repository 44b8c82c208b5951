/*
 * Base for dialog fragments that build their Dialog in one place. onCreateDialog creates the
 * Dialog once, using the theme from getThemeResId. It sets bottom gravity, hands the Dialog to the
 * subclass's initDialog, and then applies cancelOnTouchOutside, so a subclass can change both of
 * these inside initDialog. inflateView gives a layout a minimum width equal to the screen width in
 * pixels.
 */
package com.hd.trans.framework.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.hd.trans.R;
import com.obrodex.tuzhuanzhuan.BaseDialogFragment;

abstract public class BaseDialog extends BaseDialogFragment {

    /**
     * Read only after initDialog returns, so a subclass that wants outside touches to leave the
     * dialog open must set this to false there.
     */
    public boolean cancelOnTouchOutside = true;

    /**
     * Created lazily in onCreateDialog and kept, so later calls reuse the same Dialog instance.
     */
    public Dialog dialog;

    public abstract void initDialog(Dialog dialog);

    public int getThemeResId() {
        return R.style.BaseDialogStyle;
    }

    public void onPrepareAttach() {

    }

    public void setWindowGravity(int gravity) {
        // Needs the dialog to exist already, so call this only from onCreateDialog or later.
        Window window = dialog.getWindow();
        window.setGravity(gravity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onPrepareAttach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null) {
            int themeResId = getThemeResId();
            // A theme id of 0 produces an unthemed Dialog.
            if (themeResId != 0) {
                //当有style资源设置的时候才去主题化
                dialog = new Dialog(getActivity(), themeResId);
            } else {
                dialog = new Dialog(getActivity());
            }
        }
        Dialog d = dialog;
        setWindowGravity(Gravity.BOTTOM);
        initDialog(d);
        d.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return d;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ex) {
            // Any exception thrown while showing is printed and swallowed, so the caller cannot
            // tell that the dialog never appeared.
            ex.printStackTrace();
        }
    }

    public View inflateView(int layoutId) {
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        view.setMinimumWidth(dm.widthPixels);
        return view;
    }
}
