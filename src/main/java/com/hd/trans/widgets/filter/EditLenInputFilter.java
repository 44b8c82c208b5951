/*
 * An input filter that caps the field at mMax chars, trimming an insertion to fit and notifying
 * the optional LengthLimitCallback when nothing more fits.
 */
package com.hd.trans.widgets.filter;

import app.core.lib.input.callback.LengthLimitCallback;

import android.text.InputFilter;
import android.text.Spanned;

public class EditLenInputFilter implements InputFilter {

    private int mMax;
    private LengthLimitCallback mCallback;

    public EditLenInputFilter(int max) {
        mMax = max;
    }

    public EditLenInputFilter(int max, LengthLimitCallback callback) {
        mMax = max;
        mCallback = callback;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Computes the room left once the replaced range is removed. Example: with max 10 and
        // eight chars kept, inserting three gives keep 2, so the first two are returned.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            if (mCallback != null) {
                mCallback.onLengthExceeded(mMax);
            }

            return "";
        } else if (keep >= end - start) {
            return null;
        } else {
            keep += start;
            // Cutting right after a high surrogate would split a pair, so that char is dropped
            // too, leaving nothing if it was the only one.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
