/*
 * Holds the twenty-eight views of the OCR result screen as public final fields, filled once from
 * the slot array a subclass gets from mapBindings. Each field reads a fixed index from 1 to 28, so
 * the subclass's id table must map every layout id to the index cast here; slot 0, the root, is
 * not read. setClick is abstract, and each subclass decides how the listener reaches the views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the binding for layout/fragment_ocr_result.xml (the OCR result screen): the views it reads and its click variable. */
public abstract class FragmentOcrResultBinding2 extends ViewDataBinding {
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.ImageView composeIcon;
    public final android.widget.ImageView copyIcon;
    public final android.widget.ImageView errorCorrectionIcon;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivCheckText;
    /**
     * ivCompose, ivCopy, ivSaveOrigin, ivShare, ivShareOrigin and ivTranslate are LinearLayouts
     * while ivBack, ivCheckText, ivHome and ivTry are ImageViews; callers must go by the declared
     * type.
     */
    public final android.widget.LinearLayout ivCompose;
    public final android.widget.LinearLayout ivCopy;
    public final android.widget.ImageView ivHome;
    public final android.widget.LinearLayout ivSaveOrigin;
    public final android.widget.LinearLayout ivShare;
    public final android.widget.LinearLayout ivShareOrigin;
    public final android.widget.LinearLayout ivTranslate;
    public final android.widget.ImageView ivTry;
    public final android.widget.LinearLayout llSaveOcrResult;
    public final com.airbnb.lottie.LottieAnimationView lottieSave;
    public final android.widget.RelativeLayout rlCompose;
    public final android.widget.RelativeLayout rlErrorCorrection;
    public final android.widget.RelativeLayout rlTrans;
    public final android.widget.ImageView shareIcon;
    /**
     * A project view class; the view at slot 21 must be this class or a subclass, or the
     * constructor's cast throws.
     */
    public final com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton tabView;
    public final android.widget.ImageView translateIcon;
    public final android.widget.TextView tvErrorCorrection;
    public final android.widget.TextView tvPageIndex;
    public final android.widget.TextView tvRename;
    public final android.widget.TextView tvTitle;
    public final androidx.viewpager.widget.ViewPager vpPictures;
    public final androidx.viewpager.widget.ViewPager vpWords;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields, and the subclass
     * passes 0; bindings needs at least 29 entries or the last reads run past its end.
     */
    protected FragmentOcrResultBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, Object[] bindings) {
        super(bindingComponent, root, localFieldCount);
        // If the layout lacks an id, its slot stays null and so does the field; a view of another
        // class makes the cast throw ClassCastException.
        this.bottomBar = (android.widget.LinearLayout) bindings[1];
        this.composeIcon = (android.widget.ImageView) bindings[2];
        this.copyIcon = (android.widget.ImageView) bindings[3];
        this.errorCorrectionIcon = (android.widget.ImageView) bindings[4];
        this.ivBack = (android.widget.ImageView) bindings[5];
        this.ivCheckText = (android.widget.ImageView) bindings[6];
        this.ivCompose = (android.widget.LinearLayout) bindings[7];
        this.ivCopy = (android.widget.LinearLayout) bindings[8];
        this.ivHome = (android.widget.ImageView) bindings[9];
        this.ivSaveOrigin = (android.widget.LinearLayout) bindings[10];
        this.ivShare = (android.widget.LinearLayout) bindings[11];
        this.ivShareOrigin = (android.widget.LinearLayout) bindings[12];
        this.ivTranslate = (android.widget.LinearLayout) bindings[13];
        this.ivTry = (android.widget.ImageView) bindings[14];
        this.llSaveOcrResult = (android.widget.LinearLayout) bindings[15];
        this.lottieSave = (com.airbnb.lottie.LottieAnimationView) bindings[16];
        this.rlCompose = (android.widget.RelativeLayout) bindings[17];
        this.rlErrorCorrection = (android.widget.RelativeLayout) bindings[18];
        this.rlTrans = (android.widget.RelativeLayout) bindings[19];
        this.shareIcon = (android.widget.ImageView) bindings[20];
        this.tabView = (com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton) bindings[21];
        this.translateIcon = (android.widget.ImageView) bindings[22];
        this.tvErrorCorrection = (android.widget.TextView) bindings[23];
        this.tvPageIndex = (android.widget.TextView) bindings[24];
        this.tvRename = (android.widget.TextView) bindings[25];
        this.tvTitle = (android.widget.TextView) bindings[26];
        this.vpPictures = (androidx.viewpager.widget.ViewPager) bindings[27];
        this.vpWords = (androidx.viewpager.widget.ViewPager) bindings[28];
    }

    /**
     * Implementations get one listener for all clickable views; FragmentOcrResultBinding stores it
     * and applies it on the next rebind.
     */
    public abstract void setClick(View.OnClickListener click);
}
