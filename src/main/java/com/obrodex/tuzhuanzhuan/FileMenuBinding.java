/*
 * Holds a record menu's views, filled once by the constructor, and one click handler that
 * setClickHandler spreads over the action rows. Because the same handler serves six rows, it has
 * to tell them apart by the View it is given. getClickHandler returns null until setClickHandler
 * has run.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding base of ocr_record_menu (a record's quick actions, OcrRecordMenuPopup): the views RecordVm and the popup read. */
public abstract class FileMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView fileName;
    @NonNull
    public final View renameView;
    @NonNull
    public final View viewCopyMove;
    @NonNull
    public final View copyView;
    @NonNull
    public final View moveView;
    @NonNull
    public final View shareView;
    @NonNull
    public final View deleteView;
    @NonNull
    public final View cancelView;

    public FileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fileName, View renameView,
            View viewCopyMove, View copyView, View moveView, View shareView, View deleteView, View cancelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileName = fileName;
        this.renameView = renameView;
        this.viewCopyMove = viewCopyMove;
        this.copyView = copyView;
        this.moveView = moveView;
        this.shareView = shareView;
        this.deleteView = deleteView;
        this.cancelView = cancelView;
    }

    protected View.OnClickListener mClickHandler;

    /** every action row hands its click to the handler */
    public void setClickHandler(View.OnClickListener handler) {
        this.mClickHandler = handler;
        // Only these six rows get the handler; fileName and viewCopyMove are left out, so their
        // clicks are not routed here. Calling again replaces the handler on all six.
        for (View v : new View[] {renameView, copyView, moveView, shareView, deleteView, cancelView}) {
            v.setOnClickListener(handler);
        }
    }

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
