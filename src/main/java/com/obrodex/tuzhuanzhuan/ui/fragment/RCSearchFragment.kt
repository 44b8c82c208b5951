/*
 * Shows a searchable list of records backed by an activity-scoped view model. Records from the
 * view model's LiveData go into recordVm, which feeds the RecyclerView's MultiTypeAdapter. The
 * search field is refilled from AppPreferences.homeSearchText and watched by
 * RecordSearchTextWatcher. Cancel clears that saved text and goes back, and a record tap goes
 * either to the login page or to the record.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.RecordSearchBinding
import com.obrodex.tuzhuanzhuan.RecordSearchTextWatcher
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType
import com.obrodex.tuzhuanzhuan.ui.vm.RecordVm

@Route(path = "/app/SearchRecord")
class RCSearchFragment : BaseBindingFragment<RecordSearchBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    val viewModel: RCSearchViewModel by activityViewModels()

    /**
     * Read once on first access, and empty when there are no arguments or no "parentId" key.
     */
    val parentId by lazy {
        arguments?.getString("parentId") ?: ""
    }

    private val recordVm by lazy {
        // Lazy, so it is first built inside initView and not during construction.
        RecordVm(betterActivity, viewModel, HandlerType.NULL, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.btnCancel -> {
                AppPreferences.homeSearchText = ""
                betterActivity.onBackPressed()
            }
        }
    }

    override fun initView(dataBinding: RecordSearchBinding) {
        dataBinding.fragment = this

        with(dataBinding.recyclerView) {
            layoutManager = LinearLayoutManager(betterActivity)
            adapter = MultiTypeAdapter(recordVm)
        }

        with(dataBinding.etSearch) {
            // The watcher is registered before setText, so restoring the saved text also reaches
            // it.
            addTextChangedListener(RecordSearchTextWatcher(this@RCSearchFragment))
            setText(AppPreferences.homeSearchText)
            // Puts the cursor after the restored text.
            setSelection(text.length)
        }

        // Runs the keyboard task after a short delay instead of at once during initView.
        dataBinding.etSearch.postDelayed(KeyboardShowTask(dataBinding), 60L)

        observeData()
    }

    private fun observeData() {
        observeViewModel(viewModel)

        observeLiveData(viewModel.records) {
            recordVm.updateRecords(it)
        }

        recordVm.setOnRecordClickListener { record, _, position ->
            betterActivity.let { activity ->
                // Users who still need to bind an account are sent to the login page first
                if (AppPreferences.userInfo.needBindVirtual()) {
                    ConcatUtils.navigateTo(activity, "context", "/app/login", activity)
                } else {
                    RouterUtils.openRecordByType(activity, record)
                }
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }

}
