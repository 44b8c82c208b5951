/*
 * Routes a tap on a home grid item by the position captured when the listener was built. Positions
 * 0, 1 and 2 open the text, voice and simultaneous screens. Position 9 opens the text screen with
 * the is_nation extra. Position 4 opens the files screen once both storage permissions are held.
 * Any other position starts nothing, but every tap is still reported to the analytics tracker.
 */
package app.home.click;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.ui.listener.MainFilesNavigator;
import com.hd.trans.ui.activity.FilesHomeActivity;
import com.hd.trans.ui.activity.MainActivity;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.activity.TextHomeActivity;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.adapter.HomeAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeItemClickListener implements View.OnClickListener {

    public final HomeAdapter adapter;
    public final int position;

    public HomeItemClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The adapter's context is cast to MainActivity, so an adapter built on any other context
        // makes this cast throw ClassCastException.
        MainActivity activity = (MainActivity) adapter.context;
        int pos = position;
        Intent intent = new Intent();

        if (pos == 0) {
            intent.setClass(activity, TextHomeActivity.class);
            activity.startActivity(intent);
        } else if (pos == 1) {
            intent.setClass(activity, VoiceHomeActivity.class);
            activity.startActivity(intent);
        } else if (pos == 2) {
            intent.setClass(activity, SimulHomeActivity.class);
            activity.startActivity(intent);
        } else if (pos == 9) {
            intent.setClass(activity, TextHomeActivity.class);
            // Position 9 reuses the same screen as position 0, and only the is_nation extra set to
            // true tells the two apart.
            intent.putExtra("is_nation", true);
            activity.startActivity(intent);
        } else if (pos == 4) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            boolean hasPermissions = activity.permissionHelper.hasPermissions(activity, permissions);

            // Write and read storage permissions must both be held. Otherwise a permission tip is
            // shown with a MainFilesNavigator built from this activity.
            if (hasPermissions) {
                // The files screen is started from the presenter's activity, not from the cast
                // context used by the other branches.
                Intent filesIntent = new Intent(activity.presenter.activity, FilesHomeActivity.class);
                activity.presenter.activity.startActivity(filesIntent);
            } else {
                // 9988: permission request code
                activity.showPermissionTip(permissions, 9988, new MainFilesNavigator(activity));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
