package com.obrodex.tuzhuanzhuan;

import android.text.TextUtils;
import android.widget.EditText;

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean;
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTranslationResultFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTranslationResultFragment$initTranslateContent$1$1;
import com.obrodex.tuzhuanzhuan.ui.fragment.TranslationViewModel;

/**
 * Initialises the translation content once per fragment. showShare is set before any work, so
 * later runs do nothing, even if the record turned out empty.
 */
public final class TranslationInitRunnable implements Runnable {
    public final RCTranslationResultFragment fragment;

    public TranslationInitRunnable(RCTranslationResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    @Override
    public final void run() {
        int i = RCTranslationResultFragment.DEFAULT_POSITION;
        NullChecks.checkNotNullParameter(this.fragment, "this$0");
        if (!this.fragment.showShare) {
            this.fragment.showShare = true;
            RCOcrRecordBean bean = this.fragment.ocrRecordBean;
            // Each read of ocrRecordBean throws UninitializedPropertyAccessException if it has not
            // been assigned yet.
            if (bean == null) {
                NullChecks.throwUninitializedPropertyAccessException("bean");
                throw null;
            } else if (!bean.getOcrResult().isEmpty()) {
                RCOcrRecordBean bean2 = this.fragment.ocrRecordBean;
                if (bean2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("bean");
                    throw null;
                } else if (bean2.getOcrResult().size() == 1) {
                    RCOcrRecordBean bean3 = this.fragment.ocrRecordBean;
                    if (bean3 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    RCOcrResultBean firstResult = bean3.getFirstResult();
                    // The list holds exactly one result here, and a null first result throws.
                    NullChecks.checkNotNull(firstResult);
                    // A null or empty stored translation is translated anew.
                    if (TextUtils.isEmpty(firstResult.getTranslateContent())) {
                        this.fragment.translateContent();
                        return;
                    }
                    RCOcrRecordBean bean4 = this.fragment.ocrRecordBean;
                    if (bean4 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    } else if (OcrTypeChecker.isTextOcrType(bean4.getOcrType())) {
                        TranslationViewModel translationViewModel = this.fragment.getTranslationViewModel();
                        RCOcrRecordBean bean5 = this.fragment.ocrRecordBean;
                        if (bean5 == null) {
                            NullChecks.throwUninitializedPropertyAccessException("bean");
                            throw null;
                        }
                        RCOcrResultBean firstResult2 = bean5.getFirstResult();
                        NullChecks.checkNotNull(firstResult2);
                        translationViewModel.getTextFromFile(firstResult2.getTranslateContent(), new RCTranslationResultFragment$initTranslateContent$1$1(this.fragment));
                        return;
                    } else {
                        EditText contentEdit = ((TranslationResultBinding) this.fragment.binding).contentEdit;
                        RCOcrRecordBean bean6 = this.fragment.ocrRecordBean;
                        if (bean6 != null) {
                            RCOcrResultBean firstResult3 = bean6.getFirstResult();
                            NullChecks.checkNotNull(firstResult3);
                            contentEdit.setText(firstResult3.getTranslateContent());
                            return;
                        }
                        NullChecks.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                } else {
                    this.fragment.translateContent();
                }
            }
        }
    }
}
