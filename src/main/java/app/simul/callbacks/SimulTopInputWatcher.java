/*
 * Keeps the top fragment's copy-original button in step with the original text. Empty text
 * disables the button and greys its icon with #C0C4CC. Any text enables it and tints it white.
 */
package app.simul.callbacks;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.hd.trans.ui.fragment.SimulTopFragment;

public class SimulTopInputWatcher implements TextWatcher {

    public final SimulTopFragment fragment;

    public SimulTopInputWatcher(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both null and zero-length text count as empty here, because TextUtils.isEmpty checks
        // both.
        if (TextUtils.isEmpty(s)) {
            fragment.copyOriginalButton.setEnabled(false);
            fragment.copyOriginalButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#C0C4CC")));
        } else {
            fragment.copyOriginalButton.setEnabled(true);
            fragment.copyOriginalButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
