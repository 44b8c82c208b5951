/*
 * Hosts the main screen and drives its start-up work through MainViewModel. onCreate publishes the
 * activity in static fields, wraps the stored user in an RCLiveUser that the home fragment shares,
 * and runs InitAction. Once initData is called, it binds VipObserver and DiscountObserver to the
 * view model's LiveData and starts the cloud-control, VIP-package, A/B-test, watermark and dialog
 * jobs, each in viewModelScope. Cloud-control and first-run results go to Config.prefs and the
 * rest to AppPreferences. For non-VIP users, initDialog's signal is what opens the VIP page.
 */
package com.obrodex.tuzhuanzhuan.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solnero.sensors.utils.ChannelUtil
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.CloudControlApi
import com.obrodex.tuzhuanzhuan.UserApi
import com.obrodex.tuzhuanzhuan.getDeviceId
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.ForeverPkgProvider
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.utils.InitAction
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : Hilt_MainActivity() {
    companion object {
        /**
         * Set to the activity in onCreate and to the application context when that activity is
         * destroyed; Delegates.notNull makes a read before the first onCreate throw
         * IllegalStateException.
         */
        var context: Context by Delegates.notNull()

        /** the running main screen (EditImageSucceedActivity calls its initViews()) */
        @JvmStatic
        var instance: MainActivity? = null
    }

    val viewModel: MainViewModel by viewModels()
    val userLiveData: RCLiveUser
        get() = currentUser
    lateinit var toast: QuickToast
    /**
     * Builds a new MainFragment on every access, and each one is handed this activity's current
     * RCLiveUser.
     */
    override val homeFragment: Fragment
        get() = MainFragment().also { it.liveUser = userLiveData }

    @Inject
    lateinit var mUserRepository: UserApi
    /**
     * Assigned in onCreate from AppPreferences.userInfo; reading userLiveData or homeFragment
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var currentUser: RCLiveUser
    public override fun onCreate(savedInstanceState: Bundle?) {
        context = this
        instance = this
        toast = QuickToast(this)
        // Done before super.onCreate so the user and static fields are already in place if the
        // base class's creation reaches homeFragment.
        currentUser = RCLiveUser(AppPreferences.userInfo)
        super.onCreate(savedInstanceState)
        initViews()
    }

    public override fun initData() {
        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is at least started and are removed on destroy.
        viewModel.dialogReady.observe(this, VipObserver(this))
        viewModel.discount.observe(this, DiscountObserver(this))
        // Each job below launches its own coroutine, so they run side by side and their results
        // may land in any order.
        viewModel.getCloudControlState()
        viewModel.getPkgInfo()
        viewModel.getAbTest()
        viewModel.createWatermark()
        viewModel.initDialog()
    }

    /** the start-up work after consent (analytics); run again when it was lost */
    fun initViews() {
        InitAction(application).invoke()
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onRestart() {
        super.onRestart()
    }

    public override fun onDestroy() {
        // The statics are cleared only while they still refer to this instance, so an old
        // activity's destroy cannot wipe a newer MainActivity that set them since; context falls
        // back to the application context rather than keeping a destroyed activity.
        if (instance === this) {
            instance = null
        }
        if (context === this) {
            context = applicationContext
        }
        super.onDestroy()
    }

    /** results of screens started from the home tabs (scan file 200, crop 1) go to the hosted fragments */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives every result, so each one must check the request code
        // itself.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    class MainViewModel @Inject constructor(
        private val userRepository: UserApi,
        private val cloudControlRepo: CloudControlApi
    ) :
        BaseViewModel() {
        /**
         * The mutable backing fields stay private, and the observers see only the read-only
         * LiveData views.
         */
        private val discountData = MutableLiveData<Boolean>()
        val discount: LiveData<Boolean> = discountData
        private val dialogReadyData = MutableLiveData<Boolean>()
        val dialogReady: LiveData<Boolean> = dialogReadyData

        fun getAbTest() {
            viewModelScope.launch {
                // Sends the device id with fixed values and stores the returned test_type in
                // AppPreferences.abTest.
                call(block = {
                    val bean = userRepository.getAbTest(getDeviceId(), 447, "1.6.8.0")
                    AppPreferences.abTest = bean.test_type
                })
            }
        }

        fun createWatermark() {
            viewModelScope.launch {
                // Shows no loading state and no toast; the watermark work runs on Dispatchers.IO,
                // off the main thread.
                call(isLoading = false, type = ToastType.NONE, block = {
                    withContext(Dispatchers.IO) {
                        LocalPicToPDF.addWatermark()
                    }
                })
            }
        }

        // 获取 vip 数据
        fun getPkgInfo() {
            viewModelScope.launch {
                // The fetched VIP package list goes straight to ForeverPkgProvider.save.
                call(block = {
                    ForeverPkgProvider.save(userRepository.getVipPackages())
                })
            }
        }

        fun getCloudControlState() {
            viewModelScope.launch {
                // Toasts are suppressed. The cloud-control flag, version and free counts are
                // gathered in one editor that is applied asynchronously, and the first-run counts
                // are then seeded through a separate editor.
                call(type = ToastType.NONE, block = {
                    val cloudControlBean = cloudControlRepo.getCloudControl(
                        "com.obrodex.tuzhuanzhuan"
                    )!!

                    // 处理云控配置
                    val editor = Config.prefs.edit()
                    // 获取渠道号
                    var channel: String? = null
                    val context = AppUtils.context
                    if (context != null) {
                        // The channel comes from ChannelUtil first; only a null or empty result
                        // falls back to the SENSORS_CHANNEL entry of the manifest meta-data.
                        channel = ChannelUtil.getChannel(context)
                        if (channel == null || channel.isEmpty()) {
                            val packageManager = context.packageManager
                            if (packageManager != null) {
                                val bundle: Bundle?
                                try {
                                    val applicationInfo =
                                        packageManager.getApplicationInfo(
                                            context.packageName,
                                            PackageManager.GET_META_DATA
                                        )
                                    bundle = applicationInfo.metaData
                                    if (bundle != null) {
                                        channel = java.lang.String.valueOf(
                                            bundle.getString("SENSORS_CHANNEL")
                                        )
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    // A missing package only logs, and channel keeps ChannelUtil's
                                    // value for the channels check below.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    // 如果该版本不需要启用 or 本渠道不需要云控, 那么统一不启用
                    if (!cloudControlBean.versions.contains("1.6.8.0") || !cloudControlBean.channels.contains(
                            channel
                        )
                    ) {
                        // Either this version string is missing from versions or the channel is
                        // missing from channels, so cloud control is off and the stored version
                        // and free counts are left unchanged.
                        editor.putBoolean("is_cloud_control_open", false)
                    } else {
                        // 否则让云控配置是否开启生效
                        editor.putBoolean(
                            "is_cloud_control_open",
                            cloudControlBean.is_open
                        )
                        // 判断本地存储的是否是最新版本云控
                        val savedVersion = Config.prefs.getInt("cloud_control_version", -1)
                        // Counts are overwritten only when the server version is newer than the
                        // saved one, and the -1 default lets any version of 0 or more apply the
                        // first time. Example: with 2 saved and 3 from the server, version 3 and
                        // free_times are written for every RCOcrType; on the next run 3 > 3 is
                        // false, so the counts stay.
                        if (cloudControlBean.is_open
                            && cloudControlBean.cloud_version > savedVersion
                        ) {
                            // 如果不是最新版本, 那么升级为云控版本
                            editor.putInt("cloud_control_version", cloudControlBean.cloud_version)
                            // 处理免费次数
                            for (type in RCOcrType.values()) {
                                // The key is the enum name plus _free_times, so every RCOcrType
                                // gets the same server count.
                                editor.putInt(
                                    type.name + "_free_times",
                                    cloudControlBean.free_times
                                )
                            }
                        }
                    }
                    editor.apply()

                    /*  直接处理 OCR 免费次数  */
                    val freeEditor = Config.prefs.edit()
                    if (!Config.prefs.getBoolean("is_first_exec", false)) {
                        // is_first_exec defaults to false, so only the first launch seeds one use
                        // and one share per OCR type; setting the flag makes later launches skip
                        // this block.
                        freeEditor.putBoolean("is_first_exec", true)
                        for (type in RCOcrType.values()) {
                            freeEditor.putInt(type.name + "_free_times_use", 1)
                            freeEditor.putInt(
                                type.name + "_free_times_share",
                                1
                            )
                        }
                        // commit writes synchronously, unlike the apply above.
                        freeEditor.commit()
                    }
                })
            }
        }

        // 记录打开本次应用是否需要弹窗
        fun initDialog() {
            viewModelScope.launch {
                val isFirstIn = AppPreferences.isFirstIn
                if (isFirstIn) {
                    // 保存为非首次
                    AppPreferences.isFirstIn = false
                }
                // Non-VIP users get dialogReady set to true after a 100 ms delay, and VipObserver
                // turns that into the VIP page; for VIP users nothing is emitted.
                if (!AppPreferences.userInfo.isVip()) {
                    // vip 启动页弹窗 -- 延迟弹出
                    delay(100)
                    // viewModelScope runs on the main dispatcher, so value can be set directly
                    // rather than posted.
                    dialogReadyData.value = true
                }
            }
        }
    }
}
