package com.obrodex.tuzhuanzhuan;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.obrodex.album.ui.ImageListFragment;

import java.util.ArrayList;

public final class ImageListResultCallback implements ActivityResultCallback {
    public final ImageListFragment fragment;

    public ImageListResultCallback(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ArrayList checkImageList;
        ImageListFragment imageListFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ImageListFragment.ZERO_INDEX;
        Checks.checkNotNullParameter(imageListFragment, "this$0");
        boolean exit = false;
        if (activityResult.mData != null) {
            exit = activityResult.mData.getBooleanExtra("exit", false);
        }
        if (!exit) {
            Intent intent = activityResult.mData;
            ArrayList parcelableArrayListExtra = null;
            if (intent != null) {
                parcelableArrayListExtra = intent.getParcelableArrayListExtra("checkImageList");
            }
            if (parcelableArrayListExtra == null) {
                checkImageList = new ArrayList();
            } else {
                checkImageList = parcelableArrayListExtra;
            }
            imageListFragment.mediaListModel.updateList(checkImageList);
            return;
        }
        imageListFragment.getHostActivity().finish();
    }
}
