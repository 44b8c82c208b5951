/*
 * Starts the fade-in animations for one batch of pending added view holders. Each holder is
 * recorded in the animator's addAnimations before its alpha is animated to 1 over the animator's
 * addDuration. An AddAnimationListener receives the animator, holder, view and view animator.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Runs the pending add animations: fades each item in to full opacity.
 */
public class AddAnimationRunner implements Runnable {
   public final ArrayList pendingItems;
   public final ItemAnimator adapter;

   public AddAnimationRunner(ItemAnimator animator, ArrayList items) {
      this.adapter = animator;
      this.pendingItems = items;
   }

   @Override
   public void run() {
      for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) this.pendingItems) {
         ItemAnimator animator = this.adapter;
         Objects.requireNonNull(animator);
         View itemView = holder.itemView;
         ViewPropertyAnimator viewAnimator = itemView.animate();
         animator.addAnimations.add(holder);
         viewAnimator.alpha(1.0F).setDuration(animator.addDuration).setListener(new AddAnimationListener(animator, holder, itemView, viewAnimator)).start();
      }

      // Once every holder is started, the batch list is emptied and dropped from additionsPending
      // so it is not run again.
      this.pendingItems.clear();
      this.adapter.additionsPending.remove(this.pendingItems);
   }
}
