/*
 * Runnable that hands a photo path to a MainFunctionFragment once run. It first re-enables the
 * fragment's controls and then passes the path to the fragment's current PageHelper, if there is
 * one. Both values are fixed at construction.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.MainFunctionFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.PageHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoLoadTask implements Runnable {
    public final MainFunctionFragment fragment;
    public final String photoPath;

    public PhotoLoadTask(MainFunctionFragment fragment, String photoPath) {
        this.fragment = fragment;
        this.photoPath = photoPath;
    }

    @Override
    public final void run() {
        // Both checks throw at once if the fragment or the path is null, before any UI is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(photoPath, "$photoPath");
        // Controls are re-enabled even when no helper is present, so the UI is never left
        // disabled.
        MainFunctionFragment.enableControls(fragment);
        PageHelper helper = fragment.currentHelper;
        // With no current helper, the photo is dropped without notice.
        if (helper != null) {
            // requireActivity throws if the fragment is no longer attached to an activity when
            // this runs.
            helper.handlePhoto(photoPath, fragment.requireActivity());
        }
    }
}
