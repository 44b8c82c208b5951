/*
 * Handles the result of an activity launched from ImageListFragment. If the returned intent
 * carries a true "exit" extra, the fragment's host activity is finished. Otherwise the
 * "checkImageList" parcelable list goes to the fragment's mediaListModel.updateChecked, and an
 * empty list is used when there is no intent or no such extra.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obrodex.album.ui.ImageListFragment;

import java.util.ArrayList;

public final class ImageListResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ImageListFragment fragment;

    public ImageListResultCallback(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        ArrayList checkImageList;
        ImageListFragment imageListFragment = this.fragment;
        // Throws if the fragment is null, before the result is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageListFragment, "this$0");
        boolean exit = false;
        if (activityResult.getData() != null) {
            exit = activityResult.getData().getBooleanExtra("exit", false);
        }
        if (!exit) {
            Intent intent = activityResult.getData();
            ArrayList parcelableArrayListExtra = null;
            if (intent != null) {
                parcelableArrayListExtra = intent.getParcelableArrayListExtra("checkImageList");
            }
            // Because an empty list is substituted, updateChecked is still called, with no items,
            // when the result carries no data.
            if (parcelableArrayListExtra == null) {
                checkImageList = new ArrayList();
            } else {
                checkImageList = parcelableArrayListExtra;
            }
            imageListFragment.mediaListModel.updateChecked(checkImageList);
            return;
        }
        imageListFragment.getBetterActivity().finish();
    }
}
