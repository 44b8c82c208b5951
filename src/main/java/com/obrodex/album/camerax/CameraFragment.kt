/*
 * Hosts a CameraX preview with still-photo capture, tap-to-focus, pinch zoom and flash control.
 * onViewCreated sets up the views, a single capture thread and a display listener, then after 60
 * ms reads the display id and calls startCamera. startCamera obtains the ProcessCameraProvider
 * future and hands it to a listener run on the main thread. bindCameraUseCases needs
 * cameraProvider to be set; it builds Preview and ImageCapture, binds them to this fragment's
 * lifecycle, installs touch handling and reapplies flashMode. takePhoto saves a timestamped JPEG
 * and reports the result through callback; flashMode is shared state that bindCameraUseCases,
 * onPause and onResume all reapply.
 */
package com.obrodex.album.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obrodex.album.R
import com.obrodex.tuzhuanzhuan.CameraFocusRunnable
import com.obrodex.tuzhuanzhuan.CameraProviderRunnable
import com.obrodex.tuzhuanzhuan.CaptureFeedbackRunnable
import com.obrodex.tuzhuanzhuan.DownloadCallback
import com.obrodex.tuzhuanzhuan.ZoomGestureListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class CameraFragment : Fragment() {
    //预览视图
    lateinit var viewFinder: PreviewView
    //显示id
    var displayId:Int = -1
    //相机提供商
    var cameraProvider: ProcessCameraProvider? = null
    //镜头朝向 1 为后置 0 为前置
    var lensFacing: Int =  1
    //预览通话
    var preview: Preview? = null
    //图像拍摄器
    var imageCapture: ImageCapture? = null
    //执行者
    lateinit var cameraExecutor: ExecutorService
    //相机窗口
    lateinit var container: ConstraintLayout

    /**
     * Set by bindCameraUseCases when binding succeeds and null before that, so the methods that
     * drive the hardware either use safe calls or check it first.
     */
    var camera: Camera? = null

    /**
     * Receives takePhoto results on the cameraExecutor thread, not the main thread, so any UI work
     * inside it must be posted.
     */
    var callback: DownloadCallback? = null

    /**
     * Kept so the mode can be reapplied after a rebind and around pause and resume.
     */
    var flashMode: CameraLightMode = CameraLightMode.CLOSE

    /**
     * requireContext throws when the fragment is detached, so the first access must happen while
     * it is attached; in practice that is in onViewCreated.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Only the ImageCapture target rotation follows display changes, so saved photos match the
     * current orientation; the Preview rotation is not changed here.
     */
    val displayListener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}
            override fun onDisplayRemoved(displayId: Int) = Unit
            override fun onDisplayChanged(displayId: Int) {
                // The local viewFinder here is the fragment's root view, not the PreviewView
                // field. Events that arrive after the view is destroyed are ignored.
                val viewFinder = view ?: return
                // displayId stays -1 until the delayed runnable sets it, so no event matches
                // before then.
                if (displayId == this@CameraFragment.displayId) {
                    Log.d("CameraXBasic", "Rotation changed: ${viewFinder.display.rotation}")
                    imageCapture?.targetRotation = viewFinder.display.rotation
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the layout has no view with this id.
        viewFinder = view.findViewById<PreviewView>(R.id.view_finder)!!
        // The layout root must be a ConstraintLayout, or this cast throws.
        container=view as ConstraintLayout
        focusView = container.findViewById<FocusImageView>(R.id.view_focus)!!

        // A single thread runs capture callbacks one at a time, off the main thread. It is shut
        // down in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // 监听器随着片段的生命周期注册和取消注册
        displayManager.registerDisplayListener(displayListener, null)

        // 延迟获取显示 id 并启动相机
        viewFinder.postDelayed(object :Runnable{
            override fun run() {
                // The display is null while the view is not attached; -1 then makes the display
                // listener ignore every event.
                displayId =  viewFinder.display?.displayId ?: -1
                startCamera(true)
            }
        },60)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The executor and the display listener are released together with the view that created
        // them.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }
    override fun onPause() {
        super.onPause()
        // Only ALWAYS uses the torch, so only that mode needs the torch turned off while paused;
        // onResume turns it back on.
        if (flashMode == CameraLightMode.ALWAYS) {
            camera?.cameraControl?.enableTorch(false)
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (flashMode == CameraLightMode.ALWAYS) {
            camera?.cameraControl?.enableTorch(true)
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    fun startCamera(isRequireCameraProvider: Boolean) {
        // The boolean is passed unchanged to CameraProviderRunnable, which runs on the main
        // executor once the provider future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(CameraProviderRunnable(this,cameraProviderFuture,isRequireCameraProvider), ContextCompat.getMainExecutor(requireContext()))
    }
    /**
     * A Kotlin var named flashMode already creates a JVM setter setFlashMode(CameraLightMode), so
     * this method needs another JVM name to avoid a signature clash.
     */
    @JvmName("applyFlashMode")
    fun setFlashMode(lightMode: CameraLightMode) {
        this.flashMode=lightMode
        // With no bound camera, only the stored mode changes; bindCameraUseCases later calls this
        // again to apply it. ALWAYS turns on the torch and leaves the ImageCapture flash mode as
        // it was.
        camera?.run {
            when (lightMode) {
                CameraLightMode.CLOSE -> {
                    cameraControl.enableTorch(false)
                    imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_OFF)
                }
                CameraLightMode.AUTO -> {
                    cameraControl.enableTorch(false)
                    imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_AUTO )
                }
                CameraLightMode.OPEN -> {
                    cameraControl.enableTorch(false)
                    imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_ON)
                }
                CameraLightMode.ALWAYS ->  cameraControl.enableTorch(true)
            }
        }
    }

    /**
     * 判断是否有后置摄像头
     */
    fun hasBackCamera(): Boolean {
        // Returns false when the provider is not ready or when no camera matches.
        return cameraProvider?.run {
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // The return inside the inline run lambda returns from hasBackCamera directly. Any
            // exception from hasCamera is reported as false.
            return try {
                hasCamera(cameraSelector)
            } catch (e: Exception) {
                false
            }
        } ?: false
    }

    lateinit var focusView: FocusImageView
    fun setupTouchListeners() {

        // Installs nothing until a camera is bound, so bindCameraUseCases calls this only after
        // bindToLifecycle.
        if(camera?.cameraInfo!=null&&camera?.cameraControl!=null){
           // zoomState is LiveData, and each gesture reads its current value; a null value makes
           // the zoom gestures do nothing.
           val stat= camera!!.cameraInfo.zoomState
            val control = ZoomGestureListener(requireContext()).apply {
                listener = object : ZoomGestureListener.Listener {
                    override fun onSingleTap(offsetX: Float, offsetY: Float) {
                        // The factory maps view coordinates into camera sensor coordinates. The
                        // action asks for autofocus only and cancels after 3 s.
                        val factory = viewFinder.meteringPointFactory
                        val point = factory.createPoint(offsetX, offsetY)
                        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).apply {
                            setAutoCancelDuration(3, TimeUnit.SECONDS)
                        }.build()
                        // 在点击位置显示对焦框
                        val focusPoint = android.graphics.Point(offsetX.toInt(),offsetY.toInt())
                        // Tap focus needs all three focus drawables to be set; a value of -1
                        // throws.
                        if (focusView.focusImg == -1 || focusView.focusSucceedImg == -1 || focusView.focusFailedImg == -1) {
                            throw RuntimeException("focus image is null")
                        }
                        val layoutParams = focusView.layoutParams as ViewGroup.MarginLayoutParams
                        // Centers the focus view on the tap. For example, a tap at (500, 800) with
                        // a 100×100 view gives topMargin 750 and leftMargin 450.
                        layoutParams.topMargin = focusPoint.y - focusView.measuredHeight / 2
                        layoutParams.leftMargin = focusPoint.x - focusView.measuredWidth / 2
                        focusView.layoutParams = layoutParams
                        focusView.visibility = View.VISIBLE
                        focusView.setImageResource(focusView.focusImg)
                        focusView.startAnimation(focusView.focusAnimation)
                        //开始自动对焦
                        val result = camera!!.cameraControl.startFocusAndMetering(action)
                        // The focus result listener is added only while a context is available. It
                        // runs on the main executor.
                        if(context!=null){
                            result.addListener(CameraFocusRunnable(result,this@CameraFragment), ContextCompat.getMainExecutor(context!!))
                        }
                    }
                    override fun onLongPress(offsetX: Float, offsetY: Float) {
                            stat.value?.let {
                                // setLinearZoom(0f) maps to the minimum zoom ratio; 0.5f is used
                                // when the zoom range is empty.
                                if(it.maxZoomRatio>it.minZoomRatio) {
                                    camera!!.getCameraControl().setLinearZoom(0f)
                                }else{
                                    camera!!.getCameraControl().setLinearZoom(0.5f)
                                }
                            }

                    }
                    override fun onFling(x: Float, y: Float) {

                    }
                    override fun onScale(scale: Float) {
                        stat.value?.let {
                            // The requested ratio is the maximum zoom times the gesture scale. For
                            // example, a maximum of 8 and a scale of 0.25 requests 2×.
                            val value = it.maxZoomRatio * scale
                            camera!!.getCameraControl().setZoomRatio(value)
                        }
                    }
                }
            }
            // Each rebind replaces the previous touch listener.
            viewFinder.setOnTouchListener(control)
        }
    }

    /**
     * 拍照并获取图形
     */
   fun takePhoto(outputDirectory: File) {
        // Returns without doing anything until use cases have been bound.
        val imageCapture = imageCapture?:return

        // The timestamp goes down to milliseconds. Locale.US keeps the digits ASCII whatever the
        // device locale.
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis()) + PHOTO_EXTENSION
        )
        val metadata = ImageCapture.Metadata().apply {
            // Photos from the front lens (lensFacing 0) are saved mirrored horizontally.
            isReversedHorizontal = lensFacing == 0
        }
        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(photoFile)
            .setMetadata(metadata)
            .build()

        imageCapture.takePicture(outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // savedUri can be null for file-based output, so the file's own Uri is used
                    // instead.
                    val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                    val msg = "Photo capture succeeded: $savedUri"
                    Log.d("CameraXBasic", msg)
                    callback?.onSuccess(photoFile.absolutePath,savedUri)
                }
                override fun onError(exc: ImageCaptureException) {
                    Log.e("CameraXBasic", "Photo capture failed: ${exc.message}", exc)
                    callback?.onError(exc)
                }
            })
        // The feedback runnable is scheduled 100 ms after the request, whether or not the capture
        // has finished.
        container.postDelayed(CaptureFeedbackRunnable(this),100)
    }


    /**
     * Works the same way as hasBackCamera, using the default front-camera selector.
     */
    fun hasFrontCamera(): Boolean {
        return cameraProvider?.run {
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            return try {
                hasCamera(cameraSelector)
            } catch (e: Exception) {
                false
            }
        } ?: false
    }
    /**
     * 摄像机用例绑定
     */
    @SuppressLint("RestrictedApi")
    fun bindCameraUseCases() {
        // 获取屏幕指标
        val metrics = DisplayMetrics().also { viewFinder.display.getRealMetrics(it) }
        val screenAspectRatio = 0
        Log.d("CameraXBasic", "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")
        Log.d("CameraXBasic", "Preview aspect ratio: $screenAspectRatio")
        // The preview display's rotation is the starting target rotation for both use cases; later
        // changes reach only ImageCapture through displayListener.
        val rotation = viewFinder.display.rotation

        // 相机提供商是必需的
       val provider=cameraProvider?:throw IllegalStateException("Camera initialization failed.")
        // Picks the lens from lensFacing: 1 is back, 0 is front.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // 预览
        val width=container.measuredWidth
        // Both use cases request the container's measured size; CameraX picks a supported
        // resolution close to it.
        val height=container.measuredHeight
        preview = Preview.Builder()
            // 设置初始目标旋转
            .setTargetRotation(rotation)
            .setTargetResolution(Size(width, height))
            .build()



        // ImageCapture
        imageCapture =
            ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY) // 设置捕获模式以优化延迟或质量
                .setTargetRotation(rotation)
                .setTargetResolution(Size(width, height))
                .build()

            // 绑定前先解绑所有用例
            provider.unbindAll()

            // If binding fails, the error is only logged: camera keeps its previous value and no
            // touch listener is installed.
            try {
                // 将用例捆绑到摄像机
                camera = provider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                // Must follow bindToLifecycle, because setupTouchListeners reads camera.
                setupTouchListeners()
                // 将取景器的表面提供者连接到预览用例器
                preview?.setSurfaceProvider(viewFinder.surfaceProvider)
            } catch (exc: Exception) {
                Log.e("CameraXBasic", "Use case binding failed", exc)
            }
        // Runs even when binding fails, applying the stored mode to whatever camera and
        // imageCapture are present.
        setFlashMode(flashMode)
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports hidden-state changes to the analytics tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reports visibility hints to the analytics tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Does nothing beyond the default handling; rotation is tracked through displayListener.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        //保存图像的文件名格式
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        //保存图像的文件扩展名
        private const val PHOTO_EXTENSION = ".jpg"
    }
}
