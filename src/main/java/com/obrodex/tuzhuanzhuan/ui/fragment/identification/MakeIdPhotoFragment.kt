/*
 * Builds ID-photo variants from the photo path passed in as an argument, one image per background
 * colour, and lets the user browse and pick one. initView loads the raw photo, fills a six-column
 * colour grid and starts a view-model call that asks the repository for the result, then posts a
 * colour-to-URI map into LiveData. An observer shows the first colour's image, grid clicks swap in
 * other colours, and the next button opens the preview with the selected colour's URI.
 * idPhotoConfig must be assigned before the view is initialised, because initView and the loading
 * dialog both read it.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.frame.base.ToastType
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.BaseDataBinding2
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.IdPhotoRepository
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.LoadingDialog
import com.obrodex.tuzhuanzhuan.MakeIdPhotoBinding
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.IDPhotoConfig
import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo
import com.obrodex.tuzhuanzhuan.model.ex.OcrException
import com.obrodex.tuzhuanzhuan.utils.FileUtils

@Route(path = "/app/makeIdPhoto")
class MakeIdPhotoFragment : BaseBindingFragment<MakeIdPhotoBinding>() {

    /**
     * Must be set before initView and before the first showLoading call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idPhotoConfig: IDPhotoConfig

    /**
     * Null when no "paramOne" argument was passed, in which case initView sets up nothing beyond
     * the page-view tracking.
     */
    private val _imagePath: String? by lazy {
        arguments?.getString("paramOne")
    }

    /**
     * Scoped to the host activity, so any fragment in the same activity sees the same mask map.
     */
    val viewModel by activityViewModels<MakeIdPhotoViewModel>()

    val colorVm by lazy {
        ColorAdapter()
    }

    /**
     * Built on first use, so the spec name in its message is taken from idPhotoConfig at that
     * moment.
     */
    private val _loading by lazy {
        LoadingDialog(getString(R.string.making_id_photo, idPhotoConfig.specInfo!!.name))
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_make_id_photo
    }

    override fun onViewClick(view: View) {
        if (view == binding.toolbar.ivBack) {
            handleBackPressed()
        } else if (view == binding.btnNext) {
            // Looks up the URI for the selected colour; if the mask has not arrived yet or lacks
            // that colour, the button does nothing.
            val index = colorVm.selectedIndex
            val color = colorVm.items[index] as String
            val uri = viewModel.mask.value?.get(color)
            if (uri != null) {
                val activity = getBaseActivity()
                Router.build("/app/idPhotoPreview").withString("paramOne", uri).navigation(activity)
            }
        }

    }

    override fun handleBackPressed(): Boolean {
        val activity = getBaseActivity()
        // Always reports the back press as handled, so the default back behaviour never runs after
        // this navigation.
        ConcatUtils.navigateTo(activity, "context", "/app/main", activity)
        return true
    }

    override fun initView(dataBinding: MakeIdPhotoBinding) {
        SensorsHelper.trackView(
            name = "${idPhotoConfig.specInfo!!.name}编辑页面"
        )
        _imagePath?.let { path ->
            val specInfo = idPhotoConfig.specInfo!!
            dataBinding.setClick(this)
            dataBinding.setTitle(specInfo.name)

            Glide
                .with(dataBinding.ivPhoto)
                .asBitmap()
                .load(path)
                .into(dataBinding.ivPhoto)

            dataBinding.rvColors.apply {
                layoutManager = GridLayoutManager(getBaseActivity(), 6)
                adapter = MultiTypeAdapter(colorVm)
            }

            colorVm.apply {
                setItems(idPhotoConfig.specInfo!!.colors)
                // The colour string from the clicked item doubles as the key into the mask map.
                setOnItemClick { color, position, _ ->
                    // Move the selection and refresh both the old and the new item
                    val previous = selectedIndex
                    // Re-clicking the selected item skips the refresh but still reloads that
                    // colour's image below.
                    if (previous != position) {
                        lastSelectedIndex = previous
                        selectedIndex = position
                        notifyItemChanged(previous, "select")
                        notifyItemChanged(selectedIndex, "select")
                    }
                    // Before the mask arrives, or when it is empty, a click only changes the
                    // selection.
                    viewModel.mask.value?.let {
                        if (it.isNotEmpty()) {
                            Glide
                                .with(dataBinding.ivPhoto)
                                .load(it[color])
                                .into(dataBinding.ivPhoto)
                        }
                    }
                }
            }

            dataBinding.tvSpecName.text = specInfo.name
            dataBinding.tvSizeMm.text = getString(R.string.specParams, specInfo.width_mm, specInfo.height_mm)
            dataBinding.tvSizePx.text =
                getString(R.string.specSizeParams, specInfo.width, specInfo.height)

            // Shows the first configured colour, which matches selectedIndex's initial value of 0,
            // so the picture and the highlighted circle agree.
            observeLiveData(viewModel.mask) {
                val uri = it[specInfo.colors[0]]
                Glide
                    .with(dataBinding.ivPhoto)
                    .load(uri)
                    .into(dataBinding.ivPhoto)
            }

            observeViewModel(viewModel)

            viewModel.launch {
                viewModel.call(true, ToastType.NONE, {
                    val uri =
                        if (specInfo.name == AppUtils.context.getString(R.string.makeIdPhoto) || specInfo.spec == 0) {
                            viewModel.idPhotoRepo.getCustomMask(
                                AppPreferences.userInfo.username,
                                AppPreferences.userInfo.usertoken,
                                path,
                                specInfo.width,
                                specInfo.height,
                                if (specInfo.spec == 0) 1 else 2
                            )
                        } else {
                            viewModel.idPhotoRepo.getMask(
                                AppPreferences.userInfo.username,
                                AppPreferences.userInfo.usertoken,
                                path,
                                specInfo.spec.toString(),
                                specInfo.width,
                                specInfo.height
                            )
                        }
                    // A missing or empty result file is turned into an OcrException, which ends
                    // the block and reaches the onFailure toast below.
                    if (!FileUtils.isFileNonEmpty(uri)) {
                        throw OcrException(20020)
                    }
                    uri.let {
                        // postValue is used so the map can be delivered from whatever thread the
                        // call block runs on; observers receive it on the main thread.
                        viewModel.localRepo.getSpecParams(it, specInfo)
                            .let { map ->
                                viewModel.mutableMask.postValue(map)
                            }
                    }
                }).onFailure {
                    // Every failure inside the call block, including the empty-file case, ends in
                    // this same generic toast.
                    AppUtils.showToastMessage(AppUtils.context.getString(R.string.makeIdPhotoFailure))
                }

            }
        }
    }

    override fun showLoading() {
        _loading.show(getBaseActivity())
    }

    override fun hideLoading() {
        _loading.dismiss()

    }

    companion object {
        const val INITIAL_POSITION: Int = 0
    }

    /**
     * Shows one circle per background colour name and tracks which position is selected.
     */
    class ColorAdapter : BaseBindingAdapter<String, BaseDataBinding2>(R.layout.vm_id_photo_bg) {

        /**
         * Position of the highlighted colour, also used by the next button to pick the URI.
         */
        var selectedIndex = INITIAL_POSITION

        var lastSelectedIndex = 0

        override fun onBind(dataBinding: BaseDataBinding2, data: String, position: Int, itemType: Int) {
            // Unknown colour names fall back to the gray gradient background, while the label
            // below falls back to the white text.
            val bgResource = when (data) {
                "white" -> R.drawable.shape_circle_bg_white
                "blue" -> R.drawable.shape_circle_bg_blue
                "red" -> R.drawable.shape_circle_bg_red
                "blue_gradual" -> R.drawable.shape_circle_bg_blue_gradual
                "red_gradual" -> R.drawable.shape_circle_bg_red_gradual
                else -> R.drawable.shape_circle_bg_gray_gradual
            }
            dataBinding.tvReportCase.text = when (data) {
                "white" -> "白"
                "blue" -> "蓝"
                "red" -> "红"
                "blue_gradual" -> "蓝色渐变"
                "red_gradual" -> "红色渐变"
                "gray_gradual" -> "灰色渐变"
                else -> "白"
            }
            dataBinding.ivReport.apply {
                setImageResource(bgResource)
                // The selected state is recomputed on every full bind, so recycled views do not
                // keep a stale highlight.
                isSelected = selectedIndex == position
            }

        }

        fun getVariableId(): Int {
            return 6
        }

        /**
         * Handles payload rebinds such as the "select" notifications from the click handler,
         * updating only the selected state and leaving image and label untouched.
         */
        override fun onBindPayloads(
            dataBinding: BaseDataBinding2,
            data: String,
            position: Int,
            itemType: Int,
            payloads: List<Any>
        ) {
            dataBinding.ivReport.apply {
                isSelected = selectedIndex == position
            }
        }
    }

    class MakeIdPhotoViewModel(
        val idPhotoRepo: IdPhotoRepository,
        val localRepo: RecordRepository
    ) : BaseViewModel() {

        /**
         * Maps each colour name to the URI of its generated image, in insertion order. Only this
         * class and the fragment write it, and readers use the read-only mask view.
         */
        val mutableMask = MutableLiveData<LinkedHashMap<String, String>>()

        val mask: LiveData<LinkedHashMap<String, String>> = mutableMask



    }
}
