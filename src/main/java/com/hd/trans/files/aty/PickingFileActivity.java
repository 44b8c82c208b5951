/*
 * Hosts a tabbed file picker: initData wires the views first and then the view model, whose
 * LiveData drives the screen. When tabsLiveData emits, showTabs fills a ViewPager2 with each tab's
 * fragment and links it to the TabLayout. Typed search text goes to pathLiveData, and the sort
 * dialog writes its choice to sortMethod. On the last tab, each back press moves up one folder,
 * using the path shown in the hint view, and the activity closes through confirmEnabledLiveData
 * once the root folder is reached; on other tabs back behaves normally. The view model also
 * switches the keep-screen-on window flag through its uiState events.
 */
package com.hd.trans.files.aty;

import app.core.trans.files.pager.PageChangeCallback;
import app.core.trans.files.data.FileEvent;
import app.core.trans.files.data.TabItem;
import app.util2.KeyboardWatcher;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hd.trans.R;
import com.hd.trans.files.FileSortDialogFragment;
import com.hd.trans.files.adapter.CommonViewPagerAdapter;
import com.hd.trans.files.model.FileSortModel;
import com.hd.trans.files.model.PickingFileViewModel;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.widgets.CommonSearchView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选取文件页面
 */
public class PickingFileActivity extends BaseActivity{
    public TabLayout tabLayout;
    public View sortTextView;
    public View sortImageView;
    public TextView hintView;
    public CommonViewPagerAdapter pagerAdapter;
    public KeyboardWatcher keyboardWatcher;
    public PickingFileViewModel viewModel;
    public ViewPager2 viewPager;
    public static final int initialIndex;

    static {
        initialIndex = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picking_file;
    }

    @Override
    public void initData(Bundle bundle) {
        // initViews runs first because the observers registered in initViewModel write to
        // hintView, viewPager and tabLayout, which initViews looks up.
        initViews();
        initViewModel();
    }


