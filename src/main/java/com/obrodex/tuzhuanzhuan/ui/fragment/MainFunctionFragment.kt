package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.AlbumHelper
import com.obrodex.album.camerax.CameraFragment
import com.obrodex.album.camerax.CameraLightMode
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.CameraLightClickListener
import com.obrodex.tuzhuanzhuan.CaptureModeSwitchListener
import com.obrodex.tuzhuanzhuan.DownloadCallback
import com.obrodex.tuzhuanzhuan.FragmentMainFunctionBinding
import com.obrodex.tuzhuanzhuan.FragmentTransactionHelper
import com.obrodex.tuzhuanzhuan.PhotoLoadTask
import com.obrodex.tuzhuanzhuan.PickerSelectionListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecognitionFuncAdapter
import com.obrodex.tuzhuanzhuan.model.bean.RCFuncBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast

/**
 * The camera screen (/app/ocr), one camera for every recognition function. The picker at the bottom picks the
 * function; the function's PageHelper lays the controls out, takes each photo (camera or album) and routes the
 * photos on. Arguments: index (the picker position), ocrType (the card, counter or ID-photo type of the function
 * opened), isPopUps (the ID-photo options open), batchOcr (shots are collected from the start).
 */
@Route(path = "/app/ocr")
class MainFunctionFragment : BaseBindingFragment<FragmentMainFunctionBinding>() {

    companion object {
        /** the picker position when none is passed */
        const val emptyIndex = 0

        /** lets the camera button take the next shot */
        @JvmStatic
        fun enableControls(fragment: MainFunctionFragment) {
            fragment.binding.btnCamera.isEnabled = true
        }
    }

    @JvmField
    var currentHelper: PageHelper? = null
    lateinit var toast: QuickToast
    private var index = emptyIndex
    private var batchOcr = false
    private var isPopUps = false
    private var ocrType: RCOcrType? = null
    private lateinit var cameraFragment: CameraFragment
    private val handler = Handler(Looper.getMainLooper())

