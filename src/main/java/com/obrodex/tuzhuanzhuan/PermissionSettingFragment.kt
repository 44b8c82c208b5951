/*
 * Shows whether the camera, storage, all-files access and microphone permissions are granted, and
 * wires the buttons that lead to their settings. The states are recomputed in onResume, so they
 * refresh each time the fragment comes back to the foreground, for example after a settings screen
 * closes. initView gives each button a click handler that receives this fragment. The layout is
 * fragment_perm_setting, and no title bar is shown.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.ui.fragment.PermSettingClick1
import com.obrodex.tuzhuanzhuan.ui.fragment.PermSettingClick2
import com.obrodex.tuzhuanzhuan.ui.fragment.PermSettingClick3
import com.obrodex.tuzhuanzhuan.ui.fragment.PermSettingClick4
import com.obrodex.tuzhuanzhuan.ui.fragment.PermSettingClick5

/**
 * Registered under this path with ARouter, so other screens can open the fragment by this path
 * string.
 */
@Route(path = "/app/permissionSetting")
class PermissionSettingFragment : BaseBindingFragment<ViewDataBinding>() {

    override fun onResume() {
        super.onResume()
        // Throws ClassCastException if the binding is not FragmentPermSettingBinding.
        val binding = binding as FragmentPermSettingBinding
        binding.tvCamera.setPermissionState(
            AppUtils.hasPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            )
        )
        binding.tvStrorae.setPermissionState(
            AppUtils.hasPermission(
                requireContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
        // All-files access exists only from Android 11 (API R). Below that the third button is
        // hidden and tvManage keeps whatever text it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.btnToSetting3.setVisibleOrGone(true)
            binding.tvManage.setPermissionState(Environment.isExternalStorageManager())
        } else {
            binding.btnToSetting3.setVisibleOrGone(false)
        }
        binding.tvMic.setPermissionState(
            AppUtils.hasPermission(
                requireContext(),
                android.Manifest.permission.RECORD_AUDIO
            )
        )
    }

    /**
     * Declared as a member extension, so it can be called only inside this fragment. A granted
     * permission shows 已允许 in gray; otherwise the text shows 去设置 in blue.
     */
    fun TextView.setPermissionState(granted: Boolean){
        when {
            granted -> {
                this.text = "已允许"
                this.setTextColor(Color.parseColor("#666666"))
            }
            else -> {
                this.text = "去设置"
                this.setTextColor(Color.parseColor("#4f8dff"))
            }
        }
    }
    override fun initView(binding: ViewDataBinding) {
        binding as FragmentPermSettingBinding
        // The cast only checks the binding's type and throws if it is not FragmentPermSettingBinding.
        val views = binding as FragmentPermSettingBinding
        views.btnToSetting1.setOnClickListener(PermSettingClick1(this))
        views.btnToSetting2.setOnClickListener(PermSettingClick2(this))
        views.btnToSetting3.setOnClickListener(PermSettingClick3(this))
        views.btnToSetting4.setOnClickListener(PermSettingClick4(this))
        views.btnBack.setOnClickListener(PermSettingClick5(this))
    }

    override fun getLayoutId(): Int {
      return R.layout.fragment_perm_setting
    }

    override fun shouldShowTitleBar(): Boolean {
      return false
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
