/*
 * Shows a record's images as a grid and offers rename, share and back actions for that record.
 * readArguments stores the record passed in. initView asks the shared view model for that record
 * by id. Each time recordLiveData emits, initView sets up the grid and fills mutableImages with
 * image paths. The observer on images then pushes those paths into the binder that drives both the
 * adapter and the divider. If readArguments has not set recordBean by the end of initView,
 * getRecordById is never called and nothing loads.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration2
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.OnBackListener
import com.obrodex.tuzhuanzhuan.Pdf2ImagePreviewViewBinder
import com.obrodex.tuzhuanzhuan.PreviewBinding2
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import kotlinx.coroutines.launch
import java.io.File

/**
 * Pdf2Image预览组装
 */
@Route(path = "/app/pdf2ImagePreview")
class Pdf2ImagePreviewFragment : BaseBindingFragment<PreviewBinding2>(), OnBackListener {

    /**
     * The argument record at first, then replaced by each recordLiveData emission.
     */
    private var recordBean: RCOcrRecordBean? = null
    /**
     * Scoped to the hosting activity, so the same instance and its image list are shared with that
     * activity's other fragments.
     */
    private val viewModel: Pdf2ImagePreviewViewModel by activityViewModels()
    /**
     * One binder instance serves as the adapter's data source and as the divider's layout source,
     * so both see the same items.
     */
    private val previewVM: Pdf2ImagePreviewViewBinder by lazy {
        Pdf2ImagePreviewViewBinder()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview2
    }

    override fun onBack() {
        ConcatUtils.navigateTo(betterActivity, "context", "/app/main", betterActivity)
    }

    override fun readArguments(args: Bundle) {
        recordBean = args.getParcelable("paramOne")
    }

    /**
     * Returning true marks the back press as consumed, after navigating to the main route.
     */
    override fun handleBackPressed(): Boolean {
        ConcatUtils.navigateTo(betterActivity, "context", "/app/main", betterActivity)
        return true
    }

    override fun onExit() {
        recordBean?.let { bean ->
            val renameDialog = RenameDialog(betterActivity, bean, viewModel) {
                recordBean = bean
                binding.tvTitle.text = bean.recordName
            }
            renameDialog.show()
        }
    }

    override fun initView(dataBinding: PreviewBinding2) {
        dataBinding.setListener(this)
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordLiveData) {
            recordBean = it
            binding.tvTitle.text = it.recordName
            //初始化列表
            val itemSpace = resources.getDimensionPixelSize(R.dimen.dp_8)
            // Six spans per row.
            binding.recyclerView.layoutManager = GridLayoutManager(betterActivity, 6)
            binding.recyclerView.adapter = MultiTypeAdapter(previewVM)
            val dividerItemDecoration =
                GridDividerItemDecoration2(previewVM, itemSpace, 0)
            dividerItemDecoration.setDividerColor(Color.TRANSPARENT)
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
            //监听数据变化
            observeLiveData(viewModel.images) { list ->
                if (!list.isNullOrEmpty()) {
                    previewVM.setData(list)
                } else {
                    previewVM.clear()
                }
            }
            //加载合成文件图片，展示列表
            recordBean?.apply {
                viewModel.viewModelScope.launch {
                    viewModel.call {
                        var list: ArrayList<String>? = null
                        // With an unzip directory, every entry in it becomes a path, in listFiles
                        // order. If listFiles returns null, list stays null and the grid is
                        // cleared.
                        if (!TextUtils.isEmpty(firstResult?.unZipDir)) {
                            val files = File(firstResult?.unZipDir!!).listFiles()
                            if (null != files) {
                                list = ArrayList(files.size)
                                for (file: File in files) {
                                    list.add(file.absolutePath)
                                }
                            }
                            viewModel.mutableImages.value = list
                        } else {
                            // With no unzip directory, the paths come from each OCR result's
                            // displayImage.
                            viewModel.mutableImages.value = ocrResult.map { it.displayImage }
                        }
                    }
                }
            }
        }
        // This request is what starts the loading above; no record argument means no request.
        recordBean?.let {
            viewModel.getRecordById(it.id)
        }
    }

    override fun onClose() {
        recordBean?.let {
            // The path handed back by shareFile is passed on to the write-permission request.
            viewModel.shareFile(it) { _path ->
                PermissionHelper.requestWriteStoragePermission(betterActivity, _path)
            }
        }
    }
}
