/*
 * Shows the file library screen: one list with a section of card-type entries and a section of
 * saved records, plus buttons to create a folder, manage files, search and open the VIP page. Data
 * flows one way: RecordViewModel, shared at activity scope, is queried in initView and again on
 * every onResume, and its LiveData updates push records into recordVm and derived card types into
 * idCardVm, which both feed one MultiTypeAdapter. Record clicks go back through recordVm's
 * listener, which opens the record and marks it read.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.CreateFolderDialog
import com.obrodex.tuzhuanzhuan.DialogShowTask
import com.obrodex.tuzhuanzhuan.FilesFragmentBinding
import com.obrodex.tuzhuanzhuan.IdCardHost
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType
import com.obrodex.tuzhuanzhuan.ui.vm.RecordVm

class HomeFilesFragment : BaseBindingFragment<FilesFragmentBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Scoped to the activity, so other screens hosted by the same activity share this instance and
     * its loaded lists.
     */
    val recordViewModel by activityViewModels<RecordViewModel>()
    /**
     * Lazy so betterActivity and binding are ready when first touched in initView; the callback
     * rewrites the header count with whatever value recordVm reports.
     */
    val recordVm by lazy {
        RecordVm(betterActivity, recordViewModel, HandlerType.SHOW) {
            binding.allOfficeText.text = String.format(getString(R.string.all_office), it.toString())
        }
    }

    private val idCardVm by lazy {
        IdCardHost(betterActivity)
    }

    override fun isStatusBarEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.files_fragment

    /**
     * Queries on every resume so changes made on screens opened from here show up on return; on
     * first display this repeats the queries already made in initView.
     */
    override fun onResume() {
        super.onResume()
        SensorsHelper.trackView(title = "文件库")
        recordViewModel.queryRecord()
        recordViewModel.queryIdFolderList()
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.createFolder -> {
                SensorsHelper.trackClick("文档", name = "新建文件夹")
                val dialog = CreateFolderDialog(
                    betterActivity,
                    viewModel = recordViewModel,
                    folderList = recordVm.items
                )
                dialog.show()
                // Runs DialogShowTask 60 ms later on the dialog root's message queue, after show()
                // has returned.
                dialog.dataBinding.root.postDelayed(
                    DialogShowTask(dialog),
                    60L
                )

            }

            binding.manageFiles -> {
                SensorsHelper.trackClick("文档", name = "文件管理")
                Router.build("/app/ManagerRecord")
                    .withParcelableArrayList("recordList", recordVm.items as ArrayList<out Parcelable>)
                    .withBoolean("isIdFolder", false)
                    .withBoolean("dialog", true)
                    .navigation(betterActivity)
            }

            binding.search -> {
                SensorsHelper.trackClick("文档", name = "搜索")
                Router.build("/app/SearchRecord").withString("parentId", "").navigation(betterActivity)
            }

            binding.cashierEntrance -> {
                StringConstants.third = "文件库"
                // Entrance path is the parts joined with "-"
                val paths = listOf("文件库", "右上角标").toTypedArray()
                val builder = StringBuilder()
                for (path in paths) {
                    builder.append(path).append("-")
                }
                // Drops the trailing separator, e.g. "文件库-右上角标-" becomes "文件库-右上角标"; the list is
                // fixed and non-empty, so length minus one is never negative.
                val entrance = builder.toString().substring(0, builder.length - 1)
                StringConstants.first = entrance
                StringConstants.second = ""
                if (!TextUtils.isEmpty(StringConstants.first)) {
                    SensorsHelper.trackCashier(
                        "页面收银台",
                        StringConstants.first,
                        StringConstants.third
                    )
                }
                Router.build("/app/vip").navigation(betterActivity)
            }
        }
    }

    override fun initView(dataBinding: FilesFragmentBinding) {

        // Exposes the fragment to the layout's data binding expressions.
        binding.fragment = this

        // Both view models share one adapter, with idCardVm passed before recordVm.
        val adapter = MultiTypeAdapter(idCardVm, recordVm)
        this.binding.recyclerView.layoutManager = LinearLayoutManager(betterActivity)
        this.binding.recyclerView.adapter = adapter
        // Starts the count at 0 until recordVm reports a real total.
        this.binding.allOfficeText.text = String.format(getString(R.string.all_office), "0")

        observeViewModel(recordViewModel)

        observeLiveData(recordViewModel.recordList) {
            recordVm.updateRecords(it)
        }

        observeLiveData(recordViewModel.selectedRecord) {
            recordVm.openRecord(it)
        }

        // Builds the card entries from the distinct OCR types in all records, in a fixed order,
        // e.g. records of PagersBankCard and PapersIdBackground yield [PapersIdForeground,
        // PagersBankCard, PagersTicketAdd].
        observeLiveData(recordViewModel.recordsData) {
            val ocrTypes = hashSetOf<RCOcrType>()
            for (record in it) {
                ocrTypes.add(record.ocrType)
            }

            val cardTypes = mutableListOf<RCOcrType>()
            // The ID card's front and back both map to a single PapersIdForeground entry.
            if (ocrTypes.contains(RCOcrType.PapersIdForeground) || ocrTypes.contains(RCOcrType.PapersIdBackground)) {
                cardTypes.add(RCOcrType.PapersIdForeground)
            }
            if (ocrTypes.contains(RCOcrType.PagersBankCard)) {
                cardTypes.add(RCOcrType.PagersBankCard)
            }
            if (ocrTypes.contains(RCOcrType.PagersBusiness)) {
                cardTypes.add(RCOcrType.PagersBusiness)
            }
            if (ocrTypes.contains(RCOcrType.PagersPassport)) {
                cardTypes.add(RCOcrType.PagersPassport)
            }
            if (ocrTypes.contains(RCOcrType.PagersDriver)) {
                cardTypes.add(RCOcrType.PagersDriver)
            }
            if (ocrTypes.contains(RCOcrType.PagersDriving)) {
                cardTypes.add(RCOcrType.PagersDriving)
            }
            // The add entry follows only when some card exists; with no card records idCardVm
            // receives an empty list.
            if (cardTypes.isNotEmpty()) {
                cardTypes.add(RCOcrType.PagersTicketAdd)
            }
            idCardVm.setItems(cardTypes)
        }

        recordVm.setOnRecordClickListener { record, position, operation ->
            val checkNetwork = Runnable {
                // Dispatch depends on the enum's declaration order: ordinal 0 opens by type,
                // ordinals 1 and 2 open the ID page with a lite copy, and any other ordinal opens
                // nothing.
                when (record.recordType.ordinal) {
                    0 -> RouterUtils.openRecordByType(betterActivity, record)
                    1, 2 -> Router.build("/app/idPage")
                        .withParcelable("record", record.asLite())
                        .navigation(betterActivity)
                    else -> {
                    }
                }
                // Only unread records are updated, and only the clicked row is redrawn once the
                // update calls back.
                if (!record.isRead) recordViewModel.updateRecordRead(record) {
                    recordVm.notifyItemChanged(position, null)
                }
            }
            // When binding is needed the user goes to login instead, so the record is neither
            // opened nor marked read.
            if (AppPreferences.userInfo.needBindVirtual()) {
                ConcatUtils.navigateTo(betterActivity, "context", "/app/login", betterActivity)
            } else checkNetwork.run()
        }

        recordViewModel.queryRecord()
        recordViewModel.queryIdFolderList()
    }

}
