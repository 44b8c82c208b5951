/*
 * Shows a full-width popup listing puzzle layout modes in a horizontal recycler view, highlighting
 * the current one. ModeAdapter's selectedIndex is the state shared with its bind methods; on a
 * tap, the listener moves it, refreshes the old and new rows, then calls onModeSelected.
 */
package com.obrodex.tuzhuanzhuan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.ui.view.PuzzleLayout
import com.obrodex.tuzhuanzhuan.ui.view.PuzzleLayout.Mode.*

class PuzzleModePopup(
    @JvmField var activity: AppCompatActivity,
    mode: PuzzleLayout.Mode
) : BasePopup<DialogPuzzleTypeBinding>(
    LayoutInflater.from(activity).inflate(R.layout.dialog_puzzle_type, null),
    false
) {

    // Selection is stored as an index into this list, so its order defines which mode each row
    // means.
    @JvmField
    val modes = listOf(
        Mode2x1, Mode1x2,
        Mode2x2,
        Mode2x3, Mode3x2,
        Mode3x3, Mode8x1
    )

    // Called with the tapped mode after the highlight moves; nothing happens while it stays null.
    @JvmField
    var onModeSelected: ((mode: PuzzleLayout.Mode) -> Unit)? = null

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        isFocusable = false
        isOutsideTouchable = false
        // 初始化布局模式
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            ModeAdapter().also {
                recyclerView.adapter = MultiTypeAdapter(it)
                // A mode missing from modes yields -1, equal to RecyclerView.NO_POSITION, so no
                // row starts highlighted.
                it.selectedIndex = modes.indexOf(mode)
                it.setItems(modes)
                it.listener = object : ChangeListener<PuzzleLayout.Mode> {
                    override fun onRangeChanged(item: PuzzleLayout.Mode, position: Int, count: Int) {
                        it.let { a ->
                            val oldIndex = a.selectedIndex
                            a.selectedIndex = position
                            // 通知刷新
                            a.notifyItemChanged(oldIndex, "select")
                            a.notifyItemChanged(position, "select")
                            // 状态回调
                            onModeSelected?.invoke(item)
                        }
                    }
                }
            }
        }
    }

    class ModeAdapter : BaseBindingAdapter<PuzzleLayout.Mode, FrameLayoutImageBinding>(R.layout.adapter_puzzle_item) {

        /**
         * Position of the highlighted row; both bind methods compare each row's position against
         * it.
         */
        @JvmField
        var selectedIndex = RecyclerView.NO_POSITION

        override fun onBind(
            dataBinding: FrameLayoutImageBinding,
            data: PuzzleLayout.Mode,
            position: Int,
            count: Int
        ) {
            dataBinding.apply {
                imgIcon.setImageResource(data.icon)
                tvTitle.text = data.title
                // 选中状态
                imgCorners.setVisibleOrGone(selectedIndex == position)
            }
        }

        override fun onBindPayloads(
            dataBinding: FrameLayoutImageBinding,
            data: PuzzleLayout.Mode,
            position: Int,
            count: Int,
            payloads: List<Any>
        ) {
            dataBinding.imgCorners.setVisibleOrGone(selectedIndex == position)
        }

    }

}
