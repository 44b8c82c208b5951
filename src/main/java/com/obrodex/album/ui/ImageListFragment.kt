/*
 * Shows a selectable grid of device media (images, videos, or both, per MediaOptions) and hands
 * the chosen file paths to AlbumHelper.onPickResult. onViewCreated builds a MediaStore selection
 * from the options, starts an album-list task on mediaLoader and loads a default Album through
 * albumPresenter; their callbacks fill the grid model and the album popup. The checked count flows
 * through a LiveData to the import button's label and enabled state. Tapping an item opens
 * RCAlbumActivity for preview, with its result routed to ImageListResultCallback. The options
 * field is lateinit, so handleArguments must set it before onViewCreated or initModule read it.
 */
package com.obrodex.album.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.album.AlbumHelper
import com.obrodex.album.MediaOptions
import com.obrodex.album.R
import com.obrodex.album.bean.Album
import com.obrodex.album.bean.MediaItem
import com.obrodex.tuzhuanzhuan.AlbumLoader
import com.obrodex.tuzhuanzhuan.AlbumSelectionListener
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.BackClickListener
import com.obrodex.tuzhuanzhuan.BaseListFragment
import com.obrodex.tuzhuanzhuan.GridDividerItemDecoration
import com.obrodex.tuzhuanzhuan.ImageGuideDialog
import com.obrodex.tuzhuanzhuan.ImageListClickListener
import com.obrodex.tuzhuanzhuan.ImageListResultCallback
import com.obrodex.tuzhuanzhuan.ImagePreviewHost
import com.obrodex.tuzhuanzhuan.ImportClickListener
import com.obrodex.tuzhuanzhuan.MediaListModel
import com.obrodex.tuzhuanzhuan.MediaLoader
import com.obrodex.tuzhuanzhuan.MediaQuery
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.VideoPreviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImageListFragment : BaseListFragment(), AlbumLoader.Callback, MediaLoader.LoadCallback, AlbumSelectionListener {

  lateinit var options: MediaOptions
  private lateinit var iconArrow: View
  private lateinit var tvAlbum: TextView
  private lateinit var btnImport: Button
  /**
   * Despite the names, mediaLoader is the AlbumLoader that lists albums, and albumPresenter is the
   * MediaLoader that lists the items of one album.
   */
  private val mediaLoader = AlbumLoader()
  private val albumPresenter = MediaLoader()
  /**
   * The model writes this count and initModule observes it, so the import button follows every
   * check change.
   */
  private val checkedCount = MutableLiveData<Int>()

  @JvmField
  val mediaListModel = MediaListModel(checkedCount)

  @JvmField
  var albumPop: AlbumPop? = null
  private val handler: Handler = Handler()
  private var arrowAnimator: ObjectAnimator? = null
  /**
   * Both limits stay 1 until handleArguments copies them from the options.
   */
  private var maxNum = 1
  private var minNum = 1
  lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
  private val activityResultCallback: ActivityResultCallback<ActivityResult> = ImageListResultCallback(this)

  private val mGuideImageDialog by lazy {
    ImageGuideDialog(betterActivity)
  }

  /**
   * AndroidX requires registerForActivityResult to be called before the fragment is created, so
   * registration happens at construction.
   */
  init {
    activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResultCallback)
  }

 /**
  * Clears the static pick callback and shared item list so neither outlives this screen.
  */
 override fun onDestroy() {
   super.onDestroy()
   AlbumHelper.onPickResult = null
   AlbumHelper.mediaItems = null
   Log.d("ImageListFragment", "onDestroy() called")
 }



  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Log.d("ImageListFragment", "onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState")
    mediaLoader.context = betterActivity
    mediaLoader.callback = this
    mediaLoader.options = options
    albumPresenter.activity = betterActivity
    albumPresenter.options = options
    albumPresenter.callback = this
    // Cancels any earlier album task so a re-created view does not get results from two queries.
    mediaLoader.task?.cancel(true)
    val options = mediaLoader.options
    val uri = MediaQuery.contentUri
    val loaderListener = mediaLoader.callback
    var selection: String
    var selectionArgs = mediaLoader.context.getString(R.string.sdk_all)
    val projections: Array<String>
    // COUNT(*) goes only with the GROUP BY below, before Android Q
    projections = if (MediaQuery.isAndroidQ()) {
      MediaQuery.projection
    } else {
      MediaQuery.projectionQ
    }
    when {
      // images only
      options.mediaType == 2 -> {
        // For example, this yields "media_type=1", then whatever mime clauses AppUtils appends,
        // then " AND _size>0".
        val builder = StringBuilder()
            .append(MediaStore.Files.FileColumns.MEDIA_TYPE)
            .append("=")
            .append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        AppUtils.appendMimeTypeInclude(builder, options.includeMimeTypes)
        AppUtils.appendMimeTypeExclude(builder, options.excludeMimeTypes)
        selection = builder
            .append(" AND ")
            .append(MediaStore.Files.FileColumns.SIZE)
            .append(">0")
            .toString()
      }
      // videos only
      options.mediaType == 1 -> {
        val builder = StringBuilder()
            .append(MediaStore.Files.FileColumns.MEDIA_TYPE)
            .append("=")
            .append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        AppUtils.appendMimeTypeInclude(builder, options.includeMimeTypes)
        AppUtils.appendMimeTypeExclude(builder, options.excludeMimeTypes)
        selection = builder
            .append(" AND ")
            .append(MediaStore.Files.FileColumns.SIZE)
            .append(">0")
            .toString()
      }
      else -> {
        // The pieces join into "((media_type=1<mime clauses>) OR (media_type=3 AND mime_type =
        // 'video/mp4')) AND _size>0", so the include and exclude mime lists filter only images,
        // and videos are limited to mp4.
        val conditionImage = StringBuilder()
              .append("(")
              .append("(")
              .append(MediaStore.Files.FileColumns.MEDIA_TYPE)
              .append("=")
              .append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        AppUtils.appendMimeTypeInclude(conditionImage, options.includeMimeTypes)
        AppUtils.appendMimeTypeExclude(conditionImage, options.excludeMimeTypes)
        conditionImage
              .append(")")
              .append(" OR ")
        val conditionVideo = StringBuilder()
        conditionVideo.append("(")
        conditionVideo.append(MediaStore.Files.FileColumns.MEDIA_TYPE)
        conditionVideo.append("=")
        conditionVideo.append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        conditionVideo.append(" AND ")
        conditionVideo.append("mime_type = 'video/mp4'")
        conditionVideo.append(")")
        conditionVideo.append(")")
        selectionArgs = mediaLoader.context.getString(R.string.sdk_all)
        // 去除文件大小为0的情况
        selection = StringBuilder()
            .append(conditionImage).append(conditionVideo)
            .append(" AND ")
            .append(MediaStore.Files.FileColumns.SIZE)
            .append(">0")
            .toString()
      }
    }
    // With a 100x1200 image, 1200 <= 100*10 fails, so the image is dropped. A null width or height
    // counts as 0, and 0 <= 0 passes.
    selection += if (options.mediaType == 2) { // 仅加载显示 宽长  小于 10的图片
      (" AND IFNULL(" + MediaStore.MediaColumns.WIDTH + ",0)"
          + "<=IFNULL(" + MediaStore.MediaColumns.HEIGHT + ",0)*10"
          + " AND IFNULL(" + MediaStore.MediaColumns.HEIGHT + ",0)"
          + "<=IFNULL(" + MediaStore.MediaColumns.WIDTH + ",0)*10")
    } else ""

    // Because lower() is applied first, ".DNG" files are excluded as well.
    selection += (" AND "
        + "lower(" + MediaStore.MediaColumns.DATA + ") "
        + "NOT LIKE "
        + " " + "'%.dng'") // 不加载dng格式的图片

    // Before Q, the ")" closes the parenthesis that the provider puts around the selection, and
    // the provider's own closing parenthesis then ends the GROUP BY, so the query returns one row
    // per bucket.
    if (!MediaQuery.isAndroidQ()) {
      selection += ") GROUP BY (" + MediaStore.Files.FileColumns.BUCKET_ID
    }
    val query = MediaQuery(mediaLoader.context, projections, selection, selectionArgs)
    // Album rows come back through onAlbumResult, and the media of the default Album() fills the
    // grid through onLoadFinished.
    mediaLoader.task = AlbumLoader.LoadTask(query, loaderListener)
    mediaLoader.task?.execute()
    albumPresenter.loadMedia(Album())
  }

  /**
   * Inflates the title bar into the given layout and keeps the arrow, title and import button for
   * later updates. Each listener gets this fragment.
   */
  override fun createTitleView(inflater: LayoutInflater, layout: FrameLayout?): View {
    val view = inflater.inflate(R.layout.album_title_image_list, layout)
    iconArrow = view.requireViewById(R.id.iv_arrow)
    tvAlbum = view.requireViewById(R.id.tv_title)
    btnImport = view.requireViewById(R.id.btn_import)
    val btnBack = view.requireViewById<View>(R.id.btn_back)
    val llShowPop = view.requireViewById<View>(R.id.ll_show_pop)
    btnBack.setOnClickListener(BackClickListener(this))
    btnImport.setOnClickListener(ImportClickListener(this))
    llShowPop.setOnClickListener(ImageListClickListener(this))
    return view
  }

  override fun initModule(recyclerView: RecyclerView, contentView: View, savedInstanceState: Bundle?) {
    recyclerView.layoutManager = GridLayoutManager(betterActivity, SPAN_COUNT)
    recyclerView.adapter = MultiTypeAdapter(mediaListModel)
    recyclerView.addItemDecoration(GridDividerItemDecoration(mediaListModel, SPAN_COUNT))
    recyclerView.addOnItemTouchListener(ItemTouch(recyclerView, mediaListModel))
    // Copies the upper limit into the model, since handleArguments ran earlier and the model was
    // built before it.
    mediaListModel.maxNum = maxNum
    // In video-only mode the preview gets the single tapped item. Otherwise the whole list goes
    // through static AlbumHelper.mediaItems rather than the intent, while the checked items, the
    // position and both limits go in as extras. The result returns through activityResultCallback.
    mediaListModel.onItemClick = { item, dataPosition, _ ->
      Log.d("ImageListFragment", "initModule() called with: _ = $item, dataPosition = $dataPosition, _ = ")
      val intent = Intent(betterActivity, RCAlbumActivity::class.java)
      // videos only
      if (options.mediaType == 1) {
        intent.putExtra("mediaItem", item)
        intent.putExtra("KEY_FRAGMENT_NAME", VideoPreviewFragment::class.java.name)
      } else {
        AlbumHelper.mediaItems = mediaListModel.items

        intent.putParcelableArrayListExtra("checkImageList", mediaListModel.checkedItems)
        intent.putExtra("position", dataPosition)
        intent.putExtra("maxnum", maxNum)
        intent.putExtra("minnum", minNum)
        intent.putExtra("KEY_FRAGMENT_NAME", ImagePreviewHost::class.java.name)
      }
      activityResultLauncher.launch(intent,null)
    }
    // For example, with 2 checked and maxNum 9, "2/9" is formatted into the resource text, and the
    // button is enabled when 2 >= minNum.
    observeLiveData(checkedCount) { checked ->
      btnImport.text = String.format(getString(R.string.sdk_album_import), "$checked/$maxNum")
      btnImport.isEnabled = checked >= minNum
    }
    val sharedPref = AppUtils.prefs
    // The guide is shown once, and only for multi-select. The flag is written only when the guide
    // is shown, so single-select sessions leave it unset. commit() writes it synchronously.
    if (!sharedPref.getBoolean("album_guide", false)) {
      if (maxNum > 1) {
        mGuideImageDialog.show()
        val sharedPrefEditor = AppUtils.prefsEditor
        sharedPrefEditor.putBoolean("album_guide", true)
        sharedPrefEditor.commit()
      }
    }
    // Seeds the count with the preselected items from handleArguments, so the button is right
    // before the first toggle.
    checkedCount.value = mediaListModel.checkedItems.size
  }

  override fun isStatusBarEnabled(): Boolean {
    return true
  }

  /**
   * Invokes AlbumHelper.scEvent each time this is queried, and swipe stays disabled.
   */
  override fun isSwipeEnabled(): Boolean {
    AlbumHelper.scEvent.invoke("返回")
    return false
  }

  override fun onLoadStart() {
    showProgress2()
  }

  override fun onLoadFinished(items: List<MediaItem>?) {
    dismissProgress2()
    // A null result shows an empty grid instead of keeping the old items.
    mediaListModel.setItems(items?: ArrayList())
  }

  /**
   * The popup is built on the first result and reused afterwards. Later results only replace its
   * items.
   */
  override fun onAlbumResult(albums: List<Album>?) {
    if (albumPop == null) {
      albumPop = AlbumPop(betterActivity, options)
      albumPop?.onAlbumSelected = { album ->
        albumPresenter.loadMedia(album)
        tvAlbum.text = album.name
      }
      // Cancels a running rotation so two animators do not fight, then turns the arrow between 0
      // and 180 degrees over 200 ms, with the direction set by isDismiss.
      albumPop?.onDismissCallback = { isDismiss ->
        if (arrowAnimator != null) {
          if (arrowAnimator!!.isRunning) {
            arrowAnimator!!.cancel()
          }
        }
        arrowAnimator = ObjectAnimator.ofFloat(iconArrow, "rotation",
            (if (isDismiss) 0f else 180f), if (isDismiss) 180f else 0f)
        arrowAnimator?.duration = 200
        arrowAnimator?.start()
      }
    }
    albumPop!!.model.setItems(albums?: ArrayList())
  }

  /**
   * Keeps only the already-checked items that are still in checkList, in the model's order. Items
   * in checkList that are not already checked are not added.
   */
  override fun onCheckListChanged(checkList: ArrayList<MediaItem>) {
    val list = ArrayList<MediaItem>()
    for (item in mediaListModel.checkedItems) {
      if (checkList.contains(item)) list.add(item)
    }
    mediaListModel.updateChecked(list)
  }

  /**
   * Throws if "options" is missing. Preselected paths become MediaItems that carry only a path, so
   * matching them to loaded items depends on how MediaItem compares.
   */
  override fun handleArguments(arguments: Bundle) {

    options = arguments.getParcelable("options")!!
    maxNum = options.maxNum
    minNum = options.minNum
    val checkListString = arguments.getStringArrayList("checkList")
    val list = ArrayList<MediaItem>()
    if (checkListString != null) {
      for (path in checkListString) {
        val item = MediaItem()
        item.path = path
        list.add(item)
      }
    }
    mediaListModel.checkedItems.addAll(list)
  }


  /**
   * Paths are resolved on the IO dispatcher. An item with an empty path gets one from its uri and
   * id, and the item itself is updated. In video mode only the first path is checked: if
   * File.length() in bytes exceeds maxVideoSize, a toast is shown and the callback is not invoked.
   */
  suspend fun onImportImage(data: ArrayList<MediaItem>) {
    showProgress2()
    val newList = ArrayList<String>()
    withContext(Dispatchers.IO) {
      for (item in data) {
        if (TextUtils.isEmpty(item.path)) {
          item.path = AppUtils.getPathFromUri(betterActivity, item.uri, item.id)
        }
        newList.add(item.path)
      }
    }
    dismissProgress2()
    // videos only: refuse files above the size limit
    if (options.mediaType == 1 && newList.isNotEmpty()) {
      val file = File(newList[ZERO_INDEX])
      if (file.length() > options.maxVideoSize) {
        AppUtils.showToastMessage(getString(R.string.video_200m_limit))
        return
      }
    }
    AlbumHelper.onPickResult?.invoke(betterActivity, newList)
  }

  companion object {
    private const val SPAN_COUNT = 3
    const val ZERO_INDEX = 0
  }
}
