/*
 * Shows the pages of an OCR record as a vertical list. Below it, a horizontal strip holds saved
 * signatures that the user can place on the current page and then save. initView wires three
 * observers: the record feeds SignPageAdapter, the sign list feeds SignVm, and the user state
 * toggles closeImage. Tapping a strip sign adds it to the page at currentPage, marks it in edit
 * mode and locks vertical scrolling until exitEditMode unlocks it. onViewClick always leaves
 * delete and edit modes before handling rename, back, create-sign and save. The changed flag set
 * by a rename decides whether back returns RESULT_OK.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.AddSignBinding
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.PageScrollListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.SignDiffer
import com.obrodex.tuzhuanzhuan.SignDeleteListener
import com.obrodex.tuzhuanzhuan.SignItemBinding
import com.obrodex.tuzhuanzhuan.SignLayoutBinding2
import com.obrodex.tuzhuanzhuan.SignPageItemBinding
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import com.obrodex.tuzhuanzhuan.model.bean.RCSign
import com.obrodex.tuzhuanzhuan.model.bean.RCSignBean
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.view.sign.SignView
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseSignViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import com.obrodex.tuzhuanzhuan.utils.ScrollControlLinerLayoutManager

@Route(path = "/app/setSign")
class RCSetSignFragment : BaseBindingFragment<SignLayoutBinding2>() {

    /**
     * Activity-scoped, so the host activity and this fragment share the same sign list and save
     * logic.
     */
    val setSignViewModel by activityViewModels<SetSignViewModel>()
    /**
     * Ids from the "idList" argument, or an empty list when absent; passed to getRecordById
     * together with the record id.
     */
    private val listIds: ArrayList<String> by lazy { arguments?.getStringArrayList("idList") ?: ArrayList() }
    /**
     * The lazy block reads scrollLayoutManager at first access, so the first use must come after
     * initView assigns it; otherwise layoutManager stays null and scroll locking does nothing.
     */
    val setSignVm by lazy {
        SignPageAdapter(layoutManager = scrollLayoutManager).apply {
            setOnItemClickListener { _, _, _ ->
                exitEditMode()
            }
        }
    }

    /**
     * Must be initialized before initView, which observes it, and before onViewClick, which reads
     * its value.
     */
    lateinit var liveUser: RCLiveUser

    val signVm by lazy {
        SignVm().apply {
            // count is the number of signs left after removal, so deleting the 20th sign restores
            // full opacity and re-enables creating.
            onDelete = { count, sign ->
                setSignViewModel.deleteSign(sign)
                binding.titleText.setVisibleOrGone(itemCount == 0)
                // At most 20 signatures can be kept; the create button is dimmed at the limit
                binding.container.alpha = if (count >= 20) {
                    0.6f
                } else {
                    1.0f
                }
            }
            // Targets the page at currentPage; the page itself checks its capacity and rejects
            // duplicates before anything changes.
            setOnItemClickListener add@{ sign, _, _ ->
                val pageIndex = currentPage
                if (pageIndex < 0 || pageIndex >= setSignVm.itemCount) return@add
                val ocrResult = record.ocrResult[currentPage]
                if (!ocrResult.canAddSign()) {
                    toast.show(R.string.max_sign_count_reached)
                    return@add
                }
                if (ocrResult.containsSign(sign.id)) {
                    toast.show(R.string.sign_already_exists_on_page)
                    return@add
                }

                SensorsHelper.trackClick(title = "签名页", name = "添加签名")
                val adapter = setSignVm
                val index = currentPage
                // Same steps as applyEditState plus the addSign: with previous 2 and index 5, page
                // 2 gets "quitEdit" and page 5 is rebound with "changeSigns".
                adapter.clearEdits()
                val previous = adapter.activeIndex
                if (previous != index) {
                    adapter.notifyItemChanged(previous, "quitEdit")
                }
                adapter.activeIndex = index
                // Stays locked until exitEditMode turns vertical scrolling back on.
                adapter.layoutManager?.verticalScrollEnabled = false
                adapter.items[index].addSign(sign)
                adapter.notifyItemChanged(index, "changeSigns")
            }
            diffCallback = SignDiffer(this)
        }
    }

    val recordViewModel: RecordViewModel by activityViewModels()
    private lateinit var record: RCOcrRecordBean


    override fun readArguments(args: Bundle) {
        // Falls back to an empty bean; recordLiveData replaces it once getRecordById delivers.
        record = args.getParcelable("record") ?: RCOcrRecordBean()
    }

    lateinit var toast: QuickToast
    /**
     * Zero-based page index used by strip taps; the counter text shows it one-based, as "1/N".
     */
    var currentPage = 0
    private var scrollLayoutManager: ScrollControlLinerLayoutManager? = null

    override fun getLayoutId(): Int = R.layout.fragment_set_sign

    /**
     * The create-sign screen is opened with request code 100; any OK result reloads the sign list,
     * whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setSignViewModel.getSigns()
        }
    }

    override fun initView(binding: SignLayoutBinding2) {
        betterActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        binding.setClickListener(this)
        binding.hintText.text = record.recordName
        observeLiveData(liveUser) {
            binding.closeImage.setVisibleOrGone(!it.isVip())
        }
        // Each emission replaces the record, page config and pages, and resets the counter to the
        // first page.
        observeLiveData(recordViewModel.recordLiveData) {
            record = it
            setSignVm.pdfConfig = record.pdfConfig
            setSignVm.setItems(record.ocrResult)
            binding.nameText.text = "1/${setSignVm.itemCount}"
        }

        // On an empty list the strip is hidden but signVm keeps its old items, since setItems runs
        // only for non-empty lists.
        observeLiveData(setSignViewModel.signs) {
            binding.gridRecyclerView.setVisibleOrGone(it.isNotEmpty())
            binding.titleText.setVisibleOrGone(it.isEmpty())
            // The alpha doubles as the limit flag: onViewClick opens the create screen only at
            // exactly 1.0f, so with 20 signs a tap shows the maximum toast instead.
            binding.container.alpha = if (it.size >= 20) {
                0.6f
            } else {
                1f
            }
            if (it.isNotEmpty())
                signVm.setItems(it)
        }

        scrollLayoutManager = ScrollControlLinerLayoutManager(betterActivity)
        binding.recyclerView.layoutManager = scrollLayoutManager
        // Pages are followed by one placeholder footer item; tapping it also leaves edit mode.
        binding.recyclerView.adapter = MultiTypeAdapter(setSignVm, AddSignAdapter().apply {
            addItem(Any())
            setOnItemClickListener { _, _, _ ->
                setSignVm.exitEditMode()
            }
        })
        binding.recyclerView.addOnScrollListener(PageScrollListener(this, binding))

        binding.gridRecyclerView.layoutManager = LinearLayoutManager(betterActivity, RecyclerView.HORIZONTAL, false)
        binding.gridRecyclerView.adapter = MultiTypeAdapter(signVm)


        // Loads the record and the sign list; both results arrive through the observers above.
        recordViewModel.getRecordById(record.id, true, listIds)
        setSignViewModel.getSigns()
    }

    /**
     * Every click first hides delete icons on all strip items and ends sign editing, before
     * dispatching on the clicked view.
     */
    override fun onViewClick(view: View) {
        signVm.deleteMode = false
        signVm.notifyItemRangeChanged(0, signVm.items.size)
        setSignVm.exitEditMode()
        binding.run {
            if (view == firstImage || view == hintText) {
                RenameDialog(betterActivity,record,recordViewModel){
                    changed = true
                    binding.hintText.text = record.recordName
                }.show()
            } else if (view == penImage) {
                // A rename sets changed, so back reports RESULT_OK to the caller instead of the
                // plain back handling.
                if (changed) {
                    changed = false
                    betterActivity.setResult(Activity.RESULT_OK)
                    betterActivity.finish()
                } else {
                    onBackClick()
                }
            } else if (view == container) {
                if (container.alpha == 1.0f) {
                    Router.build("/app/createSign").navigation(betterActivity, 100)
                } else {
                    toast.show(R.string.you_have_maximum_of_twenty_signatures)
                }
            } else if (view == dateText) {
                // VIP users save every page's signs and finish with RESULT_OK; others fill
                // StringConstants for tracking and go to the VIP screen.
                if (liveUser.value.isVip()) {
                    SensorsHelper.trackClick(title = "签名页", name = "保存")
                    setSignViewModel.saveRecord(record.ocrResult, record) {
                        betterActivity.setResult(Activity.RESULT_OK)
                        betterActivity.finish()
                    }
                } else {
                    StringConstants.first = record.ocrType.des
                    StringConstants.second = ""
                    if (!TextUtils.isEmpty(StringConstants.first)) {
                        SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                    }
                    Router.build("/app/vip").navigation(betterActivity)
                }
            }
        }
    }


    /**
     * Set only by the rename callback and cleared when back finishes the activity.
     */
    private var changed = false


    /**
     * Strip adapter; deleteMode shows the delete icon on every item at once.
     */
    class SignVm : BaseBindingAdapter<RCSign, SignItemBinding>(layoutId = R.layout.vm_sign) {
        var deleteMode = false
        var onDelete: ((Int, RCSign) -> Unit)? = null
        override fun onBind(binding: SignItemBinding, entity: RCSign, adapterPosition: Int, dataPosition: Int) {
            Glide.with(binding.firstImage).asBitmap().load(entity.path).into(binding.firstImage)
            binding.ivDelete.setVisibleOrGone(deleteMode)
            // Removes the item, leaves delete mode and reports the remaining count, then rebinds
            // all items so the delete icons disappear.
            binding.ivDelete.onSafeClick {
                removeItem(entity)
                deleteMode = false
                onDelete?.invoke(items.size, entity)
                notifyItemRangeChanged(0, items.size)
            }
        }
    }

    class AddSignAdapter : BaseBindingAdapter<Any, AddSignBinding>(layoutId = R.layout.vm_sign_foot) {
        override fun onBind(binding: AddSignBinding, entity: Any, adapterPosition: Int, dataPosition: Int) {
            // Static placeholder item, nothing to bind
        }
    }

    /**
     * Binds one page per OCR result, sized from pdfConfig or the crop image, with up to five
     * SignView slots for its signs.
     */
    class SignPageAdapter(
            var pdfConfig: RCPdfConfig = RCPdfConfig(),
            val layoutManager: ScrollControlLinerLayoutManager?)
        : BaseBindingAdapter<RCOcrResultBean, SignPageItemBinding>(layoutId = R.layout.vm_set_sign), SignView.ElevationProvider {
        var activeIndex = 0
        data class Size(var width: Int,var height: Int)

        var zoom = 0f
        /**
         * Caches decoded image bounds by crop file path so each file's bounds are read once per
         * adapter; null paths share one entry.
         */
        val sizeCache2 = mutableMapOf<String?, Size>()

        // Every call hands out a higher value than the previous one
        override fun getAdjustElevation(): Float {
            // Every SignView bound by this adapter uses it as elvProvider, so the counter is
            // shared across all pages.
            zoom += 1f
            return zoom
        }

        /**
         * Clears edit flags on every page, then sets the given sign's flag; edit=false also
         * unlocks vertical scrolling.
         */
        fun applyEditState(index: Int, sign: RCSignBean, edit: Boolean) {
            clearEdits()
            sign.isEdit = edit
            val previous = activeIndex
            if (previous != index) {
                notifyItemChanged(previous, "quitEdit")
            }
            activeIndex = index
            layoutManager?.verticalScrollEnabled = !edit
            notifyItemChanged(index, "changeSigns")
        }

        /**
         * Rebinds only the page at activeIndex, so edit flags cleared on other pages show only
         * when those pages rebind.
         */
        fun exitEditMode() {
            clearEdits()
            layoutManager?.verticalScrollEnabled = true
            notifyItemChanged(activeIndex, "changeSigns")
        }

        fun clearEdits() {
            items.forEach { item ->
                item.signs.forEach { sign ->
                    sign.isEdit = false
                }
            }
        }

        /**
         * Screen width minus the page margin on both sides; every page uses this width.
         */
        var pageWidth = DimenUtils.screenWidth - appContext.resources.getDimensionPixelOffset(R.dimen.page_margin) * 2

        /**
         * Only payloads[0] is read. "changeSigns" refreshes sign data from the layout size already
         * set by onBind, and "quitEdit" turns edit off on every slot.
         */
        override fun onBindPayloads(binding: SignPageItemBinding, entity: RCOcrResultBean, adapterPosition: Int, dataPosition: Int, payloads: List<Any>) {
            val layoutParams = binding.bottomLayout.layoutParams
            var children = listOf(
                    binding.svBackOffSign,
                    binding.svLingBackSign, binding.svPSign,
                    binding.svPersonSign, binding.svShunSign
            )
            // The five slots cap how many signs a page can show; signs beyond the fifth are not
            // bound.
            when (payloads[0]) {
                "changeSigns" -> {
                    children.forEachIndexed { index, imageView ->
                        imageView.elvProvider = this
                        if (index < entity.signs.size) {
                            entity.signs[index] as RCSignBean
                            imageView.setData(entity.signs[index])
                            entity.signs[index].pageWidth = layoutParams.width.toFloat()
                            entity.signs[index].pageHeight = layoutParams.height.toFloat()
                            imageView.inEdit = entity.signs[index].isEdit
                            imageView.operationListener =
                                    SignDeleteListener(entity, entity.signs[index], this@SignPageAdapter, adapterPosition)
                        } else {
                            imageView.visibility = View.INVISIBLE
                        }
                    }
                }
                "quitEdit" -> {
                    children.forEach {
                        if (it.inEdit) it.inEdit = false
                    }
                }
            }
        }

        override fun onBind(binding: SignPageItemBinding, entity: RCOcrResultBean, adapterPosition: Int, dataPosition: Int) {
            // Decodes bounds only on a cache miss; a decode that throws falls back to a 200 by 200
            // size, which is still cached.
            var size = sizeCache2[entity.cropFile]
            if (size == null) {
                val cropFile = entity.cropFile
                size = try {
                    // Only the bounds are decoded to get the image size
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(cropFile, options)
                    Size(options.outWidth, options.outHeight)
                } catch (exception: Exception) {
                    Size(200, 200)
                }
                sizeCache2[entity.cropFile] = size
            }

            val layoutParams = binding.bottomLayout.layoutParams
            var children = listOf(
                    binding.svBackOffSign,
                    binding.svLingBackSign, binding.svPSign,
                    binding.svPersonSign, binding.svShunSign
            )

            layoutParams.width = pageWidth
            // With pageWidth 1000 and Auto, a 1000 by 2000 image gives height 2000. With a size of
            // 3 by 4, Vertical gives 4 * 1000 / 3 = 1333 and Horizontal gives 3 * 1000 / 4 = 750.
            // Any other direction takes the orientation from the image.
            layoutParams.height = if (pdfConfig.size == RCPdfSize.Auto) {
                pageWidth * size.height / size.width
            } else if (pdfConfig.direction == RCPdfDirection.Horizontal) {
                pdfConfig.size.width * pageWidth / pdfConfig.size.height
            } else if (pdfConfig.direction == RCPdfDirection.Vertical) {
                pdfConfig.size.height * pageWidth / pdfConfig.size.width
            } else {
                if (size.width > size.height) {
                    pdfConfig.size.width * pageWidth / pdfConfig.size.height
                } else {
                    pdfConfig.size.height * pageWidth / pdfConfig.size.width
                }
            }
            binding.bottomLayout.layoutParams = layoutParams

            // Both Glide caches are skipped, so a crop file rewritten at the same path is loaded
            // fresh.
            Glide.with(binding.image)
                    .asBitmap()
                    .load(entity.cropFile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.image)
            // Each sign gets the page size just computed so its position can be scaled to this
            // page; unused slots stay INVISIBLE.
            children.forEachIndexed { index, imageView ->
                imageView.elvProvider = this
                if (index < entity.signs.size) {
                    entity.signs[index] as RCSignBean
                    entity.signs[index].pageWidth = layoutParams.width.toFloat()
                    entity.signs[index].pageHeight = layoutParams.height.toFloat()
                    imageView.setData(entity.signs[index])
                    imageView.inEdit = entity.signs[index].isEdit
                    imageView.operationListener =
                            SignDeleteListener(entity, entity.signs[index], this@SignPageAdapter, adapterPosition)
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Adds nothing to BaseSignViewModel; it gives the activity-scoped view model its own type.
     */
    class SetSignViewModel(mLocalRepository: RecordRepository) : BaseSignViewModel(mLocalRepository)
}
