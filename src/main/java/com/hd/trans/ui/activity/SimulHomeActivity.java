/*
 * Hosts the simultaneous interpretation screen. initData seeds the shared SimultaneousModel with
 * 中文 and 英语 looked up by name in the database. It then adds a recognition component as a lifecycle
 * observer and shows the normal fragment. showFragment switches between three fragment layouts and
 * commits the top and bottom ones only after storage and microphone permissions are held or
 * granted. A static Limit4UseListenner, set through open, gates usage: checkLimit decides whether
 * a feature may start and, for code 1033, starts a countdown. reportUsage and reportTimeUsage
 * later deduct the elapsed time or one use from the database record and report the remainder to
 * the listener.
 */
package com.hd.trans.ui.activity;

import app.utils.ShareCallback;
import app.ui.listener.SimulTimeoutTimer;
import app.util2.NotificationHelper;
import app.util2.PermissionHelper2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.fragment.SimulBottomFragment;
import com.hd.trans.ui.fragment.SimulNormalFragment;
import com.hd.trans.ui.fragment.SimulTopFragment;
import com.hd.trans.ui.model.SimultaneousModel;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 *  同声传译
 *
 */
public class SimulHomeActivity extends BaseActivity {

    /**
     * Static, and set only by open, so it is shared by every instance and outlives each one; while
     * it is null, checkLimit always returns true.
     */
    public static Limit4UseListenner listener;
    public SimultaneousModel simultaneousModel;
    public HdRecognitionComponent recognitionComponent;

