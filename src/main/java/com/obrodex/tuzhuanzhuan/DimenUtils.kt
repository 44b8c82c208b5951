package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.core.view.WindowCompat

/**
 * Screen sizes and dp conversions of the views and page renderers, from the system display metrics.
 */
object DimenUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    val screenWidth: Int get() = metrics.widthPixels

    val screenHeight: Int get() = metrics.heightPixels

    /** Height of the navigation bar, 0 when the system has none. */
    val navigationBarHeight: Int
        get() {
            val res = Resources.getSystem()
            val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    fun toPx(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp).toInt()

    /** Scales points from a srcWidth x srcHeight image to a viewWidth x viewHeight view. */
    fun convertCoordinate(points: List<CoordinateBean>, srcWidth: Int, srcHeight: Int, viewWidth: Int, viewHeight: Int) =
        points.map { CoordinateBean(it.x * viewWidth / srcWidth, it.y * viewHeight / srcHeight) }

    /** dark = dark status bar icons on a light bar */
    fun setStatusBarDark(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }

    /** lets the page draw under a transparent status bar (the camera pages) */
    fun adaptWindow(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
