/*
 * Fragment shown after an image conversion. It reads an ImageConvertTypeInfo from the "paramOne"
 * argument and fills the result titles and the output-folder text from it. On "continue" it uses
 * the conversion type to choose a photo picker and a target route. Types 1, 3, 5, 6, 7 and 8 go to
 * "/app/imageConvert" with the whole picked list; 2, 4 and 9 go to "/app/singleImageConvert" with
 * only the first path. After navigating, each branch finishes the hosting activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.ResultPageBinding2
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.ImageConvertTypeInfo
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File

@Route(path = "/app/imageConvertResult")
class ImageConvertResultFragment : BaseBindingFragment<ResultPageBinding2>() {

    /**
     * Read from the arguments once, on first use. It is null when the fragment has no arguments or
     * no "paramOne" entry.
     */
    private val typeInfoLazy:ImageConvertTypeInfo? by lazy {
        arguments?.getParcelable("paramOne")
    }

    fun getTypeInfo():ImageConvertTypeInfo? = typeInfoLazy

    override fun initView(dataBinding: ResultPageBinding2) {
        // Every later getTypeInfo()!! depends on this check. Without type info the host activity
        // is closed before any binding work runs.
        if (getTypeInfo() == null){
            betterActivity.finish()
            return
        }

        // Page-view title built from the pv_sub_page format and the title of this conversion type.
        SensorsHelper.trackView(
            title = getString(R.string.pv_sub_page, getString(getTypeInfo()!!.titleRes)))
        // Lets bound LiveData refresh only while the fragment's view is alive.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.resultTitle = getString(getTypeInfo()!!.resultTitleRes)
        dataBinding.run {
            resultSubtitle.setText(getTypeInfo()!!.resultSubtitleRes)
            continueButton.setText(getTypeInfo()!!.continueTextRes)
            // mkdir creates only the last folder level, so it fails quietly if a parent is
            // missing. The path text below is set either way.
            val albumDir = File(FileUtils.instance.getRecognizeDir())
            if (!albumDir.exists()) {
                albumDir.mkdir()
            }
            albumPath.text = "请在相册或：${albumDir.absolutePath}中查看"
        }
    }

    override fun onViewClick(view: View) {
        // Matches the clicked view by identity, so any other view passed here does nothing.
        when (view) {
            binding.titleBar.backView -> betterActivity.finish()
            binding.continueButton -> {
                // Any type not listed, such as 0 or 10, makes the continue button do nothing.
                when (getTypeInfo()!!.imageConvertType) {
                    // Multi-select picker. The next page gets fresh type info from UIDataProvider
                    // for the same type, not the instance held here.
                    1, 3, 5 -> {
                        RouterUtils.selectPhotoList(betterActivity) { activity: Activity, list: ArrayList<String> ->
                            AlbumHelper.exitWithResult(activity)
                            Router
                                .build("/app/imageConvert")
                                .withParcelable("paramOne",UIDataProvider.getImageConvertTypeInfo(getTypeInfo()!!.imageConvertType))
                                .withStringArrayList("paramTwo",list)
                                .withBoolean("paramThree",false)
                                .navigation(betterActivity)
                            // Called inside the picker callback, so the result page closes only
                            // after a selection arrives.
                            betterActivity.finish()
                        }
                    }
                    2, 4 -> {
                        // maxCount = 1 keeps the picked list at one entry, which list[0] below
                        // reads.
                        RouterUtils.selectPhotoList(betterActivity, maxCount = 1) { activity: Activity, list: ArrayList<String> ->
                            AlbumHelper.exitWithResult(activity)
                            Router
                                .build("/app/singleImageConvert")
                                .withParcelable("paramOne",UIDataProvider.getImageConvertTypeInfo(getTypeInfo()!!.imageConvertType))
                                .withString("paramTwo",list[0])
                                .navigation(betterActivity)
                            betterActivity.finish()
                        }
                    }
                    6 -> {
                        // Starts the HEIC picker with an empty list and routes to the same
                        // multi-image page with type 6.
                        RouterUtils.selectHeicPhotos(betterActivity, ArrayList()) { activity: Activity, list: ArrayList<String> ->
                            AlbumHelper.exitWithResult(activity)
                            Router
                                .build("/app/imageConvert")
                                .withParcelable("paramOne",UIDataProvider.getImageConvertTypeInfo(6))
                                .withStringArrayList("paramTwo",list)
                                .withBoolean("paramThree",false)
                                .navigation(betterActivity)
                            betterActivity.finish()
                        }
                    }
                    8 -> {
                        // PNG variant of the branch above, using type 8.
                        RouterUtils.selectPngPhotos(betterActivity, ArrayList()) { activity: Activity, list: ArrayList<String> ->
                            AlbumHelper.exitWithResult(activity)
                            Router
                                .build("/app/imageConvert")
                                .withParcelable("paramOne",UIDataProvider.getImageConvertTypeInfo(8))
                                .withStringArrayList("paramTwo",list)
                                .withBoolean("paramThree",false)
                                .navigation(betterActivity)
                            betterActivity.finish()
                        }
                    }
                    7 -> {
                        // JPEG variant, using type 7.
                        RouterUtils.selectJpegPhotos(betterActivity, ArrayList()) { activity: Activity, list: ArrayList<String> ->
                            AlbumHelper.exitWithResult(activity)
                            Router
                                .build("/app/imageConvert")
                                .withParcelable("paramOne",UIDataProvider.getImageConvertTypeInfo(7))
                                .withStringArrayList("paramTwo",list)
                                .withBoolean("paramThree",false)
                                .navigation(betterActivity)
                            betterActivity.finish()
                        }
                    }
                    // Like the other branches, this one finishes the result page, so it does not
                    // stay under the opened page.
                    9 -> {
                        // This picker carries no maxCount, but only list[0] is forwarded to the
                        // single-image page.
                        RouterUtils.selectRawFilesWithTrack(betterActivity){ activity: Activity, list: ArrayList<String> ->
                            AlbumHelper.exitWithResult(activity)
                            Router
                                .build("/app/singleImageConvert")
                                .withParcelable("paramOne",UIDataProvider.getImageConvertTypeInfo(9))
                                .withString("paramTwo",list[0])
                                .navigation(betterActivity)
                            betterActivity.finish()
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image_convert_result
    }
}
