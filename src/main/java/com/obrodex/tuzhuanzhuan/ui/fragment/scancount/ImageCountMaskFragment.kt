/*
 * Hosts a menu of counting types and, for the chosen type, picks a counting model from the shared
 * ModelManager, downloading it first when needed. readArguments fixes ocrType and the starting
 * menu index, then initView adds the menu, registers this fragment as the manager's listener and
 * either requests the model list or chooses a model right away. Chosen models reach the UI through
 * the view model's LiveData, and the observer copies each one into ImageCountConfig.modelBean,
 * which the example overlay and startCrop later read. The listener callbacks show and dismiss the
 * list and download dialogs, and a tap on the example image saves it locally and opens cropping.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.scancount

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.BaseHiltFragment2
import com.obrodex.tuzhuanzhuan.LoadingDialog2
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.MenuFragment
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.ScanLayoutBinding
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.withIO
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean
import com.obrodex.tuzhuanzhuan.model.bean.ImageCountConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.imagecount.ModelManager
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.Preference
import com.obrodex.tuzhuanzhuan.utils.QuickToast

/**
 * 点数操作界面
 *
 */
class ImageCountMaskFragment : BaseHiltFragment2<ScanLayoutBinding>(), ModelManager.OnModeManageListener {

    companion object {
        /**
         * Menu position used when no menu item matches ocrType.
         */
        private const val defaultIndex = 0
    }

    /**
     * Obtained with activityViewModels, so one instance is shared by every fragment of the same
     * activity.
     */
    class ImageCountMaskViewModel : BaseViewModel() {
        val modelManager: ModelManager = ModelManager.INSTANCE

        val modelLiveData: MutableLiveData<ModelManager.ModelBean> = MutableLiveData()
        val modelBean: LiveData<ModelManager.ModelBean> = modelLiveData

        private val thumbPathLiveData: MutableLiveData<String> = MutableLiveData()
        val thumbPath: LiveData<String> = thumbPathLiveData

        fun chooseModel(context: Context, ocrType: RCOcrType) {
            // ImageCount is treated as SteelTubeCount before matching.
            val type = if (ocrType == RCOcrType.ImageCount) RCOcrType.SteelTubeCount else ocrType

            //先筛选出对应的模型
            val model = modelManager.modelList
                .filter {
                    // A model matches when its name is a substring of the type's des; only the
                    // first match in list order is kept.
                    type.des.contains(it.name)
                }.let {
                    it.getOrNull(0)
                }

            //模型为空时，使用上一次选中的模型
            if (model == null) {
                // With no match, the model stored earlier in ImageCountConfig is reused; if that
                // is null too, nothing is posted and the UI keeps its state.
                if (ImageCountConfig.modelBean != null) {
                    if (ImageCountConfig.modelBean!!.needsDownload()) {
                        val index = modelManager.modelList.indexOf(ImageCountConfig.modelBean)
                        modelManager.requestDownloadModel(context, index)
                    } else {
                        modelLiveData.postValue(ImageCountConfig.modelBean)
                    }
                }
            } else {
                val index = modelManager.modelList.indexOf(model)
                // Stored before any download starts, so later reads of ImageCountConfig.modelBean
                // already see this model.
                ImageCountConfig.modelBean = model
                // A model that needs downloading is not posted here; the download callbacks and
                // onModelClick handle it instead.
                if (model.needsDownload()) {//模型未下载
                    modelManager.requestDownloadModel(context, index)
                } else {//模型已下载
                    modelLiveData.postValue(model)
                }
            }
        }

        //取模型示例图的本地路径，没有时先下载保存
        fun getThumbLocalPath(modelBean: ModelManager.ModelBean) {
            launch {
                call(false, ToastType.NONE) {
                    // Local path cached in preferences under the MD5 of the image URL, empty by
                    // default; assigning thumbPath writes it back through the delegate.
                    var thumbPath by Preference(FragmentUtils.md5Hex(modelBean.thumbBig), "")
                    if (TextUtils.isEmpty(thumbPath)) {
                        // Glide's submit().get() blocks until the bitmap is loaded, so it runs on
                        // the IO dispatcher.
                        withIO {
                            val bitmap = Glide.with(appContext).asBitmap()
                                .load(modelBean.thumbBig)
                                .submit().get()

                            // If saving returns null, thumbPath stays empty and the observer shows
                            // the change_error toast.
                            FileUtils.saveBitmap(bitmap)?.let {
                                thumbPath = it
                            }
                        }
                    }
                    // Posted even when empty, so the observer always gets a result for each tap.
                    thumbPathLiveData.postValue(thumbPath)
                }
            }
        }

