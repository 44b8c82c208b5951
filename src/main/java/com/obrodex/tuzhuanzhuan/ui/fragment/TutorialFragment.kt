/*
 * Shows the tutorial screen. On setup it asks an activity-scoped view model to copy two named
 * assets into the app's files directory in the background, skipping any copy that already exists.
 * The Jzvd video player is tied into the fragment lifecycle: all videos are released on pause, and
 * back presses go to the player first.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TitleBarBuilder2
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.withIO
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Route(path = "/app/tutorial")
class TutorialFragment : BaseBindingFragment<ViewDataBinding>() {
    override fun initView(dataBinding: ViewDataBinding) {
        observeLiveData(viewModel.state) { }

        // Each call launches its own coroutine, so the two copies run independently. The first
        // passes no callback and the second passes an empty one.
        viewModel.copyAsset2Local(betterActivity, getString(R.string.asset_qq_tutorial), false, null)
        viewModel.copyAsset2Local(betterActivity, getString(R.string.asset_wx_tutorial), true) { }
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops playback whenever the fragment leaves the foreground, not only when
        // it is destroyed.
        Jzvd.releaseAllVideos()

    }

    class TutorialViewModel : BaseViewModel() {
        val mutableState = MutableLiveData<Boolean>()
        val state: LiveData<Boolean> = mutableState

        init {
            // Since the model is scoped to the activity, this post happens once per activity
            // instance rather than once per fragment.
            mutableState.postValue(true)
        }

        /**
         * Copies the asset into the app's files directory if it isn't there yet, then runs [block].
         * */
        fun copyAsset2Local(
            context: Context,
            assetFileName: String,
            isWX: Boolean = false,
            block: (() -> Unit)? = null
        ) {
            launch {
                call(type = ToastType.NONE) {
                    withIO {
                        val filePath = context.filesDir.absolutePath + File.separator + assetFileName
                        val file = File(filePath)
                        val Utils = FileUtils
                        // An existing file is trusted as complete, which makes repeated calls
                        // cheap no-ops.
                        if (!file.exists()) {
                            try {
                                FileOutputStream(filePath).use { fou ->
                                    context.assets.open(assetFileName).use { inputStream ->

                                        val buffer = ByteArray(1024)
                                        // read returns -1 at end of stream. A 2500-byte asset is
                                        // written as chunks of 1024, 1024 and 452 bytes, and then
                                        // the loop stops.
                                        var byteCount = inputStream.read(buffer)
                                        while (byteCount > 0) {
                                            fou.write(buffer, 0, byteCount)
                                            byteCount = inputStream.read(buffer)
                                        }
                                        fou.flush()
                                    }
                                }
                            } catch (e: IOException) {
                                // Removing the partial file lets a later call retry the copy
                                // instead of skipping it as already present.
                                file.delete()
                                e.printStackTrace()
                            }
                        }

                        // The callback runs inside the withIO block whether the copy succeeded,
                        // failed or was skipped.
                        block?.invoke()
                    }

                }
            }
        }

    }

    override fun getTitleBar(): ChainedCallback? {
        return TitleBarBuilder2(R.layout.toolbar, null).setText(resources.getString(R.string.howToProfitValue))
            .build()
    }

    val viewModel: TutorialViewModel by activityViewModels()

    override fun getBackgroundColor(): Int {
        return getColorRes(R.color.white)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial
    }

    override fun handleBackPressed(): Boolean {
        // If the player consumes the back press, this returns true so the fragment stays.
        if (Jzvd.backPress()) return true

        return false
    }
}
