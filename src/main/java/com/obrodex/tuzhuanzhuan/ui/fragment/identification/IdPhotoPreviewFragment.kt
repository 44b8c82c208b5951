/*
 * Shows an ID photo result screen: it loads the photo path from the route argument, asks the view
 * model to build a print-layout version, and shows that version when the result LiveData emits.
 * Tapping the title requests storage permission. VIP users then save both images to the gallery.
 * Other users have the cashier entrance recorded and are routed to the VIP page. The view model
 * comes from activityViewModels, so it is scoped to the host activity rather than this fragment.
 * initView wires the click listener and starts the print job, so it must run before any click is
 * handled.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.IdPhotoRepository
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.PhotoItemBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.IDPhotoConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.utils.ImageUtil
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.utils.QuickToast

@Route(path = "/app/idPhotoPreview")
class IdPhotoPreviewFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * Must be assigned before initView or any click runs, because reading a lateinit property
     * earlier throws.
     */
    lateinit var idPhotoConfig: IDPhotoConfig

    lateinit var liveUser: RCLiveUser

    lateinit var quickToast: QuickToast

    val viewModel by activityViewModels<IdPhotoPreviewViewModel>()
    /**
     * Read once from the "paramOne" argument; a missing argument yields an empty path, which is
     * still handed to Glide and makePrintIdPhoto.
     */
    val imagePath by lazy {
        arguments?.getString("paramOne") ?: ""
    }

    override fun onViewClick(view: View) {
        fun PhotoItemBinding.handleClicks() {
            when (view) {
                shapeView.backButton -> {
                    betterActivity.finish()
                }

                imageView -> {
                    Router.build("/app/main").navigation(betterActivity)
                }

                tvTitle -> {
                    PermissionHelper.requestStorage(betterActivity, {
                        if (liveUser.value.isVip()) {
                            // Saving needs the print image to have arrived; while result is still
                            // null the tap does nothing.
                            viewModel.result.value?.let { printPath ->
                                run {
                                    // The original photo goes first and the print layout second,
                                    // and both are written in one save2Gallery call.
                                    val images = arrayOf(imagePath, printPath)
                                    viewModel.save2Album(paths = images) {
                                        quickToast.show(R.string.save_image_success)
                                    }
                                }
                            }
                        } else {
                            val context = betterActivity
                            // specInfo is force-unwrapped here and in initView, so the config must
                            // carry spec info.
                            val entrance = idPhotoConfig.specInfo!!.name
                            // Remember where the cashier page was opened from before tracking and navigating
                            VipTrackInfo.entrance = entrance
                            VipTrackInfo.subEntrance = ""
                            // Tracking fires only when the spec name is non-empty, but navigation
                            // to the VIP page happens either way.
                            if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                                SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
                            }
                            Router.build("/app/vip").navigation(context)
                        }
                    })
                }

                else -> Unit
            }
        }

        (binding as PhotoItemBinding).handleClicks()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_id_photo_preview
    }

    override fun initView(binding: ViewDataBinding) {
        fun PhotoItemBinding.setup() {
            SensorsHelper.trackView(name = "${idPhotoConfig.specInfo!!.name}结果页面")

            setClickListener(this@IdPhotoPreviewFragment::onViewClick)
            title = idPhotoConfig.specInfo!!.name
            Glide.with(imgPay)
                .load(imagePath)
                .into(imgPay)

            observeViewModel(viewModel)
            // Every emission of result reloads the second image view, so the print image appears
            // whenever the background job posts it.
            observeLiveData(viewModel.result) { path ->
                Glide.with(imgOvertimeAudit).asDrawable().load(path).into(imgOvertimeAudit)
            }
            viewModel.makePrintIdPhoto(imagePath)
        }
        (binding as PhotoItemBinding).setup()
    }

    class IdPhotoPreviewViewModel(
        private val idPhotoRepo: IdPhotoRepository
    ) : BaseViewModel() {
        private val mutableResult = MutableLiveData<String>()
        val result: LiveData<String> = mutableResult

        fun makePrintIdPhoto(path: String) {
            launch {
                call(true) {
                    // A null result from the repository posts nothing, so the observer keeps
                    // whatever it last showed; postValue lets the value be set from a background
                    // thread.
                    idPhotoRepo.makePrintPhoto(path = path)?.let { image ->
                        mutableResult.postValue(image)
                    }
                }
            }
        }

        fun save2Album(paths: Array<String>, block: () -> Unit) {
            launch {
                call(true) {
                    ImageUtil.save2Gallery(*paths)
                    // The callback runs only after save2Gallery returns, so the success toast
                    // follows the write.
                    block()
                }
            }
        }
    }
}
