/*
 * An input filter that caps text by weight: each char that ChineseCharUtils reports as Chinese
 * counts as two, and any other char counts as one. The parent's emoji check runs first and takes
 * precedence. The weighted pass then trims or rejects the insertion and reports overflow to the
 * optional LengthLimitCallback.
 */
package com.hd.trans.widgets.filter;

import app.core.lib.input.callback.LengthLimitCallback;
import app.util2.ChineseCharUtils;

import android.text.Spanned;

public class EditChsLenInputFilter extends EditEmojiFilter {

    private int mMax;
    private LengthLimitCallback mCallback;

    public EditChsLenInputFilter(int max) {
        mMax = max;
    }

    public EditChsLenInputFilter(int max, LengthLimitCallback callback) {
        mMax = max;
        mCallback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The parent is built with its no-argument constructor, so an emoji rejected here triggers
        // no callback.
        CharSequence outText = super.filter(source, start, end, dest, dstart, dend);
        if ("".equals(outText)) {
            return "";
        }

        if (dest != null && source != null) {
            int oldText = 0, newText = 0;
            // Weighs the text kept before and after the replaced range. Example: max 10 with five
            // Chinese chars kept gives 10 >= 10, so the insertion is rejected.
            for (int i = 0; i < dest.length(); i++) {
                if (i >= dstart && i < dend) {
                    continue;
                }
                if(ChineseCharUtils.isChinese(dest.charAt(i))){
                    oldText+=2;
                }else{
                    oldText++;
                }
                if (oldText >= mMax) {
                    if (mCallback != null) {
                        mCallback.onLengthExceeded(mMax);
                    }
                    return "";
                }
            }

            // Adds the inserted chars one at a time. Example: with max 10 and kept text weighing
            // 7, inserting "ab" and then a Chinese char gives 8, 9, then 11, so only "ab" is
            // returned and the callback fires. Landing on exactly 10 keeps the char that reached
            // it.
            for (int i = start; i < end; i++) {
                if(ChineseCharUtils.isChinese(source.charAt(i))){
                    newText+=2;
                }else{
                    newText++;
                }
                if (oldText + newText >= mMax) {
                    if (oldText + newText == mMax) {
                        return source.subSequence(start, i + 1);
                    } else {
                        if (mCallback != null) {
                            mCallback.onLengthExceeded(mMax);
                        }
                        return  i > start ? source.subSequence(start, i) : "";
                    }
                }
            }
        }

        // When both loops ran without returning, the weighted total is below mMax and the plain
        // char count can be no larger, so keep is at least end - start and null keeps the source.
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
