package com.hd.trans.widgets.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

/**
 * Limits input to two decimal places and blocks a dot typed into an empty field, and a second dot.
 */
public class EditMoneyFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Log.i("MoneyFilter", "=======source " + source);
        Log.i("MoneyFilter", "=======dest " + dest);
        Log.i("MoneyFilter", "=======start: " + start + " ,end: " + end + " ,dstart: " + dstart + " ,dend: " + dend);

        String dstStr = dest.toString();
        int dotPos = dstStr.indexOf(".");
        if (dotPos != -1) {
            if (TextUtils.indexOf(source, '.', start, end) != -1) {
                return "";
            }
            // These checks look at where the dot is in dest, not at the cursor. For example, "12."
            // plus "345" keeps only "34".
            if (dotPos == dstStr.length() - 1) {
                return source.subSequence(start, Math.min(start + 2, end));
            } else if (dotPos == dstStr.length() - 2) {

                return source.subSequence(start, Math.min(start + 1, end));
            } else if (dotPos < dstart) {
                return "";
            }
        } else {
            // a dot may not be the first character
            if (dstStr.equalsIgnoreCase("") && source.toString().equalsIgnoreCase(".")) {
                return "";
            }

        }

        return source;
    }
}
