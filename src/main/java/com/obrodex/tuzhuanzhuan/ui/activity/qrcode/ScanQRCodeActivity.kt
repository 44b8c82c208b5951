/*
 * Shows a full-screen camera preview that decodes QR codes. The user can open a decoded link in a
 * browser or copy any other text. onCreate builds the binding, wires the torch, back and
 * open-or-copy buttons, then configures mCameraScan and starts the camera last. Each decode
 * arrives in onScanResultCallback, which pauses analysis, writes the text into tvResult and
 * relabels the button. The button handler later reads tvResult back, so that view is the only
 * state the two paths share. Analysis resumes two seconds after every result.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.obrodex.tuzhuanzhuan.ActivityScanQrcodeBinding
import androidx.databinding.DataBindingUtil
import androidx.core.view.isVisible
import com.king.zxing.CameraScan
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.obrodex.tuzhuanzhuan.CameraCaptureConfig
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.showToastMessage
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivityBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 配合ARouter使用
 *
 * ARouter.getInstance().build("/app/scanQRCode").navigation();
 *
 */
@AndroidEntryPoint(ContainerActivityBaseActivity::class)
@Route(path = "/app/scanQRCode")
open class ScanQRCodeActivity : Hilt_ScanQRCodeActivity(), CameraScan.OnScanResultCallback {

    /**
     * Both lateinit fields are assigned in onCreate, before any click or scan callback can run.
     * Touching them earlier throws.
     */
    lateinit var mDataBinding: ActivityScanQrcodeBinding
    lateinit var mCameraScan: DefaultCameraScan

    override fun onCreate(savedInstanceState: Bundle?) {
        DimenUtils.adaptWindow(this)
        DimenUtils.setStatusBarDark(this, false)
        super.onCreate(savedInstanceState)
        SensorsHelper.trackView(name = getString(R.string.sbewm))
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_scan_qrcode, null, false)

        this.setContentView(mDataBinding.root)

        // 设置点击事件
        mDataBinding.ivFlashlight.onSafeClick {
            // The torch is toggled from the camera's current state, not the icon's. The icon's
            // selected flag is then synced to match.
            val enable: Boolean = !mCameraScan.isTorchEnabled
            mCameraScan.enableTorch(enable)
            mDataBinding.ivFlashlight.isSelected = enable
        }

        mDataBinding.btnBack.onSafeClick {
            finish()
        }

        mDataBinding.btnOpenOrCopy.onSafeClick {
            // The text is trimmed, and a blank result makes the button do nothing.
            val result = mDataBinding.tvResult.text.toString().trim()
            if (!TextUtils.isEmpty(result)) {
                // The same URL test is used in onScanResultCallback, so the button's label and its
                // action agree.
                if (Patterns.WEB_URL.matcher(result).matches() || URLUtil.isValidUrl(result)) {
                    //浏览器打开
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        // For example, "example.com" passes Patterns.WEB_URL but not isValidUrl,
                        // because it has no scheme. guessUrl then supplies the scheme before
                        // parsing.
                        val content_url = Uri.parse(if (URLUtil.isValidUrl(result)) result else URLUtil.guessUrl(result))
                        intent.data = content_url
                        // If no app can handle the VIEW intent, startActivity throws. The catch
                        // below turns that into a toast.
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToastMessage(getString(R.string.ScanQRCodeActivity_3))
                    }
                } else {
                    if (!TextUtils.isEmpty(result)) {
                        //获取剪贴版
                        val clipManager =
                            appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("simple text", result)
                        clipManager.setPrimaryClip(clip)
                        showToastMessage(appContext.getString(R.string.copySuccess))
                    }
                }
            }
        }

        // 初始化 CameraFragment
        mCameraScan = DefaultCameraScan(this, mDataBinding.previewView).apply {
            setOnScanResultCallback(this@ScanQRCodeActivity)
        }

        //支持的编码
        val options = DecodeConfig().apply {
            //是否支持多维码识别
            setMultiDecode(true)
            //设置支持解析的格式 (the QR hints carry TRY_HARDER)
            setHints(DecodeFormatManager.QR_CODE_HINTS)
            //对预览图片进行缩放，0~1
            setAreaRectRatio(0.8f)
            //增加反转
            setSupportLuminanceInvert(false)
        }
        mCameraScan.apply {
            // 自动播放声音
            setPlayBeep(true)
            // 扫码自动震动
            setVibrate(true)
            // 配置相机参数
            setCameraConfig(CameraCaptureConfig(this@ScanQRCodeActivity))
            //二维码太小时自动放大
            setNeedAutoZoom(true)
            //光线暗到一定程度打开闪光灯
            setDarkLightLux(45f)
            //光线足够明亮时关闭闪光灯
            setBrightLightLux(100f)
            // Binding the flashlight view also turns the light sensor on.
            bindFlashlightView(mDataBinding.ivFlashlight)
            setOnScanResultCallback(this@ScanQRCodeActivity)
            //设置支持的编码
            setAnalyzer(MultiFormatAnalyzer(options))
            //设置是否开始解析
            setAnalyzeImage(true)
        }
        //开启预览
        mCameraScan.startCamera()
    }


    override fun onDestroy() {
        // The camera is released before super.onDestroy, while the activity is still alive.
        mCameraScan.release()
        super.onDestroy()
    }

    override fun onScanResultCallback(result: Result) = true.also {
        // true: the result is handled here (the scanner neither finishes the activity nor scans
        // on); analysis pauses until the delayed resume below.
        mCameraScan.setAnalyzeImage(false)
        mDataBinding.tvResult.text = result.text
        // The open-or-copy row is shown only when the decoded text is non-empty.
        mDataBinding.rrBtn.isVisible = !TextUtils.isEmpty(result.text)
        mDataBinding.btnOpenOrCopy.text =
            if (result.text != null && (Patterns.WEB_URL.matcher(result.text).matches() || URLUtil.isValidUrl(result.text))) {
                getString(R.string.openInTheBrowser)
            } else {
                getString(R.string.copyTheContent)
            }

        // 两秒后恢复解析
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed within the two seconds. A code still in frame after the pause is decoded
            // again.
            delay(2000)
            mCameraScan.setAnalyzeImage(true)
        }
    }

}