    public final void initViews(){
        CommonSearchView searchView = findViewById(R.id.picking_file_search_view);
        tabLayout = findViewById(R.id.picking_file_tab_layout);
        // 返回上一级
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sortImageView = findViewById(R.id.sort_image);
        sortTextView = findViewById(R.id.sort_text);
        sortImageView.setOnClickListener(sortClickListener);
        sortTextView.setOnClickListener(sortClickListener);

        viewPager = findViewById(R.id.picking_file_vp);
        // 导航条
        hintView = findViewById(R.id.picking_file_tv_hint);
        hintView.setVisibility(View.GONE);
        // 软键盘监听
        if( keyboardWatcher == null ){
            keyboardWatcher = new KeyboardWatcher(this);
        }
        // Tabs are hidden while the soft keyboard is open so the search field keeps the space, and
        // shown again when it closes.
        keyboardWatcher.setListener(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                tabLayout.setVisibility(View.GONE);

            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        });
        // 搜索录监听
        searchView.getTextChangeObserver().observe(this, s ->{
            postSearchText(s);
        });
    }

    public final void initViewModel(){
        getIntent();
        // ViewModelProvider returns the same instance across configuration changes, so the factory
        // builds the model only the first time; the model is then added as a lifecycle observer to
        // follow this activity's lifecycle.
        viewModel = new ViewModelProvider(
                this,
                new PickingFileViewModel.PickingViewModelFactory(
                        getApplication(),
                        null
                ))
                .get(PickingFileViewModel.class);
        // 生命周期管理
        getLifecycle().addObserver(viewModel);

        // 页签
        viewModel.tabsLiveData.observe(this, this::showTabs);

        viewModel.pageLiveData.observe(this, this::onCountsChanged);
        // confirmEnabledLiveData doubles as the close request: onBackPressed sets it to true at
        // the root folder, and finishOnRequest then finishes.
        viewModel.confirmEnabledLiveData.observe(this, this::finishOnRequest);
        // 这里补充一个监听文件
        viewModel.uiState.keepScreenOnEvent.observe(this, this::addKeepScreenOn);
        viewModel.uiState.clearScreenOnEvent.observe(this, this::clearKeepScreenOn);
        viewModel.uiState.fileEvent.observe(this, this::onFileEvent);
        // the folder being browsed (the title), after the hint's 5-character prefix that onBackPressed drops
        viewModel.titleLiveData.observe(this, path -> hintView.setText(getString(R.string.picking_file_hint, path)));
        // Nothing here reacts to pathData, which is where onBackPressed puts the parent folder.
        viewModel.pathData.observe(this, path -> {
            // 暂不处理
        });
    }

    // region 按键监听

    /**
     * {@link R.id#sort_image}
     * {@link R.id#sort_text}
     */
    public View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            showSortDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * 显示排序
     */
    public final void showSortDialog(){
        FileSortDialogFragment fileSortDialogFragment = FileSortDialogFragment.newInstance();
        fileSortDialogFragment.show(getSupportFragmentManager(), "");
        // The current sortMethod value is passed as the preselected mode, and applySortMode
        // receives the user's choice.
        fileSortDialogFragment.setFileSortListener(viewModel.sortMethod.getValue(), this::applySortMode);
    }

    /**
     * 结束 msg
     */
    private void finishOnRequest(Boolean requestFinish){
        // Finishes only on true; false leaves the activity open.
        if (requestFinish) finish();
    }

    /**
     * 搜素栏
     */
    private void postSearchText(String text){
        // Every text change from the search view becomes the new pathLiveData value, with no
        // debounce.
        viewModel.pathLiveData.setValue(text);
    }

    /**
     * 清理常亮
     */
    public final void clearKeepScreenOn( boolean keepEnable){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void addKeepScreenOn(int width ){
        Window window = getWindow();
        // Keeps the screen from turning off while this window is visible, until clearKeepScreenOn
        // removes the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



    private void applySortMode(FileSortModel.ModeItem mode){
        // The stored method is also what the next sort dialog shows as preselected.
        viewModel.sortMethod.setValue(mode.getMethod());
    }
    // endregion


    // region fragment 相关的逻辑
    public final void showTabs(final List<TabItem> tabItems){
        // A new adapter is built on each tabs emission, replacing the previous one and its
        // fragments.
        pagerAdapter = new CommonViewPagerAdapter(this);
        final ArrayList<Fragment> fragments = new ArrayList<>();
        for (TabItem item:tabItems){
            fragments.add(item.fragment);
        }
        // 初始化 viewPager2
        viewPager.setAdapter(pagerAdapter);
        // 不销毁
        viewPager.setOffscreenPageLimit(fragments.size());
        // The list is assigned after the adapter is attached, so notifyItemRangeChanged tells the
        // pager that positions 0 to size-1 now hold these fragments.
        pagerAdapter.fragmentList = fragments;
        pagerAdapter.notifyItemRangeChanged(0, fragments.size());
        // 执行分页的回调
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
        // Each tab label starts with a zero count, for example a title "Video" gives "Video(0)".
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.layout_tab_item);
            tab.setText(tabItems.get(position).title+"(0)");
            tab.setIcon(tabItems.get(position).icon);
        }).attach();
    }

    public final void onCountsChanged(Pair<Integer, Integer> counts){
    }

    public final void onFileEvent(FileEvent event){
    }
    // endregion

    @Override
    public void onBackPressed() {
        // Only the last tab browses folders. If the hint shows "/a/b/c" and that is not rootDir,
        // pathData becomes "/a/b"; if it equals rootDir, the close request is raised instead of
        // stepping up.
        int pageFix = viewPager.getCurrentItem();
        int lastPosition = pagerAdapter.getItemCount() - 1;
        boolean internalStep = pageFix == lastPosition;
        if( internalStep ){
            // 去掉提示文字前缀，得到当前目录
            String currentPath = hintView.getText().toString().substring(5);
            if (currentPath.equals(viewModel.rootDir.getAbsolutePath())) {
                viewModel.confirmEnabledLiveData.setValue(Boolean.TRUE);
            } else {
                viewModel.pathData.setValue(currentPath.substring(0, currentPath.lastIndexOf("/")));
            }
        }else{
            super.onBackPressed();

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
