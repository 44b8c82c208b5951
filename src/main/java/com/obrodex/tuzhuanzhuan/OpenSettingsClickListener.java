/*
 * Handles a click on a permission dialog and always dismisses the dialog first. If showSettings is
 * set, it runs the dialog's onCancel action when present and opens this app's system details
 * screen. Otherwise it runs onConfirm. Each click is then reported to the analytics tracker.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class OpenSettingsClickListener implements View.OnClickListener{
 @Override
 public final void onClick( View it) {
     PermissionDialog permissionDialog = dialog;
     Context ctx = context;
     permissionDialog.dismissDialog();
     if(permissionDialog.showSettings) {
         kotlin.jvm.functions.Function0<kotlin.Unit> cancelAction = permissionDialog.onCancel;
         if(cancelAction != null) {
             cancelAction.invoke();
         }

         // open this app's system settings page
         Intent intent = new Intent();
         // Needed because the stored context may not be an activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
         ctx.startActivity(intent);
     } else {
         // onConfirm is invoked without a null check, so it must be set whenever showSettings is
         // false.
         permissionDialog.onConfirm.invoke();
     }

         SensorsDataAutoTrackHelper.trackViewOnClick(it);
 }

public OpenSettingsClickListener( PermissionDialog arg1, Context ctx ){
    dialog=arg1;
    context=ctx;
}
    public final PermissionDialog dialog;

    public final Context context;

}
