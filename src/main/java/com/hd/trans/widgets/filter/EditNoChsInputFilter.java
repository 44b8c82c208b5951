/*
 * An input filter that rejects emoji through its parent and then rejects any insertion holding a
 * char that ChineseCharUtils reports as Chinese, notifying its own optional callback.
 */
package com.hd.trans.widgets.filter;

import app.core.lib.input.callback.ForbiddenInputCallback;
import app.util2.ChineseCharUtils;

import android.text.Spanned;

public class EditNoChsInputFilter extends EditEmojiFilter {

    /**
     * Kept apart from the parent's private callback, which stays unset here, so only the
     * Chinese-character rejection reaches a callback.
     */
    private ForbiddenInputCallback mCallback;

    public EditNoChsInputFilter() {
    }

    public EditNoChsInputFilter(ForbiddenInputCallback callback) {
        mCallback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence outText = super.filter(source, start, end, dest, dstart, dend);
        if ("".equals(outText)) {
            return "";
        }

        if (dest != null && source != null) {
            // A single Chinese char anywhere in the range drops the whole insertion, not only that
            // char.
            for (int i = start; i < end; i++) {
                if (ChineseCharUtils.isChinese(source.charAt(i))) {
                    if (mCallback != null) {
                        mCallback.onForbiddenInput();
                    }
                    return "";
                }
            }
        }

        return source;
    }

}
