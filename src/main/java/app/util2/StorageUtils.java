/*
 * Returns the external storage root with a trailing slash; value starts as null, so the
 * Environment branch always runs.
 */
package app.util2;

import android.os.Environment;
import android.text.TextUtils;

public class StorageUtils {



    public static String getExternalRoot() {
        String value = null;
        if (TextUtils.isEmpty(value)) {
            value = Environment.getExternalStorageDirectory().getPath() + '/';
        }
        return value;
    }

}
