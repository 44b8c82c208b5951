/*
 * Runs work that needs camera or storage access only after checking permissions.
 * requestPermissions checks each listed permission and runs the callback at once when all are
 * granted; otherwise it shows a PermissionDialog, where confirming goes to
 * PermissionHelperShowPermissionDescriptionDialog and cancelling calls onDenied. On API 30 and
 * above with manageAllFiles set, both wrappers replace the callback with
 * AppendManagerStorePermission, so all-files access is checked after the runtime permissions
 * succeed. When the activity is a BaseActivity, the result of the settings screen comes back
 * through its resultLauncher.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obrodex.frame.base.BaseActivity
import com.obrodex.tuzhuanzhuan.ShareAction
import com.obrodex.tuzhuanzhuan.PermissionDialog

object PermissionHelper {

    /**
     * With manageAllFiles false, or below API 30, call runs once the three runtime permissions are
     * held; otherwise the all-files check decides whether call runs.
     */
    fun requestCameraAndStorage(
        activity: AppCompatActivity,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
        manageAllFiles: Boolean = false
    ) {
        // 需要相机，读取，写入权限
        requestPermissions(
            activity, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && manageAllFiles) {
                // The wrapper is passed in place of call, so the all-files step only starts when
                // requestPermissions reaches its success path.
                AppendManagerStorePermission(call, activity, onDenied)
            } else call, onDenied
        )
    }

    fun requestStorage(
        activity: AppCompatActivity,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
        manageAllFiles: Boolean = false
    ) {
        // 需要写入权限
        requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && manageAllFiles) {
                AppendManagerStorePermission(call, activity, onDenied)
            } else call,
            onDenied
        )
    }

    /**
     * 已有写存储权限时直接执行，否则先弹出权限说明
     */
    @JvmStatic
    fun requestWriteStoragePermission(activity: AppCompatActivity, path: String?) =
        requestStorage(activity, { ShareAction(activity, path).invoke() })

    /**
     * 申请权限
     */
    fun requestPermissions(
        activity: AppCompatActivity,
        permissions: Array<String>,
        call: () -> Unit,
        onDenied: (() -> Unit)?
    ) {
        // all returns true for an empty array, so an empty permission list runs call directly and
        // shows no dialog.
        val isAllGranted = permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        // 权限都已经有了
        if (isAllGranted) {
            return call()
        }

        // 没有授予权限，显示为什么需要权限弹窗
        val dialog = PermissionDialog(
            context = activity,
            items = permissions,
            showSettings = false,
            onConfirm = PermissionHelperShowPermissionDescriptionDialog(activity, call, permissions, onDenied),
            onCancel = onDenied
        )
        dialog.show()
    }

    /**
     * Implements () -> Unit so it can be passed as the success callback, holding call and onDenied
     * until all-files access is known.
     */
    private class AppendManagerStorePermission(
        private val call: () -> Unit,
        private val activity: AppCompatActivity,
        private val onDenied: (() -> Unit)?,
    ) : () -> Unit {
        /**
         * NewApi is suppressed because isExternalStorageManager needs API 30, and both places that
         * build this class check SDK_INT >= R first.
         */
        @SuppressLint("NewApi")
        override fun invoke() {
            // android11 权限管理
            if (Environment.isExternalStorageManager()) {
                call() // 已经获取到权限
            } else {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                        // The package URI opens the settings entry for this app rather than the
                        // list of all apps.
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                // 如果是基类 Activity，可以使用 onActivityResult 回调判断是否获得权限
                if (activity is BaseActivity) {
                    activity.resultLauncher.run {
                        // onResult is reassigned on the shared launcher before each launch, so the
                        // most recent request decides whether call or onDenied runs.
                        onResult = {
                            if (Environment.isExternalStorageManager()) {
                                call()
                            } else {
                                onDenied?.invoke()
                            }
                        }
                        launcher.launch(intent)
                    }
                } else {
                    // A plain activity gets no result here, so neither call nor onDenied runs
                    // after the settings screen closes.
                    activity.startActivity(intent)
                }
            }
        }
    }
}