    /**
     * Stores the listener before the activity starts, so the limit checks of the new instance
     * already see it; passing null turns those checks off.
     */
    public static void open(Context context, Limit4UseListenner listener) {
        SimulHomeActivity.listener = listener;
        context.startActivity(new Intent(context, SimulHomeActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FrameLayout frameLayout = findViewById(R.id.fragment_view);
        // The ViewModel is scoped to this activity, so any ViewModelProvider that uses this
        // activity as owner gets the same SimultaneousModel and its language LiveData.
        simultaneousModel = new ViewModelProvider(this).get(SimultaneousModel.class);

        final com.hd.trans.db.bean.SolneRoLanguage sourceLanguage = DataBaseMgr.getInstance().getLanguageByName("中文");
        // The LiveData fields can be null, so each is created on demand before setValue; setValue
        // then replaces any language the model already held with the default.
        if (simultaneousModel.sourceLanguage == null) {
            simultaneousModel.sourceLanguage = new MutableLiveData<>();
        }
        simultaneousModel.sourceLanguage.setValue(sourceLanguage);

        final com.hd.trans.db.bean.SolneRoLanguage targetLanguage = DataBaseMgr.getInstance().getLanguageByName("英语");
        if (simultaneousModel.targetLanguage == null) {
            simultaneousModel.targetLanguage = new MutableLiveData<>();
        }
        simultaneousModel.targetLanguage.setValue(targetLanguage);

        recognitionComponent = new HdRecognitionComponent();
        // Registering the component means it receives this activity's lifecycle events; onDestroy
        // removes it again.
        getLifecycle().addObserver(recognitionComponent);

        // Mode 0 commits at once, with no permission check and no back-stack entry.
        showFragment(0);

        NotificationHelper.SingletonHolder.instance.checkNotificationPermission(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simul_frame;
    }


    /**
     * Holds the fragment that showFragment created most recently, and is replaced on each valid
     * call.
     */
    public Fragment currentFragment = null;
    /**
     * model 0 shows the normal fragment, 1 the top one and 2 the bottom one. Any other value keeps
     * the previous currentFragment, and if none exists yet, getClass on the null reference throws
     * a NullPointerException.
     */
    public void showFragment(int model) {
        switch (model) {
            case 0:
                currentFragment = new SimulNormalFragment();
                break;
            case 1:
                currentFragment = new SimulTopFragment();
                break;
            case 2:
                currentFragment = new SimulBottomFragment();
                break;
            default:
                break;
        }
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The class name becomes the fragment tag, and for modes 1 and 2 also the back-stack entry
        // name, so each mode's fragment can be found by that name.
        final String fragmentName = currentFragment.getClass().getName();
        // Applies the same rule FragmentTransaction enforces: the container id must not be 0.
        if (R.id.fragment_view == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // 放入 fragment 容器
        transaction.replace(R.id.fragment_view, currentFragment, fragmentName);
        // Modes 1 and 2 are added to the back stack, so Back returns to the previous fragment, and
        // they need storage and audio permissions before they are shown.
        if (model != 0) {
            final String name = currentFragment.getClass().getName();
            transaction.addToBackStack(name);
            // permissionHelper is not declared in this class, so it is an inherited field; it is
            // reassigned with a new helper on each call.
            permissionHelper = new PermissionHelper2(getSupportFragmentManager());
            final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
            if (permissionHelper.hasPermissions(this, permissions)) {
                transaction.commit();
            } else {
                // Without the permissions, the built transaction waits in the callback, and the
                // fragment appears only when notifyCode is called; 5055 is passed to
                // showPermissionTip as the request code.
                showPermissionTip(permissions, 5055, new ShareCallback(){
                    @Override
                    public void notifyCode(final int value)
                    {
                        // Commits whatever value notifyCode receives.
                        transaction.commit();
                    }
                    @Override
                    public void notifyCodeWithList(final int code, final List<String> permissionList)
                    {

                    }
                    @Override
                    public void notifyResult(final boolean granted, final int requestCode, final List<String> permissions)
                    {
                        // notifyResult never commits; on denial it sends the user to the app's
                        // settings screen through PermissionHelper2.
                        if (!granted) {
                            PermissionHelper2.openAppSettings(SimulHomeActivity.this);
                        }
                    }
                });
            }
        } else {
            transaction.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
         // Runs on every onStart, so coming back from another screen reports the page view again.
         TransInit.getTrackerListener().view("同声传译首页");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(recognitionComponent);
        // Cancelling the countdown stops its callbacks from reaching the destroyed activity.
        if (limitTimer != null) limitTimer.cancel();
        simultaneousModel.getSourceLanguage().removeObservers(this);
        simultaneousModel.getTargetLanguage().removeObservers(this);
    }



    // ---- 限制次数 & 限制时长 start ----
    public long startTimeMillis = 0;
    /**
     * Set on each checkLimit call; reportUsage charges against this code, so it must follow a
     * checkLimit for the same feature.
     */
    public int currentLimitCode;
    public CountDownTimer limitTimer;

    /**
     * true only while checkLimit last found a positive time or count quota; cleared when the quota
     * is zero or the record is missing.
     */
    public boolean timeLimited = false, countLimited = false;

    /**
     * Returns true when the feature may go ahead: either there is no listener, listener.rule(1033)
     * returns true, or the database record for limitCode still has time or uses left. Every other
     * outcome calls listener.intercept(limitCode) and returns false.
     */
    public boolean checkLimit(int limitCode) {
        currentLimitCode = limitCode;
        if (listener == null) return true;
        if (listener.rule(1033)) {
            return true;
        } else {
            Limit4UseBean limitBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
            if (limitBean != null) {
                // Code 1033 is handled as a time quota; every other code is handled as a count
                // quota.
                if (limitCode == 1033) {
                    // Any earlier countdown is cancelled first, so only one timer runs at a time.
                    if (limitTimer != null) {
                        limitTimer.cancel();
                        limitTimer = null;
                    }
                    if (limitBean.getTime() > 0) {
                        timeLimited = true;
                        // Start time from which reportUsage and reportTimeUsage measure the
                        // elapsed milliseconds.
                        startTimeMillis = System.currentTimeMillis();
                        // 开始倒计时
                        limitTimer = new SimulTimeoutTimer(this, limitBean.getTime() + 1000, 1000);
                        limitTimer.start();
                        return true;
                    } else {
                        timeLimited = false;
                    }
                } else {
                    // A positive count only permits use; the count is reduced later by
                    // reportUsage.
                    if (limitBean.getCount() > 0) {
                        countLimited = true;
                        return true;
                    } else {
                        countLimited = false;
                    }
                }
            } else {
                // No record for this code: both flags are cleared, any countdown is stopped, and
                // the code falls through to intercept.
                timeLimited = countLimited = false;
                if (limitTimer != null) {
                    limitTimer.cancel();
                    limitTimer = null;
                }
            }
            listener.intercept(limitCode);
            return false;
        }
    }

    /**
     * Charges the feature from the last checkLimit call. For 1033 it deducts the time elapsed
     * since startTimeMillis; for other codes it deducts one use. The record is read again after
     * the deduction, so listener.success receives the new remainder. For example, starting at 1000
     * and reporting at 16000 passes 15000 to subLimitTime. Nothing is charged when there is no
     * record or when the remaining amount is 0 or below.
     */
    public void reportUsage() {
        final Limit4UseBean it = DataBaseMgr.getInstance().getLimit2Code(currentLimitCode);
        if (it != null) {
            if (currentLimitCode == 1033) {
                if (it.getTime() > 0) {
                    long time = System.currentTimeMillis() - startTimeMillis;
                    DataBaseMgr.getInstance().subLimitTime(it, time);
                    listener.success(currentLimitCode, 0, DataBaseMgr.getInstance().getLimit2Code(currentLimitCode).getTime());
                }
            } else {
                if (it.getCount() > 0) {
                    DataBaseMgr.getInstance().subLimitCount(it);
                    listener.success(currentLimitCode, DataBaseMgr.getInstance().getLimit2Code(currentLimitCode).getCount(), 0L);
                }
            }
        }
    }

    /**
     * Performs the same time deduction as reportUsage, but always for code 1033 whatever
     * currentLimitCode holds. It reads the 1033 record directly and expects it to exist.
     */
    public void reportTimeUsage() {
        final Limit4UseBean it = DataBaseMgr.getInstance().getLimit2Code(1033);
        if (it.getTime() > 0) {
            long time = System.currentTimeMillis() - startTimeMillis;
            DataBaseMgr.getInstance().subLimitTime(it, time);
            listener.success(1033, 0, DataBaseMgr.getInstance().getLimit2Code(1033).getTime());
        }
    }
    // ---- 限制次数 & 限制时长 end   ----

    public void showLanguageDialog(boolean isSource) {
        // Opens the picker with both current languages, and isSource tells it which side to
        // change; the chosen language comes back through setLanguage.
        SelectLanguageDialog.newInstance(
                simultaneousModel.getSourceLanguage().getValue(),
                simultaneousModel.getTargetLanguage().getValue(),
                isSource,
                true,false
        ).setOnLanguageChangedListener(this::setLanguage).show(getSupportFragmentManager(), "VoiceHomeActivity");
    }

    /**
     * isMajor true replaces the source language and false replaces the target language; either
     * way, the choice is then passed to addLanguageRecord.
     */
    private void setLanguage(SolneRoLanguage language, boolean isMajor) {
        if (isMajor) {
            if (simultaneousModel.sourceLanguage == null) {
                simultaneousModel.sourceLanguage = new MutableLiveData<>();
            }
            simultaneousModel.sourceLanguage.setValue(language);
        } else {
            if (simultaneousModel.targetLanguage == null) {
                simultaneousModel.targetLanguage = new MutableLiveData<>();
            }
            simultaneousModel.targetLanguage.setValue(language);
        }
        DataBaseMgr.getInstance().addLanguageRecord(language, true);
    }
}
