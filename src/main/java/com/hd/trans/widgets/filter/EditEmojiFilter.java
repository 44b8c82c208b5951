/*
 * An input filter that drops any insertion flagged by EmojiFilter.containsEmoji and notifies the
 * optional ForbiddenInputCallback.
 */
package com.hd.trans.widgets.filter;

import app.core.lib.input.callback.ForbiddenInputCallback;

import android.text.InputFilter;
import android.text.Spanned;

public class EditEmojiFilter implements InputFilter {

    private ForbiddenInputCallback mCallback;

    public EditEmojiFilter() {
    }

    public EditEmojiFilter(ForbiddenInputCallback callback) {
        mCallback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The check covers the whole source, not only the start-to-end range being inserted.
        if (EmojiFilter.containsEmoji(source.toString())) {
            if (mCallback != null) {
                mCallback.onForbiddenInput();
            }

            return "";
        }
        return source;
    }
}
