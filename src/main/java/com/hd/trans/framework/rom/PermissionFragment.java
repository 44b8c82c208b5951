/*
 * Takes the result of a runtime permission request and reports it through a ShareCallback in one
 * of three ways: all granted, some denied but still askable, or every denied permission blocked
 * from further prompts. Only results carrying the static requestCode are handled. The fragment is
 * retained across configuration changes, so the callback it holds stays set. A "Permission"
 * SharedPreferences file keeps a one-time flag per key. The other lifecycle overrides forward
 * events to the Sensors Data fragment tracker.
 */
package com.hd.trans.framework.rom;

import app.utils.ShareCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrodex.tuzhuanzhuan.ConcatUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionFragment extends Fragment {
    public static int requestCode = 1;

    public ShareCallback callback;

    /**
     * Reads and clears a one-time flag: the first call for a key returns true and stores false,
     * and later calls for that key return false. The key is the entry that ConcatUtils picks from
     * the list, so different lists that yield the same entry share one flag. commit() writes
     * synchronously.
     */
    public final boolean isFirstTimeRequest(List<String> permissionList) {
        SharedPreferences prefs = getActivity().getSharedPreferences("Permission", Context.MODE_PRIVATE);
        boolean firstTimeRequest = prefs.getBoolean((String) ConcatUtils.getFromEnd(permissionList, 1), true);
        if (firstTimeRequest) {
            prefs.edit().putBoolean((String) ConcatUtils.getFromEnd(permissionList, 1), false).commit();
        }
        return firstTimeRequest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 这里调用setRetainInstance来保证当前Fragment在activity因配置变更重启时保持不变
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int mRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(mRequestCode, permissions, grantResults);
        if (mRequestCode != requestCode) {
            return;
        }

        // An empty grantResults array reaches no callback at all.
        if (grantResults.length > 0) {
            List hasBeDeniedList = new ArrayList();
            int i = 0;
            // The two arrays run in parallel, so grantResults[i] is the outcome for
            // permissions[i].
            while (i < grantResults.length) {
                if (!(grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                    hasBeDeniedList.add(permissions[i]);
                }
                i++;
            }

            if (hasBeDeniedList.isEmpty()) {
                if (callback != null) {
                    callback.notifyCode(requestCode);
                }
            } else {
                List neverAskList = new ArrayList();

                for (Iterator it = hasBeDeniedList.iterator(); it.hasNext(); ) {
                    String item = (String) it.next();
                    // shouldShowRequestPermissionRationale returns false once prompts for that
                    // permission are blocked, so such permissions go on the never-ask list.
                    if (!shouldShowRequestPermissionRationale(item)) {
                        neverAskList.add(item);
                    }
                }

                // notifyResult runs only when every denied permission is blocked. For example,
                // denials [A, B] with only B blocked give sizes 2 and 1, so notifyCodeWithList is
                // used instead.
                if (neverAskList.size() == hasBeDeniedList.size()) {
                    if (callback != null) {
                        callback.notifyResult(isFirstTimeRequest(hasBeDeniedList), requestCode, (List<String>) hasBeDeniedList);
                    }
                } else if (callback != null) {
                    callback.notifyCodeWithList(requestCode, (List<String>) hasBeDeniedList);
                }
            }
        }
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
