/*
 * Infers soft keyboard show and hide events from changes in the height of the activity window's
 * visible area and reports them to an optional listener. The global layout listener registered in
 * the constructor compares each new visible height with the last recorded one and calls the
 * listener only for jumps larger than 200.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {


    public View decorView;
    /**
     * Baseline visible height; 0 means no layout has been measured yet.
     */
    public int lastVisibleHeight;
    public KeyboardListener listener;

    public KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        // 监听根布局的视图变化
        ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // 获取当前根视图在屏幕上显示的大小
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline and reports nothing.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                // 根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }
                // 根视图显示高度变小超过200，可以看作软键盘显示了
                if (lastVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                // 根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
            }

        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(l);
    }


    private void setOnSoftKeyBoardChangeListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * The listener can be set or replaced at any time. With null, no callbacks fire, but the
     * baseline still updates on each large change.
     */
    public void setListener(KeyboardListener listener) {
        setOnSoftKeyBoardChangeListener(listener);
    }

    public interface KeyboardListener {
        /**
         * 软件盘弹起后所占高度
         */
        void onKeyboardShown(int keyboardHeight);

        /**
         * 软件盘关闭后所占高度值
         */
        void onKeyboardHidden(int keyboardHeight);
    }
}
