/*
 * Wraps each platform WindowInsets into InsetsCompat, hands it to an InsetsCallback, and returns
 * the callback's result as platform insets. Below API 30 it also forwards the raw insets to an
 * animation listener stored in the view's tag. On those versions it skips re-recording insets
 * equal to the last ones and requests another pass after new ones.
 */
package com.obrodex.tuzhuanzhuan;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {

    /**
     * Last recorded insets, null until the first dispatch; below API 30 it is compared against
     * each new dispatch to detect repeats.
     */
    public InsetsCompat lastInsets;
    public final View view;
    public final InsetsCallback callback;

    public WindowInsetsDispatcher(View view, InsetsCallback callback) {
        this.view = view;
        this.callback = callback;
        lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsCompat applied = InsetsCompat.wrap(insets, v);

        // The tag is read from the view passed to the constructor, not from v.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            // forward the raw insets to the animation callback stored on the view, if any
            View.OnApplyWindowInsetsListener animationCallback = (View.OnApplyWindowInsetsListener) view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
            if (animationCallback != null) {
                animationCallback.onApplyWindowInsets(view, insets);
            }

            // unchanged insets are passed on without being recorded again
            if (applied.equals(lastInsets)) {
                applied = callback.onApplyWindowInsets(v, applied);

                return applied.toWindowInsets();
            }
        }

        // Recorded before the callback runs, so this holds the wrapped input rather than the
        // callback's result.
        lastInsets = applied;

        applied = callback.onApplyWindowInsets(v, applied);

        // below API 30 another insets pass is requested
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            return applied.toWindowInsets();
        } else {
            v.requestApplyInsets();

            return applied.toWindowInsets();
        }

    }

}
