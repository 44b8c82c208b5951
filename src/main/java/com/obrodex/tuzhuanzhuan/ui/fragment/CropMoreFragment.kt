/*
 * Runs the multi-image crop screen, which shows one crop page per image in a ViewPager built by
 * CropPagerAdapter over dataList. registerFragment stores the inner crop fragment that the toolbar
 * buttons act on: crop, rotate and filter. The next button picks a path from ocrType. Gated OCR or
 * object recognition goes either to batch OCR or to a payment screen. PicToPDF saves a PDF, and
 * every other type saves the images. Results come back through the view model's LiveData and lead
 * to navigateByRecord. Three MutableLiveData fields are exposed through the CropContract getters
 * so pages can lock paging, switch the select-all label and hide the bottom bar.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AppUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.CropContract
import com.obrodex.tuzhuanzhuan.CropImageBinding
import com.obrodex.tuzhuanzhuan.CropMoreBinding
import com.obrodex.tuzhuanzhuan.CropPagerAdapter
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.LangPostRunnable
import com.obrodex.tuzhuanzhuan.PagerPostRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import java.util.UUID

/**
 * 多张图片裁剪页面
 */
@Route(path = "/app/cropMore")
class CropMoreFragment : RCBaseCropFragment<ViewDataBinding>(), CropContract {
  private lateinit var adapter: CropPagerAdapter
  /**
   * Returned by getTouchDownState. A true value locks ViewPager swiping through setLocked.
   */
  private val pagerLocked = MutableLiveData<Boolean>()
  /**
   * Returned by getCropAllLiveData. True shows the cancel-select-all text and icon, and false
   * shows select-all.
   */
  private val toggleSelected = MutableLiveData<Boolean>()
  /**
   * Returned by getFilterEnabledLiveData. True hides the bottom bar and shrinks cropView, and
   * false restores both.
   */
  private val bottomHidden = MutableLiveData<Boolean>()
  /**
   * Set in initView. It also decides whether the next button runs the paid-access check.
   */
  private var showLang: Boolean = false
  /**
   * Filled from recordResultLive. batchOcr receives it along with a flag that is true when it is
   * non-null.
   */
  var recordBean: RCOcrRecordBean? = null
  private var isObjectRecognition: Boolean = false
  /**
   * Null until registerFragment runs. Until then the crop, rotate and filter buttons do nothing.
   */
  private var cropFragment: RCCropImageInnerFragment? = null
  /**
   * Scoped to the host activity, so other fragments in that activity get the same instance.
   */
  val viewModel: CropMoreViewModel by activityViewModels()

  override fun getLayoutId() = R.layout.fragment_crop_more