        fun getExamTime(modelBean: ModelManager.ModelBean): Long {
            // Keyed by the MD5 of the model name; 0L is returned when the overlay was never closed
            // for this model.
            val time by Preference(FragmentUtils.md5Hex(modelBean.name), 0L)
            return time
        }

        fun saveExamTime(modelBean: ModelManager.ModelBean?) {
            // A null model is ignored; otherwise the current time is persisted under the same key
            // getExamTime reads.
            modelBean?.let {
                var time by Preference(FragmentUtils.md5Hex(it.name), 0L)
                time = System.currentTimeMillis()
            }
        }
    }

    private val viewModel: ImageCountMaskViewModel by activityViewModels()
    /**
     * Both toasts are lateinit and must be assigned before a callback or startCrop uses them, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast
    lateinit var toast: QuickToast
    /**
     * Replaced by a new dialog each time a download starts.
     */
    private var downloadDialog: LoadingDialog2? = null

    /**
     * Created once on first use and shared by the list loading, loaded and failed callbacks.
     */
    private val loadingDialog: LoadingDialog2 by lazy {
        LoadingDialog2(
            getString(R.string.data_model_list),
            getString(R.string.request_model_list)
        )
    }

    private var ocrType: RCOcrType? = null
    private var selectedIndex = defaultIndex
    private val imageCountMenu: List<IdPhotoBean> = UIDataProvider.getImageCountMenu()

    override fun getLayoutId(): Int = R.layout.fragment_image_count_mask

    override fun isStatusBarEnabled(): Boolean = false

    override fun getStatusBarColor(): Int = 0

    override fun readArguments(args: Bundle) {
        // Reads the type from "paramOne"; the next line's !! throws if the argument is missing.
        ocrType = args.getSerializable("paramOne") as RCOcrType?

        //仅支持数点子
        if (!RCOcrType.isImageCount(ocrType!!)) {
            ocrType = RCOcrType.ImageCount
        }

        val menuList = this.imageCountMenu
        // The last matching item wins; with no match selectedIndex stays at defaultIndex.
        menuList.forEachIndexed { index, item ->
            if (item.ocrType == ocrType) {
                selectedIndex = index
            }
        }
    }

    override fun initView(dataBinding: ScanLayoutBinding) {
        childFragmentManager.commit {
            val fragment = MenuFragment()
            // The menu gets a copy of the item list plus the starting index.
            fragment.arguments = bundleOf(
                "paramOne" to ArrayList(this@ImageCountMaskFragment.imageCountMenu),
                "paramTwo" to selectedIndex
            )
            // Any menu selection hides the example overlay first. These three types open the model
            // list screen with paramOne 0, 1 or 2; every other type chooses its model directly.
            fragment.selectListener = { _menu: IdPhotoBean, _: Int ->
                binding.rrExam.setVisibleOrGone(false)
                binding.ivDelete.setVisibleOrGone(false)

                when (_menu.ocrType) {
                    RCOcrType.ConstructionSiteCommonCount -> Router.build("/app/imageCountModels")
                        .withInt(
                            "paramOne",
                            0
                        ).navigation(betterActivity)
                    RCOcrType.CommonLifeCount -> Router.build("/app/imageCountModels")
                        .withInt(
                            "paramOne",
                            1
                        ).navigation(betterActivity)
                    RCOcrType.GeneralStatistics -> Router.build("/app/imageCountModels")
                        .withInt(
                            "paramOne",
                            2
                        ).navigation(betterActivity)
                    else -> viewModel.chooseModel(betterActivity, _menu.ocrType)
                }
            }
            add(R.id.container, fragment)
        }

        //用模型示例图开始裁剪
        binding.ivExam.onSafeClick {
            // Relies on ImageCountConfig.modelBean being set; the modelBean observer sets it
            // before it can show the overlay.
            viewModel.getThumbLocalPath(ImageCountConfig.modelBean!!)
        }

        //关闭引导遮罩并记录时间
        binding.ivDelete.onSafeClick {
            dataBinding.rrExam.setVisibleOrGone(false)
            binding.ivDelete.setVisibleOrGone(false)
            // Saving today's time keeps the overlay hidden for this model until the date changes.
            viewModel.saveExamTime(ImageCountConfig.modelBean)
        }

        //数据模型是否已经加载
        viewModel.modelManager.setOnModeManageListener(this)
        // An empty list means models are not loaded yet; onModelListLoaded then calls chooseModel.
        if (viewModel.modelManager.modelList.isEmpty()) {
            viewModel.modelManager.requestModelList(betterActivity)
        } else {
            viewModel.chooseModel(betterActivity, ocrType!!)
        }

        //监听数据模型
        observeLiveData(viewModel.modelBean) { modelBean ->
            ImageCountConfig.modelBean = modelBean

            //未下载，等待下载完成，再显示模型
            if (!modelBean.needsDownload()) {
                // Without an example image the overlay visibility is left unchanged.
                if (TextUtils.isEmpty(modelBean.thumbBig)) return@observeLiveData

                //日期不相同显示引导遮罩
                val isShow =
                    !LocalHelper.isSameDay(
                        viewModel.getExamTime(modelBean),
                        System.currentTimeMillis()
                    )

                // For example, a model closed earlier today has a same-day time, so isShow is
                // false and both views are hidden.
                binding.rrExam.setVisibleOrGone(isShow)
                binding.ivDelete.setVisibleOrGone(isShow)

                if (isShow) {
                    // The image is loaded only when the overlay is shown.
                    Glide.with(binding.ivExam).load(modelBean.thumbBig).centerCrop()
                        .into(binding.ivExam)
                }
            }
        }

        //监听缩略图路径
        observeLiveData(viewModel.thumbPath) { imagePath ->
            if (TextUtils.isEmpty(imagePath)) quickToast.show(
                R.string.change_error
            ) else startCrop(arrayListOf(imagePath), betterActivity, true)
        }
    }

