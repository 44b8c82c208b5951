/*
 * Holds the edit-ticket screen's views as final fields, all set once by the constructor, and one
 * click listener that setListener attaches to four of them. The fields are set before setListener
 * can run, so it calls setOnClickListener with no null checks. The recycler view never gets this
 * listener, and getListener returns null until setListener is called.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_edit_ticket (RCEditTicketFragment): the record name, the field list and the buttons. */
public abstract class EditTicketBinding extends ViewDataBinding {
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView recordNameView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View addButton;
    @NonNull
    public final View saveButton;

    private View.OnClickListener listener;

    public EditTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton,
            TextView recordNameView, RecyclerView recyclerView, View addButton, View saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recordNameView = recordNameView;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.saveButton = saveButton;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    /** the listener of the back, name, add and save clicks */
    public void setListener(View.OnClickListener listener) {
        // Stored first so that getListener returns what the views now carry; calling again
        // replaces it on all four views, and null removes it.
        this.listener = listener;
        backButton.setOnClickListener(listener);
        recordNameView.setOnClickListener(listener);
        addButton.setOnClickListener(listener);
        saveButton.setOnClickListener(listener);
    }
}
