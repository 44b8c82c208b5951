/*
 * Deletes one voice translation record when its confirmation dialog is ready. It stops playback,
 * disposes and drops any pending TTS download keyed by the record's trigger time, removes the item
 * from the list and deletes the record's files through the download component. The database row is
 * deleted in the file-deletion callback, on completion or on error. Usage limits are refreshed
 * only on successful completion.
 */
package app.ui.listener;

import android.app.Dialog;
import android.util.LongSparseArray;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.component.HdTtsDownloadComponent;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class DeleteRecordConfirm implements ConfirmDialog.OnDialogReadyListener {
    private final VoiceHomeActivity activity;
    /**
     * Adapter index of the record to delete, fixed when the dialog is built.
     */
    private final int               position;

    public DeleteRecordConfirm(VoiceHomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        // The record is read before the adapter removal below, because removal shifts later items
        // and the index would no longer point at it.
        TranslateRecord record = activity.recordAdapter.getItem(position);
        //如果语音当前正在播放，则可能是删除当前记录，则先停止播放，此时如果有库在下载也将停止并回收
        if (activity.isVoicePlaying()) activity.stopVoicePlay();

        // 取消相关的下载任务
        HdTtsDownloadComponent component = activity.ttsDownloadComponent;
        LongSparseArray<Disposable> downloadTasks = component.disposables;
        if (downloadTasks != null && record != null) {
            // Download tasks are keyed by the record's trigger time, so the same key is used first
            // to dispose the task and then to remove the entry.
            Disposable task = downloadTasks.get(record.getTriggerTime());
            if (task != null && !task.isDisposed()) {
                task.dispose();
            }
            component.disposables.remove(record.getTriggerTime());
        }

        //删除记录界面数据
        activity.recordAdapter.remove(position);
        // When the last item is gone the footer is removed too, so an empty list shows no footer.
        if (activity.recordAdapter.getData().isEmpty())
            activity.recordAdapter.removeAllFooterView();

        //删除文件,数据库数据在回调中删除
        activity.ttsDownloadComponent.deleteRecordFiles(record, new Observer<Boolean>() {
            @Override
            public void onComplete() {
                // The database row is deleted when file deletion completes. onError deletes it
                // too, so the row does not outlive the list item that is already gone.
                DataBaseMgr.getInstance().deleteRecord(record);

                activity.flushLimitUsage();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean result) {
            }

            @Override
            public void onError(Throwable e) {
                DataBaseMgr.getInstance().deleteRecord(record);
            }
        });
    }
}
