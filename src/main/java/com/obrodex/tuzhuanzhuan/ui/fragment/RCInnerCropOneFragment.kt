/*
 * Shows an image from the fragment's "result" argument in a crop view, where the user can switch
 * crop mode, rotate the image, preview filters and then hand the result bean to the parent
 * fragment. The bean is read lazily from the arguments and given to the crop view in initView. The
 * filter dialog edits the crop view and the bean, and its cancel path restores the values saved
 * when it was opened. Events reach the parent only through the listener that onCreate finds.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.CropScaleRunnable
import com.obrodex.tuzhuanzhuan.OcrCropBinding
import com.obrodex.tuzhuanzhuan.OcrResultListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.ui.dialog.FilterDialog
import com.obrodex.tuzhuanzhuan.ui.view.CropMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt

class RCInnerCropOneFragment : BaseBindingFragment<OcrCropBinding>(), CancelAdapt {

  companion object {
    const val ZERO_INDEX = 0
  }

  private var callback: OcrResultListener? = null

  /**
   * A missing or wrongly typed "result" argument yields a bean with an empty originalFile, and
   * whichever bean is chosen is cached for the fragment's life.
   */
  private val ocrResultBean: RCOcrResultBean by lazy {
    (arguments?.getParcelable("result") as? RCOcrResultBean) ?: RCOcrResultBean(
        originalFile = ""
    )

  }

  val needOcr: Boolean by lazy {
    arguments?.getBoolean("needOcr") ?: false
  }

  /**
   * While true, onViewClick ignores every click.
   */
  var clickBlocked = false
  /**
   * Holds the bean's filter from when the dialog opened, and onCancel writes it back.
   */
  private var pendingFilter: RCFilter? = null
  /**
   * Holds the crop view's bitmap from before any preview, so onCancel can restore it; onConfirm
   * clears it.
   */
  private var filterBitmap: Bitmap? = null
  private val filterDialog by lazy {
    // Built on the first filter click with the bean's filter at that moment, and each pick is
    // shown on the crop view at once.
    FilterDialog(betterActivity, ocrResultBean.originalFile, ocrResultBean.filter, false) { rcFilter ->
      SensorsHelper.trackClick(title = "识别内容确认", name = rcFilter.des)
      binding.cropImageView.setFilter(rcFilter)
    }.apply {
      onCancel = {
        filterBitmap?.let { binding.cropImageView.setImageBitmap(it) }
        pendingFilter?.let { ocrResultBean.filter = it }
      }
      onConfirm = { filterBitmap = null }
      // Showing the dialog hides the crop points, reports loading and shrinks the view, while
      // hiding it enlarges the view; the isRunning checks keep a running animation from
      // restarting.
      onVisibilityChanged = { show ->
        callback?.onLoadingChanged(show)
        binding.cropImageView.apply {
          hideCropPoints = show
          postInvalidate()
        }
        if (show) {
          if (!shrinkAnimator.isRunning) shrinkAnimator.start()
        } else if (!enlargeAnimator.isRunning) {
          enlargeAnimator.start()
        }
      }
    }
  }

  /**
   * scaleFactor is read only when this is first built, so later changes have no effect: with 0.8
   * the view scales from 0.8 to 1 over 150 ms, and with the default 1 nothing visibly moves.
   */
  private val enlargeAnimator: AnimatorSet by lazy {
    val cropImageView = binding.cropImageView
    val scaleYAnimator = ObjectAnimator.ofFloat(cropImageView, "scaleY", scaleFactor, 1f)
    val scaleXAnimator = ObjectAnimator.ofFloat(cropImageView, "scaleX", scaleFactor, 1f)
    AnimatorSet().apply {
      playTogether(scaleXAnimator, scaleYAnimator)
      duration = 150
    }
  }
  private val shrinkAnimator: AnimatorSet by lazy {
    val cropImageView = binding.cropImageView
    val scaleYAnimator = ObjectAnimator.ofFloat(cropImageView, "scaleY", 1f, scaleFactor)
    val scaleXAnimator = ObjectAnimator.ofFloat(cropImageView, "scaleX", 1f, scaleFactor)
    AnimatorSet().apply {
      playTogether(scaleXAnimator, scaleYAnimator)
      duration = 150
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the parent is not a listener, callback stays null and result and loading events are
    // dropped.
    if (parentFragment is OcrResultListener) {
      callback = parentFragment as OcrResultListener
    }
  }

  override fun onViewClick(view: View) {
    if (clickBlocked) return
    binding.run {
      when (view) {
        ocrLayout -> {
          SensorsHelper.trackClick(title = "识别内容确认", name = "裁剪")
          cropImageView.toggleCropMode()
        }

        // scanLayout rotates left and rootLayout rotates right, and both then resize the scan
        // view.
        scanLayout -> {
          cropImageView.rotateLeft()
          relayoutScanView()
        }

        rootLayout -> {
          cropImageView.rotateRight()
          relayoutScanView()
        }

        cropLayout -> {
          SensorsHelper.trackClick(title = "识别内容确认", name = "滤镜")
          pendingFilter = ocrResultBean.filter
          filterBitmap = cropImageView.bitmap
          ocrResultBean.filter.let { filterDialog.showWithFilter(it) }
        }

        // Sends the bean with any filter the dialog left on it.
        toolbarLayout -> {
          SensorsHelper.trackEditPage(ocrResultBean.ocrType, tipText.text.toString().trim())
          callback?.onResult(ocrResultBean)
        }
      }
    }
  }

  fun relayoutScanView() {
    // Runs in lifecycleScope, so it is cancelled if the lifecycle ends during the 600 ms delay.
    lifecycleScope.launch {
      delay(600)
      val cropImageView = binding.cropImageView
      if (cropImageView.drawable != null) {
        // 按图片实际显示尺寸调整扫描框大小
        val cropWidth = cropImageView.drawable.bounds.width()
        val cropHeight = cropImageView.drawable.bounds.height()
        val matrix = cropImageView.imageMatrix
        // MSCALE_X and MSCALE_Y index the 3x3 matrix values; a 1000x800 drawable shown at scale
        // 0.5 gives a 500x400 scan view.
        val values = FloatArray(10)
        matrix.getValues(values)
        val scaleX = values[Matrix.MSCALE_X]
        val scaleY = values[Matrix.MSCALE_Y]
        val layoutParams = binding.ocrScanView.layoutParams
        layoutParams.width = (cropWidth * scaleX).toInt()
        layoutParams.height = (cropHeight * scaleY).toInt()
        binding.ocrScanView.layoutParams = layoutParams
      }
    }
  }

  var scaleFactor = 1f

  override fun getLayoutId(): Int {
    return R.layout.fragment_inner_crop_one
  }

  override fun initView(dataBinding: OcrCropBinding) {
    binding.let {
      it.setClickListener(this)
      it.cropImageView.onCropModeChange = { cropMode ->
        when (cropMode) {
          CropMode.SMART -> {
            binding.titleText.setText(R.string.rc_txt_identify_top_page)
            binding.imageView.setImageResource(R.mipmap.rc_ic_top_page)
          }

          CropMode.FULL -> {
            binding.titleText.setText(R.string.rc_txt_use_top_page)
            binding.imageView.setImageResource(R.mipmap.rc_ic_filter)
          }
        }
      }
      it.tipText.text = UIDataProvider.getCropPageButtonText(ocrType = ocrResultBean.ocrType)
      it.cropImageView.setData(ocrResultBean)
      // post queues the runnable, so it runs after initView returns.
      it.cropImageView.post(CropScaleRunnable(this, it))
    }
  }

  fun useDefaultSetup(): Boolean {
    return false
  }
}
