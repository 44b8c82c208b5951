package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment

/** The permission page's buttons: 1, 2 and 4 open the app's page in system settings (camera, storage, microphone). */
open class PermSettingClick1(val fragment: Fragment) : View.OnClickListener {
    open val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

    override fun onClick(v: View) {
        fragment.startActivity(Intent(action, Uri.fromParts("package", fragment.requireContext().packageName, null)))
    }
}

class PermSettingClick2(fragment: Fragment) : PermSettingClick1(fragment)

/** opens the app's all-files access setting */
class PermSettingClick3(fragment: Fragment) : PermSettingClick1(fragment) {
    override val action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
}

class PermSettingClick4(fragment: Fragment) : PermSettingClick1(fragment)

/** back: closes the page */
class PermSettingClick5(val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().onBackPressed()
    }
}
