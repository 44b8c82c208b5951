/*
 * Shows a view's text in upper case, using the locale read from the context's configuration when
 * the transformation is created. Focus changes are ignored.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Transforms source text into an ALL CAPS string, locale-aware.
 */
public class UpperCaseTransformation
        implements TransformationMethod {

    public Locale locale;

    public UpperCaseTransformation(Context context) {
        // The locale is read once here, so a later configuration change does not affect an
        // existing instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            // The locale matters: under Turkish rules, i becomes dotted İ rather than I. The
            // result is a plain String, so any spans in the source are dropped.
            return source.toString().toUpperCase(locale);
        }
        return null;
    }

    @Override
    public void onFocusChanged(
            View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
    }

}
