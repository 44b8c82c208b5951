/*
 * Abstract data-binding holder for the home screen layout. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding and keeps a final reference to
 * each view it is given, so code using the binding reaches the camera button, tab buttons, pager
 * and red packet views without lookups. The menu click callback is the only non-final field; this
 * class declares setCallback but never assigns it.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obrodex.tuzhuanzhuan.ui.fragment.home.MainFragment;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final LinearLayout btnFile;
    public final LinearLayout btnHome;
    public final LinearLayout btnMine;
    public final AppCompatImageButton btnCamera;
    public final LinearLayout btnTools;
    /**
     * Null until set from outside; the constructor leaves it unset.
     */
    public MainFragment.MenuClickListener callback;
    public final AppCompatImageView ivRpClose;
    public final View line2;
    public final LinearLayout llRp;
    public final ViewPager mainPager;
    public final ConstraintLayout root;
    public final AppCompatImageView secondImage;

    public abstract void setCallback(MainFragment.MenuClickListener listener);

    /**
     * Argument order: camera button, the home, file, tools and mine tabs, the red packet's close
     * and picture images, line, red packet, root and pager.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnCamera, LinearLayout btnHome, LinearLayout btnFile, LinearLayout btnTools, LinearLayout btnMine, AppCompatImageView ivRpClose, AppCompatImageView secondImage, View line2, LinearLayout llRp, ConstraintLayout root, ViewPager mainPager) {
        // The _root view goes to ViewDataBinding, while the root field below holds the separate
        // ConstraintLayout argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.btnHome = btnHome;
        this.btnFile = btnFile;
        this.btnTools = btnTools;
        this.btnMine = btnMine;
        this.ivRpClose = ivRpClose;
        this.secondImage = secondImage;
        this.line2 = line2;
        this.llRp = llRp;
        this.root = root;
        this.mainPager = mainPager;
    }
}
