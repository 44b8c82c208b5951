/*
 * Sets up the translation shown by an RCTranslationResultFragment the first time it runs,
 * branching on how many OCR results the fragment's record holds. A single result with a stored
 * translation is shown, either read through the view model for import-type records or set straight
 * into tvTranslation. A single result without a translation, or several results, start
 * translateContent.
 */
package com.obrodex.tuzhuanzhuan;

import android.text.TextUtils;
import android.widget.TextView;

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTranslationResultFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.TranslateContentCallback;
import com.obrodex.tuzhuanzhuan.ui.fragment.TranslationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationInitRunnable implements Runnable {
    public final RCTranslationResultFragment fragment;

    public TranslationInitRunnable(RCTranslationResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // showShare is set before any other work, so later runs do nothing, even after a run that
        // throws below.
        if (!this.fragment.showShare) {
            this.fragment.showShare = true;
            RCOcrRecordBean bean = this.fragment.bean;
            if (bean == null) {
                // A null bean means the field was never assigned, so Kotlin's
                // uninitialized-property exception is thrown and the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                throw null;
            } else if (!bean.getOcrResult().isEmpty()) {
                RCOcrRecordBean bean2 = this.fragment.bean;
                if (bean2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                } else if (bean2.getOcrResult().size() == 1) {
                    RCOcrRecordBean bean3 = this.fragment.bean;
                    if (bean3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    RCOcrResultBean firstResult = bean3.getFirstResult();
                    // The single result must be present, since checkNotNull throws if
                    // getFirstResult returns null.
                    Intrinsics.checkNotNull(firstResult);
                    if (TextUtils.isEmpty(firstResult.getTranslateContent())) {
                        // The single result has no stored translation yet, so a translation is
                        // requested.
                        this.fragment.translateContent();
                        return;
                    }
                    RCOcrRecordBean bean4 = this.fragment.bean;
                    if (bean4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    } else if (OcrTypeChecker.isImportType(bean4.getOcrType())) {
                        TranslationViewModel translationViewModel = this.fragment.getMTranslationViewModel();
                        RCOcrRecordBean bean5 = this.fragment.bean;
                        if (bean5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        RCOcrResultBean firstResult2 = bean5.getFirstResult();
                        Intrinsics.checkNotNull(firstResult2);
                        // For import-type records, the stored translate content goes to
                        // getTextFromFile along with a TranslateContentCallback built on the
                        // fragment.
                        translationViewModel.getTextFromFile(firstResult2.getTranslateContent(), new TranslateContentCallback(this.fragment));
                        return;
                    } else {
                        TextView contentEdit = this.fragment.getBinding().tvTranslation;
                        RCOcrRecordBean bean6 = this.fragment.bean;
                        if (bean6 != null) {
                            RCOcrResultBean firstResult3 = bean6.getFirstResult();
                            Intrinsics.checkNotNull(firstResult3);
                            // Other records show the stored translation directly.
                            contentEdit.setText(firstResult3.getTranslateContent());
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                } else {
                    // Several results always go through translateContent, whatever they already
                    // hold.
                    this.fragment.translateContent();
                }
            }
        }
    }
}
