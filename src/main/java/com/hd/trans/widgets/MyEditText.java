/*
 * Edit text that passes the menu item id to an optional listener whenever a context-menu text
 * action such as copy or paste is chosen.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class MyEditText extends androidx.appcompat.widget.AppCompatEditText {
    private OntextManagerListenner listenner;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        // Passing the editTextStyle attribute keeps the platform's default edit-text look when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //复制，粘贴回调
    @Override
    public boolean onTextContextMenuItem(int id) {
        // The listener is told first and default handling still runs, so it cannot cancel the
        // action.
        if (listenner != null) listenner.onTextmanager(id);
        return super.onTextContextMenuItem(id);
    }

    public interface OntextManagerListenner {
        void onTextmanager(int id);
    }

    public void setTextManagerListenner(OntextManagerListenner OntextManagerListenner) {
        listenner = OntextManagerListenner;
    }
}
