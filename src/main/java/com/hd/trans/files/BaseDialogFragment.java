/*
 * Base class for dialog fragments that inflate a layout named by the subclass, size and place the
 * dialog window, and then let the subclass wire up its views. onCreateView inflates getLayoutId()
 * into mRootView and calls initWindow. onViewCreated then calls initView, so from initView onward
 * a subclass can look up views with getView(id). The window fills the width, wraps its height, is
 * placed by getGravity() and is padded sideways by getPaddingStart() and getPaddingEnd(), and
 * subclasses may override all four. Lifecycle and visibility callbacks go to the superclass first
 * and then to FragmentTrackHelper.
 */
package com.hd.trans.files;

import app.util.AppUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.hd.trans.R;
import androidx.fragment.app.DialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Layout resource that onCreateView inflates as the dialog content.
     */
    public abstract int getLayoutId();

    /**
     * Called from onViewCreated after mRootView is set, so getView(id) lookups work here.
     */
    public abstract void initView();


    /**
     * Inflated content view. It is null until onCreateView runs.
     */
    public View mRootView;


    /**
     * Horizontal padding applied to the window's decor view. The default of 0 dp lets the content
     * reach the screen edges.
     */
    public @Px int getPaddingStart() {
        return AppUtils.dpToPxDirect(requireContext(), 0.0F);
    }

    public @Px int getPaddingEnd() {
        return AppUtils.dpToPxDirect(requireContext(), 0.0F);
    }


    /**
     * Looks the id up inside mRootView. It throws if called before onCreateView has inflated it.
     */
    public <T extends View> T getView(final @IdRes int id) {
        return mRootView.findViewById(id);
    }


    /**
     * Called from onCreateView. getDialog() must be non-null at that point, or requireNonNull
     * throws.
     */
    public void initWindow() {
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView()
                .setPadding(getPaddingStart(), 0, getPaddingEnd(), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Uses getGravity(), so a subclass returning Gravity.BOTTOM pins the full-width dialog to
        // the bottom edge.
        params.gravity = getGravity();
        window.setAttributes(params);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tapping outside the content area dismisses the dialog.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        // The view is inflated with container as the parent for layout params but is not attached,
        // because the fragment attaches it itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initWindow();
        return mRootView;
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
