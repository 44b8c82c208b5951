/*
 * Reacts to changes in the bottom fragment's translation text. While it is empty, the
 * copy-translation button is disabled and greyed and the parsing layout is shown. Once text
 * exists, the button is enabled and tinted with TransInit's primary color, and the parsing layout
 * is hidden.
 */
package app.simul.callbacks;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.fragment.SimulBottomFragment;

public class SimulBottomTextWatcher implements TextWatcher {

    public final SimulBottomFragment fragment;

    public SimulBottomTextWatcher(SimulBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            fragment.copyTranslatedButton.setEnabled(false);
            // The parsing layout is visible exactly while the text is empty, so it goes away as
            // soon as SimulBottomTranslateCallback appends the first result.
            fragment.parsingLayout.setVisibility(View.VISIBLE);
            fragment.copyTranslatedButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#C0C4CC")));
        } else {
            fragment.copyTranslatedButton.setEnabled(true);
            fragment.parsingLayout.setVisibility(View.GONE);
            fragment.copyTranslatedButton.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