  override fun initView(binding: ViewDataBinding) {
    val dataBinding = binding as CropMoreBinding
    SensorsHelper.trackView(title = AppUtils.getOcrTypeTitle(ocrType) + "编辑页面")
    observeViewModel(viewModel)
    observeLiveData(pagerLocked) {
      dataBinding.viewPager.setLocked(it)
    }
    observeLiveData(toggleSelected) {
      if (it) {
        dataBinding.toggleText.setText(R.string.cancel_select_all)
        dataBinding.toggleIcon.setImageResource(R.mipmap.cancel_icon)
      } else {
        dataBinding.toggleText.setText(R.string.select_all)
        dataBinding.toggleIcon.setImageResource(R.mipmap.select_all_icon)
      }
    }
    // Export failure progress drives mExportProgressPop, while OCR progress drives
    // mOcrProgressPop.
    observeLiveData(viewModel.failProgressLive) {
      mExportProgressPop.updateProgress(it)
    }
    observeLiveData(viewModel.progressLive) {
      mOcrProgressPop.updateProgress(it)
    }
    // Every result is stored first. It counts as a completed core use only when images are not
    // being appended, and then the screen navigates to it.
    observeLiveData(viewModel.recordResultLive) {
      recordBean = it
      if (!isAddImage()) {
        SensorsHelper.trackTask2("核心功能使用完成次数")
      }
      navigateByRecord(this, isAddImage(), record = it)
    }
    observeLiveData(bottomHidden) {
      if (it) {
        // INVISIBLE keeps the bar's layout space, so the pages do not shift while the crop view
        // scales.
        dataBinding.bottomBar.visibility = View.INVISIBLE
        // The running check keeps a repeated true value from restarting the shrink animation
        // partway through.
        if (!smallAnimator.isRunning) {
          smallAnimator.start()
        }
      } else {
        dataBinding.bottomBar.visibility = View.VISIBLE
        if (!bigAnimator.isRunning) {
          bigAnimator.start()
        }
      }
    }
    // Replaces the image of the page now shown, in place. It gives the page a new id and clears
    // the crop file, task tag, points, rotation and download URL, so none of the old crop or
    // recognition state stays with the new photo.
    LiveEventBus.get("KEY_REMAKE_PHOTO", RCEvent.RemakeImage::class.java).observeEvent(this) {
      val currentPage = dataBinding.viewPager.currentItem
      val imagePath = it.image
      var ocrResult = adapter.ocrResults[currentPage]
      ocrResult.id = UUID.randomUUID().toString()
      ocrResult.originalFile = imagePath
      ocrResult.cropFile = ""
      ocrResult.taskTag = ""
      ocrResult.points = arrayListOf()
      ocrResult.rotate = 0
      ocrResult.downloadUrl = ""
      ocrResult.isCropAll = true
      adapter.notifyDataSetChanged()
    }
    dataBinding.lifecycleOwner = viewLifecycleOwner
    dataBinding.clickListener = this
    TrackConstants.currentMode = "多张"
    // Everything later reads the page list from adapter.ocrResults, so the adapter must exist
    // before any click, delete or language change.
    adapter = CropPagerAdapter(childFragmentManager, dataList)
    dataBinding.viewPager.adapter = adapter
    // 顶栏
    dataBinding.pageCountText.text = "1/${adapter.count}"
    AppUtils.setOnPageSelected(dataBinding.viewPager) {
      dataBinding.pageCountText.text = "${it + 1}/${adapter.count}"
    }
    // This must come after the adapter is assigned, because onLangChanged clears task tags on
    // adapter.ocrResults.
    onLangChanged(langType)
    val isCameraScan = ocrType == RCOcrType.CameraScan
    isObjectRecognition = ocrType.ocr == "objectRecognition"
    // 仅文字/手写识别且非扫描、非追加图片时才能选择语种
    showLang = !isCameraScan && !isAddImage()
        && (ocrType.ocr == "ocr" || ocrType.ocr == "handwriting")
        && !isObjectRecognition
    dataBinding.langLayout.setVisibleOrGone(showLang)
    // 按钮文字
    dataBinding.actionText.text = UIDataProvider.getCropPageButtonText(ocrType)
    // Posting defers both runnables until the views' message queues run, which is after this
    // method has returned.
    dataBinding.contentLayout.post(LangPostRunnable(dataBinding))
    dataBinding.viewPager.post(PagerPostRunnable(this, dataBinding))
    // One upload tracking event is sent per image in dataList.
    dataList.forEach {
      SensorsHelper.trackTask2("上传图片")
    }
  }

  override fun registerFragment(cropImageFragment: RCCropImageInnerFragment) {
    cropFragment = cropImageFragment
  }

