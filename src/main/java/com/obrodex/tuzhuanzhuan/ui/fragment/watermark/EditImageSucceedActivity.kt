/*
 * Shows the outcome of an image watermark edit and lets the user save a copy to the gallery or
 * share the image, with both actions gated by VIP status or free quota. initView reads the
 * function type and image path from the intent, decodes the bitmap and loads the preview.
 * onClickView drops rapid repeat clicks and handles back directly; save and VIP clicks reach
 * performAction only through the storage-permission callback. The save path copies the file into a
 * pictures directory, hands it to ImageSaveSource on the IO scheduler and inserts an ImageRecord
 * into the Room database. finish deletes the source image, so saving must happen before the
 * activity closes.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.watermark

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.room.Room
import com.solnero.sensors.SensorsTrackerFactory
import com.obrodex.tuzhuanzhuan.AppUtils
import io.reactivex.disposables.Disposable
import com.obrodex.tuzhuanzhuan.ImageRecord
import com.obrodex.tuzhuanzhuan.ImageSaveSource
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ResultPageBinding
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ImageSaveObserver
import com.obrodex.tuzhuanzhuan.ClickTimeHolder
import io.reactivex.schedulers.Schedulers
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.data.BaseActivity
import com.obrodex.tuzhuanzhuan.data.FunctionType
import com.obrodex.tuzhuanzhuan.data.local.AppDatabase
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.InitAction
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import io.reactivex.internal.operators.observable.ObservableCreate
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Callers must put a FunctionType under "functionType" and a file path under "imagePath" in the
 * intent; initView reads both before anything else uses them.
 */
class EditImageSucceedActivity : BaseActivity() {

    companion object {

        const val NO_ACTION_CODE = 0
    }

    lateinit var binding: ResultPageBinding
    lateinit var functionType: FunctionType
    /**
     * Source image: performAction copies it when saving, passes it on when sharing, and finish
     * deletes it.
     */
    var imagePath = ""
    /**
     * Used only to fill the width and height of the saved ImageRecord.
     */
    var bitmap: Bitmap? = null
    /**
     * Starts at NO_ACTION_CODE and the save click sets it to 2; performAction starts MainActivity
     * only when it equals 1.
     */
    var resultMode = NO_ACTION_CODE
    /**
     * Request code that onActivityResult compares against.
     */
    val initialCode = 1
    var isEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.result_page
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ResultPageBinding.inflate(layoutInflater)
        val view = binding.root
        // FLAG_SECURE treats the window content as secure, which blocks screenshots and display on
        // non-secure screens.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Tracking is set up through MainActivity.instance when no tracker exists yet, or directly
        // once that activity is gone.
        if (SensorsTrackerFactory.getSensorsTracker() == null) {
            MainActivity.instance?.initViews() ?: InitAction(application).invoke()
        }

        // The cast throws if the extra is missing or has another type.
        functionType = intent.getSerializableExtra("functionType") as FunctionType
        // A missing extra becomes an empty path.
        imagePath = intent.getStringExtra("imagePath") ?: ""
        // Decoded at full size only for its dimensions; Glide loads the on-screen preview
        // separately.
        bitmap = BitmapFactory.decodeFile(imagePath)
        Glide.with(this).load(imagePath).into(binding.imagePreview)

        binding.titleText.text = functionType.pageName

