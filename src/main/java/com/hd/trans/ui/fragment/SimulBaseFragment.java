/*
 * Runs a subclass's one-time setup, lazyLoad, only when the fragment's view is ready and the
 * fragment is not hidden. On later resumes it calls onVisibleResume. Two flags, shared by the
 * lifecycle callbacks, keep lazyLoad to one call per view. onDestroyView clears both flags, so a
 * rebuilt view loads again. The other overrides call super and then pass lifecycle events to the
 * analytics tracking helper.
 */
package com.hd.trans.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 懒加载fragment
 */
public abstract class SimulBaseFragment extends Fragment {
    /**
     * Set once the host activity is created; lazyLoad never runs while this is false.
     */
    public boolean isViewCreated = false;
    /**
     * Limits lazyLoad to one call per view lifetime; onResume also checks it before calling
     * onVisibleResume.
     */
    public boolean isDataLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        //默认下隐藏的fragment（展示）作初始化
        if (!isHidden() && isViewCreated && !isDataLoaded) {
            lazyLoad();
            isDataLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Resetting both flags makes a destroyed and rebuilt view run lazyLoad again.
        isDataLoaded = false;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment added hidden skips lazyLoad in onActivityCreated and gets it here the first
        // time it is shown; later toggles do nothing because isDataLoaded stays true.
        if (!isHidden() && isViewCreated && !isDataLoaded) {
            lazyLoad();
            isDataLoaded = true;
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Subclasses can rely on fields set in lazyLoad, because this hook only runs after it.
        if (isDataLoaded) {
            onVisibleResume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * 供子类实现烟迟加载
     */
    public abstract void lazyLoad();

    public abstract void onVisibleResume();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
