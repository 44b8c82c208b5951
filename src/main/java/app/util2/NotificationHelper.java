/*
 * Shows an ongoing microphone-in-use notification and asks the user to enable notifications
 * through a bottom dialog that links to the system notification settings.
 * showMicrophoneNotification and checkNotificationPermission return at once when
 * AppUtils.isVendorDevice() is true. checkNotificationPermission shows the dialog only when
 * PreferenceMgr allows it and notifications are disabled, then saves the dialog time through
 * PreferenceMgr. SingletonHolder keeps one shared instance.
 */
package app.util2;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.hd.trans.R;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.APP;
import com.hd.trans.ui.base.TransInit;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NotificationHelper {


    /**
     * Created when the holder class is first used. The field is not final, so it can be replaced.
     */
    public static class SingletonHolder{
        public static NotificationHelper instance = new NotificationHelper();
    }


    /**
     * 通知栏提醒
     *
     */
    public void showMicrophoneNotification() {

        if(AppUtils.isVendorDevice()){
            return;
        }
        String notification_channel_name = APP.getAppContext().getString(R.string.notification_channel);
        // From API 26 a notification needs a channel. Creating an existing channel id again raises
        // no error, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_microphone", notification_channel_name, NotificationManager.IMPORTANCE_MAX);
            NotificationManager notificationManager =
                    (NotificationManager) APP.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        try {
            NotificationManager manager =
                    (NotificationManager) APP.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(APP.getAppContext(), "channel_microphone");

            // The user cannot swipe away an ongoing notification; it stays until notification id 1
            // is cancelled.
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.icon_microphone);
            builder.setLargeIcon(BitmapFactory.decodeResource(APP.getAppContext().getResources(), TransInit.getAppIconResourceId()));//设置下拉列表中的图标(大图标)
            String text1 = APP.getAppContext().getString(R.string.notification_using);
            CharSequence text = text1;
            // Text longer than 5 * 1024 = 5120 characters is cut to its first 5120.
            if (text != null && text1.length() > 5 * 1024) {
                text = text1.subSequence(0, 5 * 1024);
            }
            builder.setContentText(text);// 设置上下文内容
            long when = System.currentTimeMillis();
            builder.setWhen(when);
            // This priority applies only before API 26; from API 26 the channel's IMPORTANCE_MAX
            // decides how the notification is shown.
            builder.setPriority(Notification.PRIORITY_MAX);
            APP.getAppContext();
            String text2 = null;
            CharSequence text3 = null;
            try {
                // The title is the application label read through the package's labelRes. If the
                // package lookup fails, the title stays null and the notification has no title.
                PackageInfo packageInfo = TransInit.getTransApplicationContext().getPackageManager().getPackageInfo(TransInit.getTransApplicationContext().getPackageName(), 0);
                int labelRes = packageInfo.applicationInfo.labelRes;
                text2 = TransInit.getTransApplicationContext().getResources().getString(labelRes);
                text3 = text2;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (text3 != null && text2.length() > 5 * 1024) {
                text3 = text2.subSequence(0, 5 * 1024);
            }
            builder.setContentTitle(text3);     // 设置通知标题
            Notification n = builder.build();
            // Because id 1 is fixed, repeated calls replace the same notification instead of
            // adding new ones. The post is then passed to PushAutoTrackHelper.onNotify with the
            // same manager, id and notification.
            manager.notify(1, n);
            PushAutoTrackHelper.onNotify(manager, 1, n);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Inflates permission_tip_layout and shows only its common section, filled with the
     * notification permission title and description. Retry dismisses the dialog and opens the
     * settings page; the close button only dismisses it.
     */
    public void showPermissionDialog(Context context){
        final Dialog dlg = new Dialog(context, R.style.BottomDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view =
                inflater.inflate(R.layout.permission_tip_layout, null);


        LinearLayout common = view.findViewById(R.id.common);
        TextView commonTv = view.findViewById(R.id.common_title_tv);
        TextView commonContentTv = view.findViewById(R.id.common_content_tv);

        common.setVisibility(View.VISIBLE);
        commonTv.setText(context.getString(R.string.notification_permission));
        commonContentTv.setText(context.getString(R.string.notification_desc));


        TextView retry = view.findViewById(R.id.retry);
        ImageView closeBtn = view.findViewById(R.id.close);
        retry.setOnClickListener(v->{
            openNotificationSettings(dlg, context, v);
        });
        closeBtn.setOnClickListener(d->{
            dlg.dismiss();
        });

        dlg.setContentView(view);
        dlg.show();
        Window win = dlg.getWindow();
        win.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = win.getAttributes();

        // The dialog is 90% of the screen width and sits at the bottom; for example, a
        // 1080-pixel-wide screen gives a width of 972.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        lp.width = width;

        dlg.getWindow().setAttributes(lp);
    }


    /**
     * The dialog time is saved only when the dialog is actually shown. Exceptions from the checks
     * are printed and otherwise ignored.
     */
    public void checkNotificationPermission(Context activity) {
        if(AppUtils.isVendorDevice()){
            return;
        }

        try {
            if (PreferenceMgr.getInstance().isNotificationDialogEnable()) {
                if (!NotificationManagerCompat.from(APP.getAppContext()).areNotificationsEnabled()) {
                    showPermissionDialog(activity);
                    PreferenceMgr.getInstance().saveNotificationDialogTime();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the dialog first, then opens the app's notification settings. From API 26 the
     * package goes in EXTRA_APP_PACKAGE; older versions use the same action with "app_package" and
     * "app_uid" extras.
     */
    private void openNotificationSettings(Dialog dlg, Context context, View v) {
        dlg.dismiss();
        Intent localIntent = new Intent();
        // 直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(localIntent);
    }


}
