/*
 * Holds the views of the document upload screen as public final fields, set once by a concrete
 * subclass's constructor, together with the callbacks object that the clicks go to. Callers hand
 * that object over through the abstract setViewModel. Code holding only this type can therefore
 * wire up the screen without knowing which subclass it has.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of fragment_upload_documents_to_translate (UploadDocumentFragment; impl ActivityToolsBinding):
 * the upload button, the icon, the swap icon, the language row, the three language labels, title and subtitle.
 */
public abstract class FragmentUploadDocumentBinding extends ViewDataBinding {
    public final LinearLayout btnUpload;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivTrans;
    public final RelativeLayout rlLanguage;
    public final AppCompatTextView tvOriginLang;
    public final AppCompatTextView tvPostLang;
    public final AppCompatTextView tvPreLang;
    public final AppCompatTextView tvSubtitle;
    public final TextView tvTitle;

    /** the screen whose handlers the clicks call */
    public PreviewCallbacks viewModel;

    public FragmentUploadDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnUpload,
            AppCompatImageView ivIcon, AppCompatImageView ivTrans, RelativeLayout rlLanguage, AppCompatTextView tvOriginLang,
            AppCompatTextView tvPostLang, AppCompatTextView tvPreLang, AppCompatTextView tvSubtitle, TextView tvTitle) {
        // The local field count goes on to ViewDataBinding, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.ivIcon = ivIcon;
        this.ivTrans = ivTrans;
        this.rlLanguage = rlLanguage;
        this.tvOriginLang = tvOriginLang;
        this.tvPostLang = tvPostLang;
        this.tvPreLang = tvPreLang;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Left abstract so each concrete binding decides how to store and apply the callbacks; this
     * class never assigns viewModel itself.
     */
    public abstract void setViewModel(PreviewCallbacks model);
}
