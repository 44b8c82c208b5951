/*
 * When the clear-all confirmation dialog is ready, this stops any voice playback and empties the
 * voice record list on screen. It also removes the list footers, ends the pull-to-refresh and
 * shows the tips layout. It then asks the TTS download component to clear its cache. The database
 * rows are deleted only in that cache-clearing callback, on completion or on error, using the list
 * captured before the adapter was reset.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class ClearRecordsConfirm implements ConfirmDialog.OnDialogReadyListener {
    private final VoiceHomeActivity activity;

    public ClearRecordsConfirm(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        // 如果语音当前正在播放，则先停止播放
        if (activity.isVoicePlaying()) {
            activity.stopVoicePlay();

            if (activity.voicePlayView != null) {
                activity.voicePlayView.stopPlay();
            }
        }

        // 清除全部下载任务与缓存
        final List<TranslateRecord> records = activity.recordAdapter.getData();

        activity.recordAdapter.setNewInstance(null);
        activity.recordAdapter.removeAllFooterView();
        // 结束刷新，等待时间不超过 300 毫秒
        SmartRefreshLayout refreshLayout = activity.refreshLayout;
        // finishRefresh(true) ends any running refresh and marks it as successful.
        refreshLayout.finishRefresh(true);

        activity.tipsLayout.setVisibility(View.VISIBLE);

        activity.ttsDownloadComponent.clearCache(new Observer<Boolean>() {
            @Override
            public void onComplete() {
                //删除后清除全部时使用数据库操作，保证效率
                DataBaseMgr.getInstance().deleteRecords(records);
            }

            @Override
            public void onError(Throwable e) {
                DataBaseMgr.getInstance().deleteRecords(records);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean result) {
            }
        });
    }
}