  override fun onViewClick(view: View) {
    val dataBinding: CropMoreBinding = binding as CropMoreBinding
    when (view) {
      // Crops the image of the registered page. Nothing happens if no page has registered yet.
      dataBinding.confirmButton -> {
        SensorsHelper.trackClick("识别内容确认", name = "裁剪", module = TrackConstants.currentMode)
        cropFragment?.let {
          val cropImageBinding = it.binding as CropImageBinding
          cropImageBinding.cropImageView.crop()
        }
      }
      dataBinding.backButton -> {
        SensorsHelper.trackClick("识别内容确认", name = "返回", module = TrackConstants.currentMode)
        finishWithResult()
      }
      dataBinding.nextButton -> {
        SensorsHelper.trackEditPage(ocrType, dataBinding.actionText.text.toString().trim())
        // Only object recognition and language-selectable OCR pass through this check. Access is
        // allowed for VIP users, for CameraWords when the example-next flag is set, or when free
        // uses remain. A free use is deducted before dispatch.
        if (isObjectRecognition || showLang) {
          val user = AppPreferences.userInfo
          if (user.isVip() || (AppPreferences.isExampleNext && ocrType == RCOcrType.CameraWords)
              || Config.isFreeAvailable(ocrType)
          ) {
            Config.decrementFreeTimes(ocrType)
            // Image2Word hands the whole page list to the quick-transform screen instead of
            // running OCR here.
            if (ocrType == RCOcrType.Image2Word) {
              ARouter.getInstance().build("/app/quickTransforme")
                  .withParcelableArrayList("ocrResultList", adapter.ocrResults)
                  .navigation(betterActivity)
            } else {
              viewModel.batchOcr(adapter.ocrResults, recordBean, recordBean != null)
            }
          } else {
            // 未开通会员且无免费次数时进入收银台
            val activity = betterActivity
            // The cashier entrance is set from the type title and the sub-entrance is cleared. The
            // cashier event is tracked only when that title is not empty.
            VipTrackInfo.entrance = AppUtils.getOcrTypeTitle(ocrType)
            VipTrackInfo.subEntrance = ""
            if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
              SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.position)
            }
            ARouter.getInstance().build("/app/vip").navigation(activity)
          }
        } else if (ocrType == RCOcrType.PicToPDF) {
          // 图片转PDF
          viewModel.batchSaveImage2Pdf(adapter.ocrResults) {
            val activity = betterActivity
            // The callback receives the saved PDF record. The preview opens with backToHome set to
            // true and an empty id list.
            ARouter.getInstance().build("/app/pdfImagePreView")
                .withParcelable("record", it)
                .withBoolean("backToHome", true)
                .withStringArrayList("idList", arrayListOf())
                .navigation(activity)
          }
        } else {
          val isAdd = isAddImage()
          // The flag passed is true only when images are not being appended.
          viewModel.batchSaveImagepictureTool(adapter.ocrResults, !isAdd)
        }
      }
      dataBinding.rotateLeftButton -> {
        cropFragment?.let {
          val cropImageBinding = it.binding as CropImageBinding
          cropImageBinding.cropImageView.rotateLeft()
        }
      }
      dataBinding.rotateRightButton -> {
        cropFragment?.let {
          val cropImageBinding = it.binding as CropImageBinding
          cropImageBinding.cropImageView.rotateRight()
        }
      }
      dataBinding.filterButton -> {
        SensorsHelper.trackClick("识别内容确认", name = "滤镜", module = TrackConstants.currentMode)
        cropFragment?.let {
          val cropImageBinding = it.binding as CropImageBinding
          // Saves the current bitmap as the preview and records the page's current filter as
          // pending. The dialog then opens with that filter selected.
          it.filterPreviewBitmap = cropImageBinding.cropImageView.bitmap
          it.pendingFilter = it.ocrResultBean.filter
          it.filterDialog.showWithFilter(it.ocrResultBean.filter)
        }
      }
      dataBinding.retakeButton -> {
        SensorsHelper.trackClick("识别内容确认", name = "重拍", module = TrackConstants.currentMode)
        val activity = betterActivity
        RouterUtils.toUpdateImage(activity)
      }
      dataBinding.deleteButton -> {
        SensorsHelper.trackClick("识别内容确认", name = "删除", module = TrackConstants.currentMode)
        // When only one image is left, deleting it gets the tip for removing the last image.
        if (adapter.count == 1) {
          showDeleteDialog(R.string.delete_image_tip)
        } else {
          showDeleteDialog(R.string.delete_image_tip2)
        }
      }
      dataBinding.langLayout -> {
        SensorsHelper.trackClick("识别内容确认", name = "语种选择", module = TrackConstants.currentMode)
        mSelectLangDialog.showIn(betterActivity)
      }
    }
  }

  /**
   * Back is always consumed here, so it returns the remaining paths the same way the back button
   * does.
   */
  override fun handleBackPressed(): Boolean {
    finishWithResult()
    return true
  }

  // 删除图片
  private fun showDeleteDialog(@StringRes messageRes: Int) {
    // Cancel and OK labels come from this app's resources, while the confirm colour is white from
    // the com.hd.trans resources.
    val dialog = ConfirmDialog2(betterActivity, messageRes, R.string.ocr_cancel, R.string.ocr_ok, confirmColor = this.resources.getColor(com.hd.trans.R.color.white))
    dialog.show()
    // Removes the page now shown. Example: with 3 pages, deleting one leaves the counter at
    // currentItem+1 out of 2. Deleting the last page closes the screen with an empty list.
    dialog.onConfirm = {
      val dataBinding = binding as CropMoreBinding
      val position = dataBinding.viewPager.currentItem
      adapter.ocrResults.removeAt(position)
      adapter.notifyDataSetChanged()
      if (adapter.count == 0) {
        finishWithResult()
      } else {
        dataBinding.pageCountText.text = "${dataBinding.viewPager.currentItem + 1}/${adapter.count}"
      }
    }
  }

  // 带回剩余原图路径并关闭页面
  private fun finishWithResult() {
    // Sends back the original file paths of the remaining pages, in order, under "checkList".
    // RESULT_OK is sent even when the list is empty.
    val intent = Intent()
    val checkList = arrayListOf<String>()
    adapter.ocrResults.forEach {
      checkList.add(it.originalFile)
    }
    intent.putStringArrayListExtra("checkList", checkList)
    betterActivity.setResult(Activity.RESULT_OK, intent)
    betterActivity.finish()
  }

  override fun getCropAllLiveData() = toggleSelected

  override fun getTouchDownState() = pagerLocked

  override fun getFilterEnabledLiveData() = bottomHidden

  // 缩放动画
  private val bigAnimator: AnimatorSet by lazy {
    // Lazy, so binding and scale are read only once, at first use. Changes to scale after that do
    // not affect this animator.
    val dataBinding = binding as CropMoreBinding
    val scaleYAni = ObjectAnimator.ofFloat(dataBinding.cropView, "scaleY", scale, 1f)
    val scaleXAni = ObjectAnimator.ofFloat(dataBinding.cropView, "scaleX", scale, 1f)
    AnimatorSet().apply {
      playTogether(scaleXAni, scaleYAni)
      duration = 150
    }
  }
  private val smallAnimator: AnimatorSet by lazy {
    val dataBinding = binding as CropMoreBinding
    // This mirrors bigAnimator, running from full size down to scale over the same 150 ms.
    val scaleYAni = ObjectAnimator.ofFloat(dataBinding.cropView, "scaleY", 1f, scale)
    val scaleXAni = ObjectAnimator.ofFloat(dataBinding.cropView, "scaleX", 1f, scale)
    AnimatorSet().apply {
      playTogether(scaleXAni, scaleYAni)
      duration = 150
    }
  }
  /**
   * Read only when each animator is first built. At the default of 1f, both animations leave the
   * size unchanged.
   */
  internal var scale = 1f

  override fun onLangChanged(langType: RCLangType) {
    val dataBinding = binding as CropMoreBinding
    // Clearing every page's task tag means no tag left over from the previous language is kept.
    dataBinding.langName.setText(langType.nameRes)
    adapter.ocrResults.forEach {
      it.taskTag = ""
    }
  }

  override fun applyFilter(filter: RCFilter) {
    // 所有的都更新
    dataList.forEach {
      it.filter = filter
    }
  }

  override fun onOcrFinished() {
    // When the OCR finishes, the view model's OCR work is cancelled.
    viewModel.cancelOcr()
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
