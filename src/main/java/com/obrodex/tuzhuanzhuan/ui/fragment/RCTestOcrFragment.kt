/*
 * Test screen whose buttons each pick photos from the gallery through a permission-checked picker,
 * then open a crop screen tagged with an OCR type. initView hands this fragment to the layout's
 * clickListener variable, and onViewClick branches on the clicked view's id. Single-photo buttons
 * take only the first picked path and send it as a one-element "paramOne" list, with "fromCamera"
 * false and the OCR type in "paramTwo". The word-picking button instead sends the whole list to
 * the multi-crop screen.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ButtonBarBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils

/** 测试 OCR*/
@Route(path = "/app/testOcr")
class RCTestOcrFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Scoped to the host activity, so fragments of that activity asking for the same type share
     * this instance.
     */
    private val viewModel: TestViewModule by activityViewModels()

    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "onDestroy() called")
    }

    override fun onViewClick(view: View) {
        when (view.id) {

            // Picks at most one image; when the list is non-empty, its first path goes to the
            // single-crop screen tagged for image-to-Excel recognition.
            R.id.btnFromCameraOne -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 1) { _, arrayList ->
                //选择一张图片
                if (!arrayList.isNullOrEmpty()) {
                    val path = arrayList[0]
                    Router.build("/app/cropOne")
                        .withStringArrayList("paramOne", arrayListOf(path))
                        .withBoolean("fromCamera", false)
                        .withBoolean("isExam", false)
                        .withSerializable("paramTwo", RCOcrType.Image2Excel)
                        .navigation(betterActivity)
                }
            }

            //图片转文字
            R.id.btnFromCameraThree -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 1) { _, arrayList ->
                //选择一张图片
                if (!arrayList.isNullOrEmpty()) {
                    val path = arrayList[0]
                    // Same route and extras as the image-to-Excel button; only paramTwo differs,
                    // so the crop screen tells the two apart by the type.
                    Router.build("/app/cropOne")
                        .withStringArrayList("paramOne", arrayListOf(path))
                        .withBoolean("fromCamera", false)
                        .withBoolean("isExam", false)
                        .withSerializable("paramTwo", RCOcrType.Image2Word)
                        .navigation(betterActivity)
                }
            }

            //批量合拍
            R.id.btnCameraHeBing -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 2) { _, arrayList ->
               
            }

            //拍照抠词
            R.id.btnCameraWords -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 30) { _, arrayList ->
                openMultiCrop(arrayList!!, 1)
            }

            //拍照解题
            R.id.btnCameraQuestion -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 30) { _, arrayList ->
                handlePaths(arrayList!!, 1)
            }

            // Goes through openSingleCrop, so the crop screen gets the CameraWords type rather
            // than Excel or Word.
            R.id.btnCameraOne -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 1) { _, arrayList ->
                if (!arrayList.isNullOrEmpty()) {
                    val path = arrayList[0]
                    openSingleCrop(path, 1)
                }
            }

            //拍照翻译
            R.id.btnCameraTranslate -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 1) { _, arrayList ->
                if (!arrayList.isNullOrEmpty()) {
                    val path = arrayList[0]
                    // Translation uses its own crop route and sends no isExam flag, unlike the
                    // /app/cropOne calls.
                    Router.build("/app/cropTran")
                        .withStringArrayList("paramOne", arrayListOf(path))
                        .withBoolean("fromCamera", false)
                        .withSerializable("paramTwo", RCOcrType.CameraTranslate)
                        .navigation(betterActivity)
                }
            }

            //批量翻译
            R.id.btnMoreTranslate -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 30) { _, arrayList ->
               
            }

            // Opens the scan-file screen directly, with no photo picking first.
            R.id.btnCameraImage -> RouterUtils.openScanFile(betterActivity)

            //拍照计算
            R.id.btnCameraCalculate -> RouterUtils.selectPhotoWithPermission(betterActivity, maxLimit = 30) { _, arrayList ->
               
            }

        }
    }

    fun handlePaths(path: ArrayList<String>, maxCount: Int) {
    }

    /**
     * The cast requires this layout's binding to be a ButtonBarBinding, or it throws
     * ClassCastException.
     */
    override fun initView(binding: ViewDataBinding) {
        (binding as ButtonBarBinding).clickListener = this
    }

    fun openMultiCrop(path: ArrayList<String>, maxCount: Int) {
        // Sends the full picked list, with isAdd false, and starts the screen for a result with
        // request code 1.
        Router.build("/app/cropMore")
            .withStringArrayList("paramOne",path)
            .withSerializable("paramTwo", RCOcrType.CameraWords)
            .withBoolean("isAdd", false)
            .navigation(betterActivity,1)
    }

    fun openSingleCrop(path: String, maxCount: Int) {
        // The path is wrapped in a list because this route reads paramOne as a string list; the
        // extras match the Excel and Word buttons apart from the CameraWords type.
        Router.build("/app/cropOne")
            .withStringArrayList("paramOne", arrayListOf(path))
            .withBoolean("fromCamera", false)
            .withBoolean("isExam", false)
            .withSerializable("paramTwo", RCOcrType.CameraWords)
            .navigation(betterActivity)
    }

    /**
     * Layout whose buttons carry the ids handled in onViewClick.
     */
    override fun getLayoutId() = R.layout.fragment_ocr_test
}
