/*
 * Base fragment that replaces the stub with a StateView and places the subclass layout inside it
 * at full size. It calls onContentReady only after the content has been added. showEmptyState
 * switches the same StateView to its empty view, so it needs stateView to have been set by
 * inflateStub first.
 */
package com.obrodex.tuzhuanzhuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.obrodex.frame.base.BetterBaseFragment;
import com.obrodex.frame.views.stateview.StateView;

public abstract class StateBaseFragment extends BetterBaseFragment
{
    public StateView stateView;

    public abstract int getLayoutId();

    public abstract void onContentReady(View contentView, Bundle savedInstanceState);

    public View inflateContent(ViewGroup rootView)
    {
        // Passing false for attachToRoot leaves the returned view without a parent, so it passes
        // the parent check in inflateStub.
        return LayoutInflater.from(mActivity).inflate(getLayoutId(), rootView, false);
    }

    @Override
    public void inflateStub(ViewStub stub, Bundle savedInstanceState)
    {
        stub.setLayoutResource(com.obrodex.frame.R.layout.better_layout_fragment_base);
        stateView = (StateView) stub.inflate();
        stateView.setSetErrorView(null);
        View view = inflateContent(stateView);
        if (view == null)
        {
            return;
        }
        // A view that already has a parent, for example from an overridden inflateContent, is
        // neither added nor passed to onContentReady.
        if ((ViewGroup) view.getParent() != null)
        {
            return;
        }
        stateView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        onContentReady(view, savedInstanceState);
    }

    public void showEmptyState(int imageRes, String text)
    {
        StateView view = stateView;
        // The empty view is created lazily on first use
        if (view.emptyView == null)
        {
            // Built once with the first image and text passed in; later calls reuse it unchanged.
            view.addView(view.emptyView = view.viewFactory.createEmptyView(imageRes, text));
        }
        view.setViewShown(null, false);
        view.setViewShown(null, false);
        view.setViewShown(view.emptyView, true);
    }
}
