/*
 * Shows a dialog with albums in a vertical list. Tapping one reports it through onAlbumSelected,
 * moves the highlight and closes the dialog, while onDismiss reports through onDismissCallback.
 */
package com.obrodex.album.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrodex.album.MediaOptions
import com.obrodex.album.R
import com.obrodex.album.bean.Album
import com.obrodex.tuzhuanzhuan.AlbumItem
import com.obrodex.tuzhuanzhuan.AlbumPopBinding
import com.obrodex.tuzhuanzhuan.BaseDialog
import com.obrodex.tuzhuanzhuan.DimDismissListener
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter

class AlbumPop(context: Context, val options: MediaOptions) :
    BaseDialog<AlbumPopBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.album_pop, null),

        true
    ) {
    var onAlbumSelected: ((Album) -> Unit)? = null
    var onDismissCallback: ((Boolean) -> Unit)? = null
    /**
     * Assigned in init and used both as the adapter's model and as the holder of selectedPosition.
     */
    var model: AlbumItem

    init {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        model = AlbumItem(options)
        binding.recyclerView.setAdapter(MultiTypeAdapter(model))
        model.setOnItemClick { album, intValue, _ ->
            onAlbumSelected?.invoke(album as Album)
            // The old position is read before it is overwritten so that both rows are refreshed;
            // moving from 0 to 3 refreshes rows 0 and 3.
            val i = model.selectedPosition
            model.selectedPosition = intValue
            model.notifyItemChanged(i, null)
            model.notifyItemChanged(model.selectedPosition, null)
            dismiss()
        }

        setOnDismissListener(DimDismissListener(this))
    }

    /**
     * Reports true to the caller before the base dismissal runs.
     */
    override fun onDismiss() {
        onDismissCallback?.invoke(true)
        super.onDismiss()
    }
}
