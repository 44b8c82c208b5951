/*
 * Turns typing into an observable stream: a TextWatcher installed in the constructor copies the
 * field's text into a LiveData after every edit, and getTextChangeObserver hands that out
 * read-only.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** A search field: each change of its text is posted to getTextChangeObserver(). */
public class CommonSearchView extends AppCompatEditText {
    private final MutableLiveData<String> textChange = new MutableLiveData<>();

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emits after every change, including a setText with the same text, since LiveData
                // does not skip equal values; clearing the field emits an empty string.
                textChange.setValue(s.toString());
            }
        });
    }

    /**
     * Returned as LiveData so observers cannot push values back; a new observer first gets the
     * latest text, if there has been an edit.
     */
    public LiveData<String> getTextChangeObserver() {
        return textChange;
    }
}