    override fun onModelListLoading() {
        // Shown while the manager fetches the model list.
        loadingDialog.show(betterActivity)
    }

    override fun onModelListLoaded() {
        loadingDialog.dismiss()
        // Choosing waits for the list, since chooseModel filters modelList.
        viewModel.chooseModel(betterActivity, ocrType!!)
    }

    override fun onModelListFailed(errCode: Int) {
        loadingDialog.dismiss()
        quickToast.show(R.string.data_model_list_fail)
    }

    override fun onDownloadStart(index: Int) {
        // The download dialog is titled with the name of the model being downloaded.
        downloadDialog = LoadingDialog2(
            ModelManager.INSTANCE.getModelBeanByIdx(index).name,
            getString(R.string.download_model)
        )
        downloadDialog?.show(betterActivity)
    }

    override fun onDownloadFailed(index: Int, errCode: Int) {
        downloadDialog?.dismiss()
        // Dismisses the download dialog and reports the failure; the model stays undownloaded.
        quickToast.show(getString(R.string.data_model_download_failed))
    }

    /**
     * Model changes need no handling here.
     */
    override fun onModelChanged(index: Int) {

    }

    override fun onModelClick(index: Int) {
        val model = viewModel.modelManager.getModelBeanByIdx(index)
        // A model still needing download is not posted; a failure toast is shown instead.
        if (model.needsDownload()) {
            quickToast.show(getString(R.string.data_model_download_failed))
        } else {
            viewModel.modelManager.getModelBeanByIdx(index)?.let {
                viewModel.modelLiveData.postValue(it)
            }
        }
        // Dismissed in both branches, closing the dialog opened in onDownloadStart.
        downloadDialog?.dismiss()
    }

    /**
     * @param photoList 照片路径
     * @param context 上下文
     * @param isExam 是否考试
     */
    fun startCrop(
        photoList: ArrayList<String>,
        context: Activity,
        isExam: Boolean = false
    ) {
        // An empty photo list shows a toast and stops here.
        if (photoList.size < 1) {
            toast.show(getString(R.string.atleast_one_photo))
            return
        }

        // Navigates only when a selected model is already downloaded; otherwise the
        // download-failed toast is shown.
        if (ImageCountConfig.modelBean != null && !ImageCountConfig.modelBean!!.needsDownload()) {
            val rcOcrType = ocrType!!

            // Sends the photos as paramOne and the counting type as paramTwo, marks the source as
            // not the camera and passes isExam.
            Router.build("/app/cropOne")
                .withStringArrayList("paramOne", photoList)
                .withBoolean("fromCamera", false)
                .withBoolean("isExam", isExam)
                .withSerializable("paramTwo", rcOcrType)
                .navigation(context)
        } else {
            quickToast.show(R.string.data_model_download_failed)
        }
    }

}
