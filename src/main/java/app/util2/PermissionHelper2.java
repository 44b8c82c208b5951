/*
 * Attaches one PermissionFragment to a FragmentManager under the tag "PermissionsUtil" and reuses
 * it when one is already there. It also checks that every listed permission is granted and opens
 * the app's system settings page.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hd.trans.framework.rom.PermissionFragment;
import com.obrodex.tuzhuanzhuan.FragmentTransactionHelper;

public class PermissionHelper2 {

    public PermissionFragment permissionFragment;

    public PermissionHelper2(FragmentManager fm) {
        permissionFragment = getOrAddFragment(fm);
    }

    /**
     * Looks up the tag first, so helpers built on the same manager share one fragment. A new
     * fragment is committed and then executePendingTransactions runs the commit at once, so the
     * fragment is attached before this method returns.
     */
    public final PermissionFragment getOrAddFragment(FragmentManager fm) {
        PermissionFragment permissionFragment =
                (PermissionFragment) fm.findFragmentByTag
                ("PermissionsUtil");
        boolean isNewInstance = permissionFragment == null;
        if (isNewInstance) {
            permissionFragment = new PermissionFragment();
            FragmentTransactionHelper transaction = new FragmentTransactionHelper(fm);
            transaction.add(0,permissionFragment, "PermissionsUtil",1);
            transaction.commit();
            fm.executePendingTransactions();
        }
        return permissionFragment;
    }



    /**
     * Returns false at the first denied permission and true when all are granted; an empty array
     * gives true.
     */
    public boolean hasPermissions(FragmentActivity activity, String[] permissions) {

        for (int i = 0; i < permissions.length; i++) {
            if (activity.checkCallingOrSelfPermission(permissions[i])
                    == PackageManager.PERMISSION_DENIED) {
                return false;
            }

        }
        return true;
    }

    /**
     * Opens the app details page for this package. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it. Nothing happens when no activity can handle the intent.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

}