        Log.e("bitmapddd","handlerPage: ${binding.imagePreview.width},${binding.imagePreview.height}")
        // Picks RemoveImageWatermark when the page name equals the literal and ImageWatermarking
        // otherwise; performAction repeats this choice for its quota calls.
        SensorsHelper.trackView(
            title = AppUtils.getOcrTypeTitle(if (functionType.pageName == "图片去水印") RCOcrType.RemoveImageWatermark else RCOcrType.ImageWatermarking) + "结果页面"
        )
        // Content view is set only after the binding has been filled in.
        setContentView(view)
    }

    @SuppressLint("CheckResult")
    fun onClickView(view: View) {
        // Ignore clicks that come within 500 ms of the previous one
        val currentTimeMillis = System.currentTimeMillis()
        val canClick: Boolean
        // Example: with the last accepted click at 1000 and now 1400, the gap of 400 is not over
        // 500, so the click is dropped and 1000 stays stored; at 1600 the gap is 600, so the click
        // is accepted and 1600 stored.
        if (Math.abs(currentTimeMillis - ClickTimeHolder.lastClickTime) > 500) {
            ClickTimeHolder.lastClickTime = currentTimeMillis
            canClick = true
        } else {
            canClick = false
        }
        if (!canClick) {
            return
        }
        // The back button is handled directly; other clicks only inside the storage-permission
        // callback.
        if (view.id == R.id.back_btn) {
            onBackPressed()
            return
        }
        PermissionHelper.requestStorage(this, {
            when (view.id) {
                R.id.back_btn -> {
                    onBackPressed()
                }
                R.id.right_text_save -> {
                    // A value of 2 means the save branch below does not start MainActivity.
                    resultMode = 2
                    if (isEnabled) {
                        performAction(R.id.right_text_save)
                    }else{
                        performAction(R.id.right_text_save)
                    }
                }
                // performAction tests only for right_text_save, so this id takes its share branch.
                R.id.vip_text -> {
                    if (isEnabled) {
                        performAction(R.id.vip_text)
                    }else{
                        performAction(R.id.vip_text)
                    }
                }
            }
        })


    }

    /**
     * Any id other than right_text_save runs the share branch. Save checks and consumes quota with
     * count 1 and share uses 0; when the gate fails, both open the VIP page and return before
     * using any quota.
     */
    fun performAction(viewId: Int) {
        if (viewId == R.id.right_text_save) {
            SensorsHelper.trackClick(
                "${functionType.pageName}保存页面",
                name = "保存至相册"
            )

            // VIP users skip the quota check; other users need Config.hasFreeTimes to report
            // remaining uses for the chosen OCR type.
            if (!AppPreferences.userInfo.isVip() && !Config.hasFreeTimes(
                    if (functionType.pageName == "图片去水印") RCOcrType.RemoveImageWatermark else RCOcrType.ImageWatermarking, 1
                )
            ) {
                // Open the VIP purchase page
                val entrance = "${functionType.pageName}保存页面"
                // Fixed at 1, so the when below resolves to "/app/vip".
                val vipPageType = 1
                VipTrackInfo.entrance = entrance
                VipTrackInfo.subEntrance = ""
                // The entrance was just set to a non-empty string, so the cashier event is always
                // tracked here.
                if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                    SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.extra)
                }
                Router.postcard(
                    when (vipPageType) {
                        2 -> "/app/vipBlueForever"
                        3 -> "/app/vipTwoYear"
                        4 -> "/app/vipNewUser"
                        else -> "/app/vip"
                    }
                ).navigation(this)
                return
            }

            // Quota is consumed before the file copy is attempted.
            Config.consumeFreeTimes(
                if (functionType.pageName == "图片去水印") RCOcrType.RemoveImageWatermark else RCOcrType.ImageWatermarking, 1
            )

            // Result is the compress directory followed by SolneRoWatermark/pictures.
            val dirPath = buildString {
                val separator = File.separator
                append(
                    FileUtils.getCompressDir()
                        .toString() + separator + "SolneRoWatermark" + separator + "pictures"
                )
            }

            val file = File(dirPath)

            // mkdirs also creates any missing parent directories.
            if (!file.exists()) {
                file.mkdirs()
            }

            // Name is the current millis plus the source extension, e.g. "1712.png"; an imagePath
            // with no dot gives ".jpg".
            val path = buildString {
                val separator = File.separator
                append(file.absolutePath + separator)
                append(System.currentTimeMillis())
                append(if (imagePath.lastIndexOf(".") < 0) ".jpg" else imagePath.substring(imagePath.lastIndexOf(".")))
            }

            val resource = imagePath
            try {
                val oldFile = File(resource)
                // When the source file is absent, nothing is written and the steps below still run
                // with path.
                if (oldFile.exists()) {
                    FileInputStream(resource).use { inPutStream ->
                        FileOutputStream(path).use { outputStream ->
                            var length: Int
                            var byteSum = 0
                            // Copies in 1444-byte chunks; read returns -1 at end of stream, and
                            // each write uses only the length just read, so a short final chunk is
                            // not padded.
                            val bytes = ByteArray(1444)
                            while ((inPutStream.read(bytes).also { length = it }) != -1) {
                                byteSum += length
                                println(byteSum)
                                outputStream.write(bytes, 0, length)
                            }
                        }
                        inPutStream.close()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // On a failed copy the partial output is removed, and the method returns before
                // the media save, toast and database record.
                File(path).delete()
                return
            }

            // Single-slot array passed to ImageSaveObserver.
            val disposables = arrayOfNulls<Disposable>(1)
            val imageSaveSource = ImageSaveSource(path, this@EditImageSucceedActivity)

            // ImageSaveSource runs on the IO scheduler and the observer is called on the main
            // thread.
            ObservableCreate(imageSaveSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageSaveObserver(disposables))
            // Shown right after subscribing, before the background save has finished.
            AppUtils.showToastMessage(getString(R.string.save_succeed))

            // Example: "/x/pictures/1712.png" gives "1712.png"; the split below then takes "png"
            // as the extension.
            val fileName = path.substring(path.lastIndexOf("/") + 1)
            val file1 = File(path)
            val imageRecord =
                ImageRecord().also {
                    it.path = path
                    it.name = fileName
                    it.extension = fileName.split(".")[1]
                    // Size and modification time are read from the copy, not from imagePath.
                    it.size = file1.length()
                    it.lastModified = file1.lastModified()
                    it.width = bitmap!!.width
                    it.height = bitmap!!.height
                    it.functionType = functionType
                }

            // Reads the shared instance, then checks again under the lock, so "Watermark.db" is
            // built only once and stored for later callers; allowMainThreadQueries lets the insert
            // below run on the main thread.
            val database = AppDatabase.instance ?: synchronized(AppDatabase) {
                AppDatabase.instance ?: Room.databaseBuilder(applicationContext, AppDatabase::class.java, "Watermark.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { AppDatabase.instance = it }
            }
            val imageRecordDao = database.imageRecordDao()
            imageRecordDao.insert(imageRecord)
            if (resultMode == 1) {
                val start = Intent(this, MainActivity::class.java)
                startActivity(start)
            }
        } else {
            // Share branch, reached by vip_text and any other id.
            SensorsHelper.trackClick("${functionType.pageName}保存页面", name = "分享")

            if (!AppPreferences.userInfo.isVip() && !Config.hasFreeTimes(
                    if (functionType.pageName == "图片去水印") RCOcrType.RemoveImageWatermark else RCOcrType.ImageWatermarking, 0
                )
            ) {
                // Open the VIP purchase page
                val entrance = "${functionType.pageName}保存页面"
                val vipPageType = 1
                VipTrackInfo.entrance = entrance
                VipTrackInfo.subEntrance = ""
                if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                    SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.extra)
                }
                Router.postcard(
                    when (vipPageType) {
                        2 -> "/app/vipBlueForever"
                        3 -> "/app/vipTwoYear"
                        4 -> "/app/vipNewUser"
                        else -> "/app/vip"
                    }
                ).navigation(this)
                return
            }

            Config.consumeFreeTimes(
                if (functionType.pageName == "图片去水印") RCOcrType.RemoveImageWatermark else RCOcrType.ImageWatermarking, 0
            )
            // Shares the original imagePath, not a copy.
            PermissionHelper.requestWriteStoragePermission(this, imagePath)
        }
    }

    /**
     * Back always asks for confirmation: confirming goes to "/app/main" and finishes, which
     * deletes the source image, while cancelling only closes the dialog.
     */
    override fun onBackPressed() {
        ConfirmDialog2(this, R.string.leave_result_tip, com.hd.trans.R.string.cancel, R.string.dialog_ok).apply {
            onConfirm = {
                Router.build("/app/main").navigation(this@EditImageSucceedActivity)
                this@EditImageSucceedActivity.finish()
            }
            onCancel = {
                dismiss()
            }

            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == initialCode) {

        }
    }

    /**
     * Every call to finish, including the confirm in onBackPressed, deletes the image at
     * imagePath; copies saved under the pictures directory are kept.
     */
    override fun finish() {
        val file = File(imagePath)
        if (file.exists()) {
            file.delete()
        }
        super.finish()
    }
}
