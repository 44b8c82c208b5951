package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding base of EditRecyclerLayoutBinding: the views its constructor takes and the variables its setters keep. */
public abstract class RecordSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchLayout;
    @NonNull
    public final EditText view01b7;
    @NonNull
    public final LinearLayout view0383;
    @NonNull
    public final RecyclerView view0488;
    protected android.view.View.OnClickListener clickListener;

    public RecordSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchLayout, EditText view01b7, LinearLayout view0383, RecyclerView view0488) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.view01b7 = view01b7;
        this.view0383 = view0383;
        this.view0488 = view0488;
    }

    public abstract void setClickListener(android.view.View.OnClickListener value);
}
