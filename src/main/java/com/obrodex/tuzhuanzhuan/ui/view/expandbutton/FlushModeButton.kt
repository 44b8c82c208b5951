/*
 * Provides an expandable flash-mode picker. The first icon shows the current mode and toggles the
 * menu, while the other three icons show the remaining modes. Tapping one of these collapses the
 * menu and selects that mode. The modes list is kept in display order, so modes[i] is the mode
 * drawn on views[i]: setFlashMode moves the chosen mode to the front and redraws every icon. The
 * expanded flag drives the visibility of iv2 to iv4, changed through a delayed transition, and it
 * is kept across instance-state saving.
 */
package com.obrodex.tuzhuanzhuan.ui.view.expandbutton

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.obrodex.album.camerax.CameraLightMode
import com.obrodex.tuzhuanzhuan.ui.view.expandbutton.FlushModeBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.onClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

@SuppressLint("CustomViewStyleable")
class FlushModeButton : FrameLayout {
    interface FlashModeChangeListener {
        fun onFlashModeChanged(mode: CameraLightMode)
    }

    private val binding: FlushModeBinding
    /**
     * Kept in the same order as views; index 0 is always the current mode.
     */
    private var modes: ArrayList<CameraLightMode> = arrayListOf(
        CameraLightMode.OPEN,
        CameraLightMode.AUTO,
        CameraLightMode.CLOSE,
        CameraLightMode.ALWAYS
    )

    var flashModeChangeListener: FlashModeChangeListener? = null
    /**
     * Filled in the constructor in the order iv1 to iv4; its size must equal the size of modes for
     * setFlashMode to redraw the icons.
     */
    private val views = ArrayList<ImageView>()
    /**
     * Transition length in milliseconds; the attribute default is 100.
     */
    private var duration: Long = 0

    private val expandTransition: Transition

    private var expanded = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.view_expland_menu, this, true
        )
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButtonExpandable, 0, 0)
        duration = attributes.getInteger(R.styleable.FloatingActionButtonExpandable_duration, 100).toLong()
        val backgroundColor = attributes.getColor(
            R.styleable.FloatingActionButtonExpandable_buttonBackgroundColor, ContextCompat.getColor(
                context, R.color.transparent
            )
        )
        val paddingInsideButton = attributes.getDimensionPixelSize(
            R.styleable.FloatingActionButtonExpandable_paddingInsideButton,
            resources
                .getDimensionPixelSize(R.dimen.fab_66)
        )
        // Defaults to true, so the menu starts open unless the layout says otherwise.
        val isExpanded = attributes.getBoolean(R.styleable.FloatingActionButtonExpandable_expanded, true)
        attributes.recycle()
        binding.cardView.setCardBackgroundColor(backgroundColor)
        binding.contentLayout.setPadding(
            paddingInsideButton,
            paddingInsideButton, paddingInsideButton,
            paddingInsideButton
        )
        expandTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.expland_button_toggle)
        // Applies the initial state without a transition, before the click handlers exist.
        setExpanded(isExpanded)
        updateCornerRadius()

        views.clear()
        views.add(binding.iv1)
        views.add(binding.iv2)
        views.add(binding.iv3)
        views.add(binding.iv4)

        // The first icon only opens or closes the menu with an animation; it never changes the
        // mode.
        binding.iv1.onClick {
            expanded = !expanded
            animateToggle(true)
        }

        // Each icon maps to the same index in modes. For example, with [OPEN, AUTO, CLOSE,
        // ALWAYS], tapping iv3 selects CLOSE, and the list becomes [CLOSE, OPEN, AUTO, ALWAYS].
        binding.iv2.onClick {
            collapse(animate = true)
            selectFlashMode(1)
        }

        binding.iv3.onClick {
            collapse(animate = true)
            selectFlashMode(2)
        }

        binding.iv4.onClick {
            collapse(animate = true)
            selectFlashMode(3)
        }
    }

    private fun selectFlashMode(index: Int) {
        // The mode is read before setFlashMode reorders the list, so it matches the icon that was
        // tapped.
        val selectedMode = modes[index]
        setFlashMode(selectedMode)
        // The listener is notified only after the icons have been redrawn for the new mode.
        flashModeChangeListener?.onFlashModeChanged(selectedMode)
    }

    /**
     * Does nothing when the menu is already collapsed, so no transition starts.
     */
    fun collapse(animate: Boolean = true) {
        if (expanded) {
            expanded = false
            animateToggle(animate)
        }
    }

    fun setBackgroundButtonColor(color: Int) {
        binding.cardView.setCardBackgroundColor(color)
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * Changes visibility at once, with no transition.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        binding.iv2.setVisibleOrGone(expanded)
        binding.iv3.setVisibleOrGone(expanded)
        binding.iv4.setVisibleOrGone(expanded)
    }

    fun setFlashMode(mode: CameraLightMode) {
        // The current mode goes first so that it is shown on the first icon
        modes.remove(mode)
        modes.add(0, mode)
        if (modes.size == views.size) {
            for ((i, mode) in modes.withIndex()) {
                views[i].setImageResource(
                    when (mode) {
                        CameraLightMode.OPEN -> R.mipmap.sanjiao
                        CameraLightMode.CLOSE -> R.mipmap.shi
                        CameraLightMode.AUTO -> R.mipmap.zhineng
                        CameraLightMode.ALWAYS -> R.mipmap.lamp
                    }
                )
            }
        }
    }

    fun setPaddingInsideButton(padding: Int) {
        binding.contentLayout.setPadding(padding, padding, padding, padding)
        updateCornerRadius()
    }

    /**
     * Waits for the next layout pass so that the height is known; the listener removes itself, so
     * each call sets the radius once.
     */
    private fun updateCornerRadius() {
        binding.cardView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.cardView.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    // Here height is this FrameLayout's height, not the card's. Half of it gives
                    // pill-shaped or round ends.
                    binding.cardView.radius = (height / 2).toFloat()
                }
            })
    }

    private fun animateToggle(animate: Boolean) {
        // A duration of zero makes the change instant while still going through the same path.
        expandTransition.duration = if (animate) duration else 0
        // The transition runs on the parent of rootLayout so that the whole card's change in size
        // is animated; the cast fails if that parent is not a ViewGroup.
        val viewGroup = binding.rootLayout.parent as ViewGroup
        // Must come before the visibility changes so the transition can capture the start state.
        TransitionManager.beginDelayedTransition(viewGroup, expandTransition)
        updateCornerRadius()
        binding.iv2.setVisibleOrGone(expanded)
        binding.iv3.setVisibleOrGone(expanded)
        binding.iv4.setVisibleOrGone(expanded)
    }

    public override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.expanded = expanded
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // The saved state is applied by toggling, and only when it differs from the current
            // state.
            if (expanded != state.expanded) {
                expanded = !expanded
                animateToggle(true)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    internal class SavedState : View.BaseSavedState {
        var expanded = false

        constructor(source: Parcel) : super(source) {
            // Reads the flag after the superclass state, in the same order writeToParcel writes
            // it; 1 means expanded.
            expanded = source.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (expanded) 1 else 0).toByte())
        }

        constructor(superState: Parcelable?) : super(superState)

        companion object {
            // Exposed as a static field, as Parcelable requires, so the framework can rebuild
            // SavedState.
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
