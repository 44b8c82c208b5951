/*
 * Runnable that shows a popup from an AppCompatDelegateImpl and makes its view visible. After
 * placing the popup and calling a delegate method, it checks a delegate condition. If that check
 * passes, it fades the view in from alpha 0 to 1 and keeps the animator on the delegate until the
 * animation ends. Otherwise it shows the view right away at full alpha.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

public class ShowPopupRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public ShowPopupRunnable(AppCompatDelegateImpl delegateImpl) {
        this.delegate = delegateImpl;
    }

    @Override
    public void run() {
        AppCompatDelegateImpl impl = this.delegate;
        // 55 = Gravity.TOP | Gravity.FILL_HORIZONTAL
        impl.笔.showAtLocation(impl.法, 55, 0, 0);
        // This delegate call runs after the popup is shown and before the fade decision.
        this.delegate.坠();
        if (this.delegate.者()) {
            this.delegate.法.setAlpha(0.0f);
            AppCompatDelegateImpl appCompatDelegateImpl = this.delegate;
            // The animator is stored on the delegate so the end listener can clear it, and so
            // other code can see that a fade is running.
            ViewAnimatorCompat fadeIn = ViewHelper.animate(appCompatDelegateImpl.法);
            fadeIn.alpha(1.0f);
            appCompatDelegateImpl.痛 = fadeIn;
            ViewAnimatorCompat animator = this.delegate.痛;
            // On start the view is made visible (0 is View.VISIBLE). On end, alpha is forced to 1
            // and the animator's listener and the delegate's reference are both cleared, so the
            // finished animator is not kept.
            EmptyViewAttachListener listener = new EmptyViewAttachListener() {
                @Override
                public void onAnimationEnd(View view) {
                    ShowPopupRunnable.this.delegate.法.setAlpha(1.0f);
                    ShowPopupRunnable.this.delegate.痛.setListener(null);
                    ShowPopupRunnable.this.delegate.痛 = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    ShowPopupRunnable.this.delegate.法.setVisibility(0);
                }
            };
            // The animator holds its view weakly, so the listener is attached only if that view
            // still exists.
            View target = animator.viewRef.get();
            if (target != null) {
                animator.setListenerInternal(target, listener);
            }
            return;
        }
        // Without the fade, alpha and visibility are set directly, so the view appears at once.
        this.delegate.法.setAlpha(1.0f);
        this.delegate.法.setVisibility(0);
    }
}