    private val cameraCallback = object : DownloadCallback {
        // both arrive on the camera's thread; the handler brings them to the main thread
        override fun onSuccess(s: String, uri: Uri) {
            handler.post(PhotoLoadTask(this@MainFunctionFragment, s))
        }

        override fun onError(e: Exception) {
            handler.post {
                enableControls(this@MainFunctionFragment)
                toast.show(R.string.camera_photo_failed)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_main_function

    override fun shouldShowTitleBar(): Boolean = false

    override fun getStatusBarColor(): Int = getColorRes(R.color.black_1d1c1c)

    override fun readArguments(args: Bundle) {
        index = args.getInt("index", emptyIndex)
        batchOcr = args.getBoolean("batchOcr")
        isPopUps = args.getBoolean("isPopUps")
        ocrType = args.getSerializable("ocrType") as RCOcrType?
    }

    override fun initView(dataBinding: FragmentMainFunctionBinding) {
        toast = QuickToast(requireContext())
        dataBinding.setClickListener(this)
        cameraFragment = CameraFragment()
        FragmentTransactionHelper(childFragmentManager).add(R.id.camera_container, cameraFragment).commit()
        cameraFragment.callback = cameraCallback
        cameraFragment.setFlashMode(AppPreferences.flashLightMode)
        dataBinding.btnLight.setOnClickListener(CameraLightClickListener(dataBinding, this))
        // the rows of the flash popup: ALWAYS, AUTO, CLOSE, OPEN
        listOf(dataBinding.textView1 to CameraLightMode.ALWAYS, dataBinding.textView2 to CameraLightMode.AUTO,
            dataBinding.textView3 to CameraLightMode.CLOSE, dataBinding.textView4 to CameraLightMode.OPEN
        ).forEach { (row, mode) ->
            row.setOnClickListener {
                cameraFragment.setFlashMode(mode)
                AppPreferences.flashLightMode = mode
                dataBinding.cameraLightPopChoose.setVisibleOrGone(false)
            }
        }
        dataBinding.btnSwitch.listener = CaptureModeSwitchListener(this)
        // the picker names the ID photo size the screen was opened for
        RCFuncBean.ID_PHOTO.ocrType = ocrType?.takeIf { index == RCFuncBean.ID_PHOTO.ordinal } ?: RCOcrType.IdPhotoOneInch
        val adapter = RecognitionFuncAdapter(requireContext())
        dataBinding.horizontalPickerView.setAdapter(adapter)
        dataBinding.horizontalPickerView.setOnSelectionListener(PickerSelectionListener(adapter, this))
        dataBinding.horizontalPickerView.select(index.coerceIn(0, adapter.funcs.size - 1))
        if (batchOcr) dataBinding.btnSwitch.setSwitchState(false)
    }

    /** makes func the current function: the page of the last one goes, and the new helper lays the controls out */
    fun switchFunction(func: RCFuncBean) {
        childFragmentManager.findFragmentById(R.id.frameLayout)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        // the type passed in belongs to the function the screen was opened on
        val type = ocrType?.takeIf { func.ordinal == index } ?: func.ocrType
        val name = func.funcName
        val fm = childFragmentManager
        val helper = when (func) {
            RCFuncBean.UNIVERSAL_RECOGNITION -> PageHelper.UniversalPageHelper(binding, name)
            RCFuncBean.FLOWERS_RECOGNITION -> PageHelper.FlowerPageHelper(binding, name)
            RCFuncBean.PLANTS_RECOGNITION -> PageHelper.PlantPageHelper(binding, name)
            RCFuncBean.ANIMALS_RECOGNITION -> PageHelper.AnimalPageHelper(binding, name)
            RCFuncBean.FRUITS_RECOGNITION -> PageHelper.FruitPageHelper(binding, name)
            RCFuncBean.VEGETABLES_RECOGNITION -> PageHelper.VegetablePageHelper(binding, name)
            RCFuncBean.IMAGE_COUNTER -> PageHelper.OcrImageCounter(type, binding, fm, name)
            RCFuncBean.OCR_CAMERA_TRANSLATE -> PageHelper.TranslatePageHelper(binding, name)
            RCFuncBean.OCR_EXCEL -> PageHelper.ExcelPageHelper(binding, name)
            RCFuncBean.OCR_IMAGE2WORD -> PageHelper.WordPageHelper(binding, name)
            RCFuncBean.OCR_IMAGE_KNOWN_WORDS -> PageHelper.MultiPhotoHelper(binding, name)
            RCFuncBean.OCR_IMAGE_KNOWN_WORDS_HAND -> PageHelper.HandWritePageHelper(binding, name)
            RCFuncBean.OCR_IMAGE_PDF -> PageHelper.PdfPageHelper(binding, name)
            RCFuncBean.OCR_ID_SCAN -> PageHelper.OcrIdScan(binding, fm, name, type)
            RCFuncBean.ID_PHOTO -> PageHelper.IDPhoto(binding, name, fm, type, isPopUps)
            else -> PageHelper.OcrTypedPageHelper(binding, name, type)
        }
        currentHelper = helper
        helper.handlerUI()
    }

    override fun onViewClick(view: View) {
        if (view == binding.btnBack) {
            betterActivity.onBackPressed()
            return
        }
        val helper = currentHelper ?: return
        when (view) {
            binding.btnCamera -> if (helper.canAddPhoto()) {
                // enabled again once the photo is in (PhotoLoadTask) or has failed
                view.isEnabled = false
                cameraFragment.takePhoto(FileUtils.getOcrCameraDir())
            } else {
                toast.show(getString(R.string.camera_photo_limit, helper.maxPhotoCount()))
            }
            binding.btnAlbum -> RouterUtils.selectPhotoWithPermission(betterActivity, helper.remainingSlots()) { album, list ->
                AlbumHelper.exitWithResult(album)
                helper.openCropPage(list, betterActivity)
            }
            binding.btnNext -> helper.submitPhotos(betterActivity)
            binding.btnCameraBack, binding.btnCameraBackDocuments -> helper.clearPhotos()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the multi-crop page (request RESULT_FIRST_USER) hands back the photos still kept
        if (requestCode == Activity.RESULT_FIRST_USER && resultCode == Activity.RESULT_OK && data != null) {
            currentHelper?.restorePhotos(data.getStringArrayListExtra("checkList") ?: arrayListOf())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // late camera results must not reach this fragment
        if (::cameraFragment.isInitialized) cameraFragment.callback = null
        handler.removeCallbacksAndMessages(null)
    }
}
