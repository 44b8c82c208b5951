/*
 * Browses external storage as a clickable list, starting at the storage root. Paths go to a shared
 * view model, and each listing it emits replaces the contents of both fileList and the adapter.
 * Tapping a directory requests that directory, records it in historyList and appends a breadcrumb
 * radio button. Tapping a file opens the export screen with the file's path. The root button
 * clears the list, the breadcrumbs and the history, then reloads the root.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import android.graphics.Color
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.BreadcrumbCheckedChangeListener
import com.obrodex.tuzhuanzhuan.FragmentFileManagerBinding
import com.obrodex.tuzhuanzhuan.RCFileAdapter
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.ShowBreadcrumbRunnable
import com.obrodex.tuzhuanzhuan.TitleBarBuilder2
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.model.bean.RCFileBean

@Route(path = "/app/fileManager")
class RCFileManagerFragment : BaseBindingFragment<FragmentFileManagerBinding>() {
    override fun getTitleBar(): ChainedCallback? = TitleBarBuilder2(R.mipmap.black_back, null).build()

    override fun getLayoutId() = R.layout.fragment_file_manager

    override fun initView(dataBinding: FragmentFileManagerBinding) {
        dataBinding.setFragment(this)
        observeViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(getHostActivity())
        val rcFileAdapter = MultiTypeAdapter(fileAdapter)
        binding.recyclerView.setAdapter(rcFileAdapter)
        // position indexes fileList, which the files observer keeps in the same order as the
        // adapter's items; adapterPosition is only logged.
        fileAdapter.setOnItemClick { bean: RCFileBean, position: Int, adapterPosition: Int ->
            Log.v("fileManager", "bean:" + bean + "  position:" + position + " adapterPosition:" + adapterPosition)
            val file = fileList[position]
            if (file.isDirectory) {
                // The list is emptied straight away and refilled only when viewModel.files emits
                // the new directory's listing.
                fileList.clear()

                //路径跳转，这里进行路径跳转
                loadFiles(file.path)
                historyList.add(file)
                addBreadcrumb(file)
            } else {
                // Anything that is not a directory is passed to the export route, with its path as
                // "paramOne".
                Router.build("/app/exportImage").withString("paramOne", file.path).navigation(getHostActivity())
            }
        }
        observeLiveData(viewModel.files) {
            Log.v("fileManager", "list:" + Gson().toJson(it))
            // Replaces rather than appends, so the click lookup by position never hits entries
            // from a previous listing.
            fileList.clear()
            fileList.addAll(it)
            fileAdapter.clear()
            fileAdapter.addItems(it)
        }
        dataBinding.radioGroup.setOnCheckedChangeListener(BreadcrumbCheckedChangeListener(this))
        // The first listing shown is the external storage root.
        loadFiles(rootPath)
    }


    fun loadFiles(path: String) {
        // No result is returned here; fileList and the adapter change only when viewModel.files
        // emits.
        viewModel.setSDFile(path)
    }

    /**
     * activityViewModels scopes the model to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    val viewModel: FileManagerViewModel by activityViewModels()




    var fileAdapter: RCFileAdapter = RCFileAdapter()
    val fileList: ArrayList<RCFileBean> = ArrayList<RCFileBean>()
    /**
     * Holds the directories entered since the last root reset, in the order they were clicked.
     */
    val historyList: ArrayList<RCFileBean> = ArrayList<RCFileBean>()
    val rootPath = Environment.getExternalStorageDirectory().absolutePath

    override fun onViewClick(view: View) {
        // The list, the breadcrumb buttons and the history are all cleared so that they match the
        // freshly loaded root.
        if (view == binding.btnRoot) {
            fileList.clear()
            binding.radioGroup.removeAllViews()
            historyList.clear()
            loadFiles(rootPath)
        }
    }

    override fun getStatusBarColor() = getColorRes(com.hd.trans.R.color.white)

    fun addBreadcrumb(fileBean: RCFileBean) {
        //动态的添加RadioButton
        val button = RadioButton(getHostActivity())
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.MATCH_PARENT
        )
        // RadioGroup identifies the checked button by this id, so the checked-change listener
        // receives fileBean.id.
        button.id = fileBean.id
        button.layoutParams = params
        button.text = fileBean.name
        button.setButtonDrawable(android.R.color.transparent)
        button.gravity = Gravity.CENTER
        button.setPadding(AppUtils.dpToPxInt(AppUtils.context, 5f), 0, 0, 0)
        button.setTextColor(Color.parseColor("#676869"))
        button.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(getHostActivity(), R.mipmap.goto_my), null
        )
        button.compoundDrawablePadding = AppUtils.dpToPxInt(AppUtils.context, 3f)
        button.setBackgroundResource(android.R.color.transparent)
        binding.radioGroup.addView(button)
        //滚动到最右方
        binding.scrollView.postDelayed(ShowBreadcrumbRunnable(this), 100L)
    }

}
