/*
 * Data-binding base class for a list row. It holds four views as final fields and one
 * AgreementViewModel, which subclasses set through setViewModel. The fields are filled once in the
 * constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ListItemBinding extends ViewDataBinding {

    public final RoundRectView roundView;

    public final TextView titleView;

    public final RelativeLayout container;

    public final TextView controls;

    public AgreementViewModel mViewModel;

    public ListItemBinding(Object _bindingComponent,
                           View _root,
                           int _localFieldCount,
                           RoundRectView roundView,
                           TextView titleView,
                           RelativeLayout container,
                           TextView twoTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundView = roundView;
        this.titleView = titleView;
        this.container = container;
        // The parameter twoTv is stored in the field named controls.
        this.controls = twoTv;
    }

    /**
     * Returns mViewModel as it is, which is null until something assigns it.
     */
    public AgreementViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(AgreementViewModel viewModel);

}
