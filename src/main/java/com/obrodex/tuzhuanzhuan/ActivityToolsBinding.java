/*
 * Binds the tools screen layout to a PreviewCallbacks view model. The constructor maps the
 * inflated views into a slot array, clears their tags and marks everything dirty. setViewModel
 * stores the model and sets dirty bit 1, while invalidateAll sets bit 2. executeBindings takes and
 * clears the bits atomically, and when either bit is set it rebinds the click handlers. The
 * handlers are five small Function0 classes, each forwarding to one view model method.
 */
package com.obrodex.tuzhuanzhuan;

import kotlin.jvm.functions.Function0;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class ActivityToolsBinding extends FragmentUploadDocumentBinding {
   /**
    * Gives four id-only views the binding-array slots 7 to 10, so mapBindings can place them
    * beyond the tagged views in slots 0 to 6.
    */
   public static final SparseIntArray sViewsWithIds;
   public ResetCallback callbackOne;
   public SelectCallback callbackTwo;
   public RefreshCallback callbackThree;
   public CancelCallback callbackFour;
   public SubmitCallback callbackFive;
   /**
    * Bit 1 marks a new view model and bit 2 a full invalidate. The constructor's invalidateAll
    * call replaces the initial -1 with 2.
    */
   public long dirtyFlags = -1L;
   public final AppCompatImageView imageView;
   public final RelativeLayout root;

   static {
      SparseIntArray views = new SparseIntArray();
      sViewsWithIds = views;
      views.put(R.id.view_04c3, 7);
      views.put(R.id.view_0276, 8);
      views.put(R.id.view_0673, 9);
      views.put(R.id.view_066a, 10);
   }

   public ActivityToolsBinding(DataBindingComponent component, View view) {
      // mapBindings fills an 11-slot array from the view tree, and the private constructor casts
      // each slot to its concrete view type.
      this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
   }

   private ActivityToolsBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (LinearLayout)bindings[6], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[2], (RelativeLayout)bindings[7], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[10], (TextView)bindings[9]);
      this.ivTrans.setTag(null);
      this.tvPostLang.setTag(null);
      this.root = (RelativeLayout)bindings[0];
      this.root.setTag(null);
      this.imageView = (AppCompatImageView)bindings[1];
      this.imageView.setTag(null);
      this.tvPreLang.setTag(null);
      this.btnUpload.setTag(null);
      this.tvOriginLang.setTag(null);
      // Storing this binding under the dataBinding tag on the root lets later lookups on that view
      // return this same binding.
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      // Bits are read and cleared under the lock, so a change made while binding runs sets fresh
      // bits for another pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PreviewCallbacks model = this.viewModel;
      // Only bits 1 and 2 count. For example, flags 2 after invalidateAll gives changed 2, so
      // handlers are rebound even when the model is unchanged.
      long changed = flags & 3L;
      SubmitCallback submitCallback = null;
      CancelCallback cancelCallback;
      SelectCallback selectCallback;
      RefreshCallback refreshCallback;
      ResetCallback resetCallback;
      // the click callbacks are reused and only rebound to the current view model
      if (changed != 0L && model != null) {
         refreshCallback = this.callbackThree;
         if (refreshCallback == null) {
            refreshCallback = new RefreshCallback();
            this.callbackThree = refreshCallback;
         }
         refreshCallback.viewModel = model;
         resetCallback = this.callbackOne;
         if (resetCallback == null) {
            resetCallback = new ResetCallback();
            this.callbackOne = resetCallback;
         }
         resetCallback.viewModel = model;
         submitCallback = this.callbackFive;
         if (submitCallback == null) {
            submitCallback = new SubmitCallback();
            this.callbackFive = submitCallback;
         }
         submitCallback.viewModel = model;
         cancelCallback = this.callbackFour;
         if (cancelCallback == null) {
            cancelCallback = new CancelCallback();
            this.callbackFour = cancelCallback;
         }
         cancelCallback.viewModel = model;
         selectCallback = this.callbackTwo;
         if (selectCallback == null) {
            selectCallback = new SelectCallback();
            this.callbackTwo = selectCallback;
         }
         selectCallback.viewModel = model;
      } else {
         // With no model, every handler stays null, and bindClick receives null for each of the
         // six views.
         refreshCallback = null;
         resetCallback = null;
         cancelCallback = null;
         selectCallback = null;
      }

      // Click mapping: swap icon swapLanguage, target label showPostLanguageDialog, back image onBack,
      // both source labels showPreLanguageDialog, upload button upload.
      if (changed != 0L) {
         BindingAdapters.bindClick(this.ivTrans, submitCallback);
         BindingAdapters.bindClick(this.tvPostLang, refreshCallback);
         BindingAdapters.bindClick(this.imageView, selectCallback);
         BindingAdapters.bindClick(this.tvPreLang, cancelCallback);
         BindingAdapters.bindClick(this.btnUpload, resetCallback);
         BindingAdapters.bindClick(this.tvOriginLang, cancelCallback);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Plain assignment drops a pending bit 1, but bit 2 alone already makes executeBindings
         // rebind everything.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setViewModel(PreviewCallbacks model) {
      // The model is written before the bit is set under the lock, so a binding pass that sees bit
      // 1 also sees this model.
      this.viewModel = model;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   /**
    * Each callback uses only the model last assigned by executeBindings and returns null because
    * Function0 needs a return value.
    */
   public static class CancelCallback implements Function0 {
      public PreviewCallbacks viewModel;

      @Override
      public Object invoke() {
         this.viewModel.showPreLanguageDialog();
         return null;
      }
   }

   public static class RefreshCallback implements Function0 {
      public PreviewCallbacks viewModel;

      @Override
      public Object invoke() {
         this.viewModel.showPostLanguageDialog();
         return null;
      }
   }

   public static class ResetCallback implements Function0 {
      public PreviewCallbacks viewModel;

      @Override
      public Object invoke() {
         this.viewModel.upload();
         return null;
      }
   }

   public static class SelectCallback implements Function0 {
      public PreviewCallbacks viewModel;

      @Override
      public Object invoke() {
         this.viewModel.onBack();
         return null;
      }
   }

   public static class SubmitCallback implements Function0 {
      public PreviewCallbacks viewModel;

      @Override
      public Object invoke() {
         this.viewModel.swapLanguage();
         return null;
      }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the model can only be supplied through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}
