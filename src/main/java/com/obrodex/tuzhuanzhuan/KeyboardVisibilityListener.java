/*
 * Global layout listener that detects the soft keyboard closing on a translation result screen and
 * re-translates edited text. On each layout pass it measures the visible window frame.
 * canSaveImage is set while the keyboard is open and used up on the first hidden pass, so the
 * check runs once per close.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTranslationResultFragment;

import java.util.Iterator;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final RCTranslationResultFragment fragment;
  
  public KeyboardVisibilityListener(RCTranslationResultFragment paramRCTranslationResultFragment) {
    this.fragment = paramRCTranslationResultFragment;
  }
  
  @Override
  public final void onGlobalLayout() {
    RCTranslationResultFragment fragment = this.fragment;
    Rect rect = new Rect();
    fragment.requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    // A small gap between screen and visible height means the soft keyboard is hidden
    if (DimenUtils.INSTANCE.getScreenHeight() - rect.height() < 200) {
      // The block acts only on the change from shown to hidden; the flag is cleared first, so
      // later layout passes skip it.
      if (fragment.canSaveImage) {
        fragment.canSaveImage = false;
        fragment.getBinding().etOriginal.clearFocus();
        String text = fragment.getBinding().etOriginal.getText().toString();
        // Empty text is never translated.
        if (!TextUtils.isEmpty(text)) {
          String sourceText;
          // Without a saved lastContent, the comparison text is every OCR result's text joined
          // with no separator.
          if (TextUtils.isEmpty(fragment.lastContent)) {
            StringBuilder builder = new StringBuilder();
            RCOcrRecordBean bean = fragment.bean;
            Iterator<RCOcrResultBean> iterator = bean.getOcrResult().iterator();
            while (iterator.hasNext()) {
              builder.append(iterator.next().getTextContent());
            }
            sourceText = builder.toString();
          } else {
            sourceText = fragment.lastContent;
          }
          // Translate again only when the user changed the text
          if (!TextUtils.equals(text, sourceText)) {
            fragment.translateContent();
          }
        }
      }
    } else {
      fragment.canSaveImage = true;
    }
  }
}
