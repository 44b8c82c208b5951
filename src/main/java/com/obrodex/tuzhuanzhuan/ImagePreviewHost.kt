package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.fenvalix.adapter.BaseViewHolder
import com.obrodex.album.AlbumHelper
import com.obrodex.album.R
import com.obrodex.album.bean.MediaItem
import com.obrodex.album.ui.ImagePreviewCountUpdater
import com.obrodex.album.ui.ImagePreviewScrollToItem

/**
 * The album's picture preview (started by ImageListFragment): a pager over the album's pictures (AlbumHelper.mediaItems)
 * from the tapped one ("position"), its counter, the check of the picture shown, the list of the checked ones (at most
 * "maxnum"; "minnum" to import) under it, back and import. Each change of the checked list is answered to the album as
 * "checkImageList"; import hands the paths on through AlbumHelper.onPickResult (sendPickedImages).
 */
class ImagePreviewHost : BaseBindingFragment<ViewDataBinding>() {
    @JvmField val imageList = ArrayList<MediaItem>()
    /** the pager's picture */
    @JvmField var currentIndex = 0
    /** the least number to import; 1 lets import take the picture shown */
    var selectMode = 1
    var maxCount = 1
    val selectedCount = MutableLiveData<Int>()
    @JvmField val mediaSelector = MediaSelector()

    override fun getLayoutId(): Int = R.layout.fragment_image_preview

    override fun readArguments(args: Bundle) {
        imageList.addAll(AlbumHelper.mediaItems ?: emptyList())
        currentIndex = args.getInt("position")
        maxCount = args.getInt("maxnum", 1)
        selectMode = args.getInt("minnum", 1)
        mediaSelector.items.addAll(args.getParcelableArrayList<MediaItem>("checkImageList") ?: emptyList())
    }

    override fun initView(dataBinding: ViewDataBinding) {
        val views = dataBinding as PreviewViews
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        views.recyclerView.layoutManager = layoutManager
        views.recyclerView.adapter = MultiTypeAdapter(mediaSelector)
        mediaSelector.setOnItemClickListener(ImagePreviewScrollToItem(this, views))
        views.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = imageList.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(container.context).also {
                container.addView(it)
                Glide.with(it).load(imageList[position].uri ?: imageList[position].path).fitCenter().into(it)
            }
        }
        views.viewPager.currentItem = currentIndex
        val pageListener = PreviewPageListener(this, views, layoutManager)
        views.viewPager.addOnPageChangeListener(pageListener)
        pageListener.onPageSelected(currentIndex)
        val scrollToItem = ScrollToItemClickListener(this, layoutManager)
        views.selectCheck.setOnClickListener {
            imageList.getOrNull(currentIndex)?.let { item ->
                if (mediaSelector.isSelected(item)) mediaSelector.unselect(item) else mediaSelector.select(item)
            }
            scrollToItem.onClick(it)
        }
        views.backButton.setOnClickListener(BackPressClickListener(this))
        views.importButton.setOnClickListener(ClickListener(this))
        observeLiveData(selectedCount, ImagePreviewCountUpdater(views, this))
        mediaSelector.changed()
    }

    /** The checked pictures, listed under the pager; currentItem is the pager's picture. */
    inner class MediaSelector : BaseListAdapter<MediaItem>() {
        var currentItem: MediaItem? = null

        fun isSelected(item: MediaItem) = items.contains(item)

        fun indexOf(item: MediaItem?) = items.indexOf(item)

        fun selectedItems() = ArrayList(items)

        fun select(item: MediaItem) {
            if (!isSelected(item) && itemCount < maxCount) addItem(item)
            changed()
        }

        fun unselect(item: MediaItem) {
            removeItem(item)
            changed()
        }

        /** counts the checked pictures and answers them to the album */
        fun changed() {
            selectedCount.value = itemCount
            requireActivity().setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("checkImageList", selectedItems()))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MediaItem> =
            object : BaseViewHolder<MediaItem>(R.layout.album_item_preview, parent) {
                override fun onBind(data: MediaItem, position: Int, adapterPosition: Int) {
                    Glide.with(itemView).load(data.uri ?: data.path).centerCrop().into(itemView as ImageView)
                }
            }
    }
}
