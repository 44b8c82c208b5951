/*
 * Bottom share sheet that lists export choices in a RecyclerView driven by ShareResultAdapter. The
 * caller passes ShareSheetParams and a layout flag through the constructor. onCreateView picks one
 * of two layouts, fills default Word, TXT and PDF entries when needed, and binds the adapter to
 * the dialog and the completed config. An instance without a config closes itself as soon as its
 * view would be made. Cancel taps go to ShareCancelListener with this dialog.
 */
package com.hd.trans.framework.dialog;

import app.ui.dialog.ShareCancelListener;
import app.ui.dialog.ShareSheetParams;
import app.languages.LabelPair;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.framework.languages.ShareResultAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ShareDialog extends DialogFragment {

    public RecyclerView recyclerView;
    public TextView cancelView;
    public ArrayList<LabelPair> shareItems;
    public ShareResultAdapter adapter;

    public ShareSheetParams shareConfig;
    /**
     * Selects the second layout and its icon set with a three-column grid, and forces the default
     * item list.
     */
    public boolean useAltLayout = false;

    /**
     * The system rebuilds a shown dialog through this constructor, without shareConfig and its
     * callback, and that copy closes again.
     */
    public ShareDialog() {}

    public ShareDialog(ShareSheetParams shareConfig, boolean useAltLayout) {
        this.shareConfig = shareConfig;
        this.useAltLayout = useAltLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogStyle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Covers an instance made through the no-arg constructor. Dismissing with state loss
        // allowed avoids a failure if state is already saved, and returning null leaves no content
        // to show.
        if (shareConfig == null) {
            dismissAllowingStateLoss();
            return null;
        }

        int layoutId = R.layout.dialog_share_layout;
        if (useAltLayout) {
            layoutId = R.layout.dialog_share_layout2;
        }

        // The view is inflated without a parent, so the root's layout params are ignored. The
        // window size is set in onStart instead.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);

        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        recyclerView = view.findViewById(R.id.recycler);
        cancelView = view.findViewById(R.id.cancel);

        // 构建分享项
        if (useAltLayout) {
            // The alternate layout always discards the caller's items, so the three defaults below
            // are always built for it.
            shareConfig.items.clear();
        }

        // shareItems is reused across view creations and becomes the config's own list. Later
        // changes to shareConfig.items therefore act on this same list.
        if (shareConfig.items == null || shareConfig.items.size() < 1) {
            if (shareItems == null) {
                shareItems = new ArrayList<>();
            } else {
                shareItems.clear();
            }
            // Each entry pairs an icon with a label string. The alternate layout swaps only the
            // icons, not the labels.
            int icon1 = R.mipmap.text_icon_share_word;
            if (useAltLayout) {
                icon1 = R.mipmap.text_icon_share_word2;
            }
            shareItems.add(new LabelPair(icon1, getResources().getString(R.string.export_word)));

            int icon2 = R.mipmap.text_icon_share_txt;
            if (useAltLayout) {
                icon2 = R.mipmap.text_icon_share_txt2;
            }
            shareItems.add(new LabelPair(icon2, getResources().getString(R.string.export_txt)));

            int icon3 = R.mipmap.text_icon_share_pdf;
            if (useAltLayout) {
                icon3 = R.mipmap.text_icon_share_pdf2;
            }
            shareItems.add(new LabelPair(icon3, getResources().getString(R.string.export_pdf)));
            shareConfig.items = shareItems;
        }

        if (useAltLayout) {
            // Three columns fit the three default entries in one row. The default layout stacks
            // them vertically.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        // The adapter receives the live dialog and the config with its item list already filled.
        adapter = new ShareResultAdapter(getDialog(), shareConfig, useAltLayout);
        recyclerView.setAdapter(adapter);

        cancelView.setOnClickListener(new ShareCancelListener(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is the full display width taken from the system resources, not from the
            // window, and the sheet is pinned to the bottom.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Callback carrying the dialog, the adapter and the position of the chosen item.
     */
    public interface OnShareItemListener {
        void onShareItemSelected(Dialog dlg, ShareResultAdapter adapter, int pos);
    }
}
