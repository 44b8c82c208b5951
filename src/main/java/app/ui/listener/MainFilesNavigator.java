/*
 * Permission callback for the main screen. On notifyCode it opens the files home screen from the
 * presenter's activity, whatever the request code. On a false notifyResult it sends the user to
 * the app settings, and the list-based callback does nothing.
 */
package app.ui.listener;

import android.content.Intent;

import app.ui.helper.ActivityHolder;
import app.utils.ShareCallback;
import app.util2.PermissionHelper2;

import com.hd.trans.ui.activity.FilesHomeActivity;
import com.hd.trans.ui.activity.MainActivity;

import java.util.List;

public class MainFilesNavigator implements ShareCallback {
    private final MainActivity mainActivity;

    public MainFilesNavigator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void notifyCode(int requestCode) {
        ActivityHolder holder = mainActivity.presenter;

        // The presenter's activity, not mainActivity, serves as both the intent context and the
        // starter.
        Intent intent = new Intent(holder.activity, FilesHomeActivity.class);

        holder.activity.startActivity(intent);
    }

    @Override
    public void notifyCodeWithList(int requestCode, List<String> deniedList) {

    }

    @Override
    public void notifyResult(boolean result, int requestCode, List<String> rejectedList) {
        if (!result) {
            //没权限
            PermissionHelper2.openAppSettings(mainActivity);
        }
    }

}
