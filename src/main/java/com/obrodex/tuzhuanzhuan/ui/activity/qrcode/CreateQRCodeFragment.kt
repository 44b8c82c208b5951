/*
 * Lets the user type text, turns it into a 400×400 black-and-white QR code bitmap, and then saves
 * that image. The confirm button checks the free-use quota, encodes the trimmed text with ZXing
 * inside the view model's coroutine and posts the bitmap to `mutableQrCodeBitmap`. The observer
 * set up in `initView` reacts to that value by showing the image and the bottom action bar. The
 * two save buttons only do anything once a bitmap has been posted, and both write it to a
 * timestamped `.jpg` file on the IO dispatcher first.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.king.zxing.util.LogUtils
import com.obrodex.tuzhuanzhuan.FragmentCreateQrcodeBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.text.InputFilter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.AppUtils.hideKeyboard
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.withIO
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/createQRCode")
class CreateQRCodeFragment : BaseBindingFragment<FragmentCreateQrcodeBinding>() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Scoped to the host activity, so the last generated bitmap survives re-creation of this
     * fragment, and the observer shows it again on re-attach.
     */
    val viewModel: CreateQRCodeViewModel by activityViewModels()

    /**
     * Created in `initView`, so any click path that uses it relies on `initView` having run first.
     */
    lateinit var quickToast: QuickToast

    override fun onViewClick(view: View) {
        val bind = binding
        when (view) {
            bind.includedBinding.backButton -> {
                // Closes the soft keyboard before the activity finishes.
                hideKeyboard(requireBaseActivity())
                requireBaseActivity().finish()
            }
            bind.subtitleView ->
                bind.inputEdit.setText(null)
            bind.confirmView -> {
                // Trimming means whitespace-only input counts as empty and is rejected with the
                // toast.
                val text = bind.inputEdit.text.toString().trim()
                if (text.isEmpty()) {
                    quickToast.show(getString(R.string.text_can_not_empty))
                } else {
                    hideKeyboard(requireBaseActivity())
                    //计费
                    if (!AppPreferences.userInfo.isVip()) {
                        val ocrType = RCOcrType.CreateQRCode
                        if (!Config.isFreeAvailable(ocrType)) {
                            val activity = requireBaseActivity()
                            StringConstants.first = ocrType.des
                            // The cashier context is reset to the type description with an empty
                            // second field, and `third` is left unchanged.
                            StringConstants.second = ""
                            if (!StringConstants.first.isNullOrEmpty()) {
                                SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                            }
                            Router.build("/app/vip").navigation(activity)
                            // Returning here skips both the quota decrement and the encoding when
                            // the user is sent to the VIP page.
                            return
                        }
                    }
                    // Runs for every request that gets past the check, whether or not the user is
                    // a VIP.
                    Config.decrementFreeTimes(RCOcrType.CreateQRCode)
                    val model = viewModel
                    if (text.isNotEmpty()) {
                        model.launch {
                            model.call(true) {
                                val bitmap = try {
                                    val hints = HashMap<EncodeHintType, Any?>()
                                    // UTF-8 lets non-ASCII text such as Chinese be encoded, level
                                    // H allows the most damage to be recovered, and a margin of 1
                                    // keeps the quiet zone one module wide.
                                    hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                                    hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H//容错率
                                    hints[EncodeHintType.MARGIN] = 1//边距
                                    // The bit matrix is scaled to the requested 400×400 size, so
                                    // each `get(x, y)` is read per output pixel, not per QR
                                    // module.
                                    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, hints)
                                    val pixels = IntArray(400 * 400)
                                    for (y in 0 until 400) {
                                        for (x in 0 until 400) {
                                            if (matrix.get(x, y)) {
                                                // Pixels are row-major, so module (x=3, y=2) lands
                                                // at index 2 * 400 + 3 = 803.
                                                pixels[y * 400 + x] = Color.BLACK //黑色
                                            } else {
                                                pixels[y * 400 + x] = Color.WHITE //白色
                                            }
                                        }
                                    }
                                    // ARGB_8888 holds the full `Color.BLACK` and `Color.WHITE`
                                    // ints written above, and a stride of 400 matches the
                                    // row-major array.
                                    Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also {
                                        it.setPixels(pixels, 0, 400, 0, 0, 400, 400)
                                    }
                                } catch (e: Exception) {
                                    // Any encoding failure, such as text too long for level H, is
                                    // logged and becomes `null` rather than ending the coroutine.
                                    LogUtils.d(e.message)
                                    null
                                }
                                // postValue can be called from any thread; when encoding throws,
                                // a message is shown and nothing is posted.
                                if (bitmap == null) {
                                    quickToast.show("二维码生成失败")
                                } else {
                                    model.mutableQrCodeBitmap.postValue(bitmap)
                                }
                            }
                        }
                    }
                }
            }
            bind.cancelView -> {
                val model = viewModel
                val activity = requireBaseActivity()
                // Does nothing until a bitmap has been generated; the `!!` below reads the value
                // again and relies on it still being set.
                model.qrCodeBitmap.value?.let {
                    model.launch {
                        model.call(true) {
                            var path: String? = null
                            // The file write runs on the IO dispatcher, and `path` is captured
                            // through the lambda so it can be read once `withIO` returns.
                            withIO {
                                path = FileUtils.saveBitmap(model.qrCodeBitmap.value!!, false,
                                        name = LocalHelper.buildTimestampName(RCOcrType.CreateQRCode.des, ".jpg"))
                            }
                            path?.let {
                                // The saved file path is handed on to the write-storage permission
                                // request, which runs only if the save produced a path.
                                PermissionHelper.requestWriteStoragePermission(activity, it)
                            }
                        }
                    }
                }
            }
            bind.saveView ->
                PermissionHelper.requestStorage(requireBaseActivity(), {
                    val model = viewModel
                    val block: () -> Unit = {
                        quickToast.show(R.string.saveImgSuccess)
                    }
                    model.qrCodeBitmap.value?.let {
                        model.launch {
                            model.call(true) {
                                var path: String? = null
                                withIO {
                                    path = FileUtils.saveBitmap(model.qrCodeBitmap.value!!, false,
                                            name = LocalHelper.buildTimestampName(RCOcrType.CreateQRCode.des, ".jpg"))
                                }
                                path?.let {
                                    // Copies the temporary file into the gallery and then deletes
                                    // it, so only the gallery copy remains; success is shown only
                                    // when a path was produced.
                                    ImageUtil.save2Gallery(it)
                                    FileUtils.deleteFile(it)
                                    block()
                                }
                            }
                        }
                    }
                })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_qrcode

    override fun initView(dataBinding: FragmentCreateQrcodeBinding) {
        val bind = dataBinding
        // Created here, before any click listener is attached, which prevents the `lateinit`
        // access in `onViewClick` from failing.
        quickToast = QuickToast(requireContext())
        SensorsHelper.trackView(title = getString(R.string.scewm))
        bind.setClickListener(this)
        bind.title = getString(R.string.scewm)
        observeViewModel(viewModel)
        // Each posted bitmap switches the layout to the result state: grey background, visible
        // bottom bar and the image loaded through Glide.
        observeLiveData(viewModel.qrCodeBitmap) { bitmap ->
            bind.contentLayout.setBackgroundColor(resources.getColor(R.color.color_FFF2F2F7, null))
            bind.llBottom.setVisibleOrGone(true)
            //生成的图片
            val iconView = bind.ivResult
            iconView.setVisibleOrGone(true)
            Glide.with(iconView).asBitmap().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(iconView)
        }
        // Caps input at 1200 characters, which keeps the text within what a level-H QR code can
        // hold.
        bind.inputEdit.filters = arrayOf(InputFilter.LengthFilter(1200))
    }

    /**
     * Holds the generated bitmap; the fragment writes through `mutableQrCodeBitmap`, and observers
     * see only the read-only `qrCodeBitmap`.
     */
    class CreateQRCodeViewModel : BaseViewModel() {
        val mutableQrCodeBitmap: MutableLiveData<Bitmap> = MutableLiveData()

        val qrCodeBitmap: LiveData<Bitmap> = mutableQrCodeBitmap
    }
}
