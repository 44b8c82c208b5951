/*
 * Bottom dialog that lets the user pick a source or target language from grouped lists.
 * newInstance packs both current languages and three flags into arguments. onCreateView builds the
 * views, then initData reads those arguments, wires the adapter and calls initLanguages, which
 * reloads groups from DataBaseMgr for the side named by isFrom. Switching tabs flips isFrom and
 * refills the same adapter list, and touching the letter bar scrolls to the matching group while
 * the letter shows for a moment. Tapping a language reports it with the current isFrom to the
 * listener and closes the dialog.
 */
package com.hd.trans.framework.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.LanguageGroup;
import com.hd.trans.widgets.LetterSlideView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguageDialog extends DialogFragment implements OnItemClickListener {

    public RecyclerView recyclerView;
    public TabLayout tabLayout;

    public LetterSlideView letterSlideView;
    public TextView letterTextView;

    public ArrayList<String> letterList;
    /**
     * Adapter data. One list is kept for the dialog's life and refilled in place by initLanguages,
     * so the adapter is always handed the same reference.
     */
    public ArrayList<BaseNode> groups; // 数据源

    public LanguageDialogAdapter adapter;
    /**
     * Created on the first load that finds recorded languages and reused after that. It is put at
     * index 0 only when that load's recorded list is non-empty.
     */
    public LanguageGroup commonGroup; // 常用语言组

    public SolneRoLanguage fromLanguage;
    public SolneRoLanguage toLanguage;

    /**
     * True while the source tab is selected. It picks which side's language is sent to DataBaseMgr
     * and which side the listener is told about.
     */
    public boolean isFrom = true;
    public boolean isVoice;
    public boolean isNation;

    /**
     * Created lazily on the first letter touch and released in onDestroy.
     */
    public Handler handler;

    public interface OnLanguageChangedListener {
        void onLanguageChanged(SolneRoLanguage language, boolean isFrom);
    }

    /**
     * Hides the floating letter. A single shared instance lets removeCallbacks cancel a pending
     * run before a new one is posted.
     */
    public class HideLetterTask implements Runnable {
        @Override
        public void run() {
            letterTextView.setVisibility(View.GONE);
        }
    }

    public HideLetterTask hideLetterTask = new HideLetterTask();
    public OnLanguageChangedListener listener;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public SelectLanguageDialog setOnLanguageChangedListener(OnLanguageChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * These keys must match the ones read in initData. isFrom also decides which tab is selected
     * when the dialog opens.
     */
    public static SelectLanguageDialog newInstance(SolneRoLanguage from, SolneRoLanguage to, boolean isFrom, boolean isVoice, boolean isNation) {
        SelectLanguageDialog fragment = new SelectLanguageDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_from_lan", from);
        args.putParcelable("arg_to_lan", to);
        args.putBoolean("arg_is_voice", isVoice);
        args.putBoolean("arg_is_from", isFrom);
        args.putBoolean("arg_is_Nation", isNation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogStyle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_language_layout, container, false);

        // initView must run first, because initData uses tabLayout and recyclerView and
        // initLanguages uses letterSlideView.
        initView(view);
        initDialog();
        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a pending hide so it cannot touch letterTextView after the fragment is
            // destroyed.
            handler.removeCallbacks(hideLetterTask);
            handler = null;
        }
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void initView(View view) {

        tabLayout = view.findViewById(R.id.top_tab);
        recyclerView = view.findViewById(R.id.language_recycler);
        letterSlideView = view.findViewById(R.id.sidleLetter);
        letterTextView = view.findViewById(R.id.tv_letter);

        // Tab order fixes the meaning: position 0 is the source side and position 1 the target
        // side, as onTabSelected reads it.
        tabLayout.addTab(tabLayout.newTab().setText("源语言"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("目标语言"), 1);

    }

    private void initData() {

        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: isFrom true, both flags false, both
        // languages null.
        if (arguments != null) {
            fromLanguage = arguments.getParcelable("arg_from_lan");
            toLanguage = arguments.getParcelable("arg_to_lan");
            isVoice = arguments.getBoolean("arg_is_voice");
            isFrom = arguments.getBoolean("arg_is_from");
            isNation = arguments.getBoolean("arg_is_Nation");

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new LanguageDialogAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The list loads before the tab listener is attached, so the programmatic tab selects
        // below do not trigger a second reload.
        initLanguages();

        tabLayout.getTabAt(0).select();

        // The visible tab is chosen from isFrom so that it matches the list that was just loaded.
        if (isFrom) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {

                // Any position other than 0 counts as the target side. The list then reloads with
                // the new side.
                if (tab.getPosition() == 0) {
                    isFrom = true;
                } else {
                    isFrom = false;
                }

                initLanguages();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        letterSlideView.setOnTouchingChangedListener(new LetterSlideView.OnTouchingChangedListener() {
            @Override
            public void onTouchingChanged(String s) {

                // Linear scan for the first group whose name equals the touched letter. "#" or a
                // letter without a group leaves position at 0, the top of the list. For example,
                // if group A sits at adapter index 7, touching "A" scrolls index 7 to the top.
                int position = 0;
                for (int i = 0; i < adapter.getData().size(); i++) {

                    BaseNode item = adapter.getData().get(i);
                    if (item instanceof LanguageGroup) {
                        String name = ((LanguageGroup) item).getName();
                        if (s.equals(name)) {
                            position = i;
                            break;
                        }
                    }
                }

                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).setStackFromEnd(true);

                letterTextView.setText(s);
                letterTextView.setVisibility(View.VISIBLE);

                if (handler == null) {
                    handler = new Handler();
                }

                // The previous hide is cancelled before posting, so each touch restarts the 500 ms
                // timer and the letter stays visible while the finger keeps moving.
                handler.removeCallbacks(hideLetterTask);
                handler.postDelayed(hideLetterTask, 500);
            }
        });

    }

    private void initLanguages() {

        // The language on the opposite side is passed: the target language while picking the
        // source, and the source language while picking the target.
        List<LanguageGroup> groups = DataBaseMgr.getInstance().getLanguageGroups(isNation, isVoice, isFrom ? toLanguage : fromLanguage);

        if (letterList == null) {
            letterList = new ArrayList<>();
        } else {
            letterList.clear();
        }

        for (LanguageGroup group : groups) {
            // Only names that are a single capital letter become index entries, and each only
            // once. For example, groups named A, B and A give A and B.
            if (group.getName().matches("[A-Z]") && !letterList.contains(group.getName())) {
                letterList.add(group.getName());
            }
        }

        // "#" always goes first. With isNation set, the letter bar gets null instead of the list.
        letterList.add(0, "#");
        letterSlideView.setLetterList(isNation ? null : letterList);

        List<SolneRoLanguage> hotLanguages = DataBaseMgr.getInstance().getAllRecordLanguages(isNation, isVoice, isFrom ? toLanguage : fromLanguage);
        ArrayList<SolneRoLanguage> languages = new ArrayList<>(hotLanguages);
        // The common group is added after the letter list is built, so it has no letter entry. It
        // is reached by "#", which scrolls to position 0.
        if (languages.size() > 0) {
            if (commonGroup == null) {
                commonGroup = new LanguageGroup("常用语言");
            }
            commonGroup.setItems(languages);
            groups.add(0, commonGroup);
        }

        if (this.groups == null) {
            this.groups = new ArrayList<>(groups);
        } else {
            this.groups.clear();
            this.groups.addAll(groups);
        }

        adapter.setNewData(this.groups);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Group header rows are not SolneRoLanguage and fall through without any action.
        Object item = this.adapter.getItem(position);

        if (item instanceof SolneRoLanguage) {
            SolneRoLanguage language = (SolneRoLanguage) item;

            if (language == null || language.equals(null)) {
                dismiss();
                return;
            }

            if (listener != null) {
                // The side reported is the tab selected at the moment of the click.
                listener.onLanguageChanged(language, isFrom);
            }

            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window spans the full width and sits at the bottom, with its height following
            // the content.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the lifecycle overrides below run the default handling first and then forward
        // the event to the Sensors Data tracker.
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
}
