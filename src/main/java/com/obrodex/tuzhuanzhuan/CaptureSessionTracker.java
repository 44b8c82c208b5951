/*
 * Tracks camera capture sessions in three lock-guarded sets (open, closing and pending) and tears
 * them down when the camera device goes away. The device state callback drives this. On disconnect
 * or error it first hands a snapshot of the pending and open sessions to a SessionCloseTask on the
 * executor. It then empties all three sets and calls finishSession on each session that was open
 * or pending. On close it does only that second step, and the finishSession calls always run
 * outside the lock on a copied list.
 */
package com.obrodex.tuzhuanzhuan;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class CaptureSessionTracker {
    public final Object lock = new Object();
    /**
     * Insertion order matters: getSessions and closeSessionsBefore walk these sets in the order
     * sessions were added.
     */
    public final Set<CaptureSession2> openSessions = new LinkedHashSet<>();
    public final Set<CaptureSession2> closingSessions = new LinkedHashSet<>();
    public final Set<CaptureSession2> pendingSessions = new LinkedHashSet<>();
    public final Executor executor;

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            notifyClosing();
            finishSessions();
        }

        @Override
        public void onError(CameraDevice device, int error) {
            notifyClosing();
            finishSessions();
        }

        // 相机设备关闭后，立即结束所有会话
        @Override
        public void onClosed(CameraDevice device) {
            finishSessions();
        }

        // 取出所有会话并清空记录，然后逐个结束
        public final void finishSessions() {
            List<CaptureSession2> sessions;
            synchronized (lock) {
                // The snapshot is taken before clearing so the sessions can still be finished once
                // the lock is released.
                sessions = getSessions();
                pendingSessions.clear();
                openSessions.clear();
                closingSessions.clear();
            }

            // Runs without holding lock, so a finishSession that calls back into this tracker
            // cannot block on it from another thread.
            for (CaptureSession2 session : sessions) {
                session.finishSession();
            }
        }

        // 在 executor 上处理待处理和已打开的会话
        public final void notifyClosing() {
            LinkedHashSet sessions = new LinkedHashSet();
            synchronized (lock) {
                sessions.addAll(pendingSessions);
                sessions.addAll(openSessions);
            }

            // The copied set lets the task run on another thread without touching the shared sets;
            // pending sessions are added first, so they come first when it iterates.
            executor.execute(new SessionCloseTask(sessions));

        }
    };

    public CaptureSessionTracker(Executor executor) {
        this.executor = executor;
    }

    // 结束列表中位于给定会话之前的所有会话
    public final void closeSessionsBefore(CaptureSession2 session) {

        // Example: with open [A, B] and pending [C], passing C finishes A and B and leaves C
        // alone. If the session is not in the list, every open and pending session is finished.
        List<CaptureSession2> sessions = this.getSessions();

        for (CaptureSession2 captureSession : sessions) {
            if (captureSession == session) {
                break;
            }
            captureSession.finishSession();
        }
    }

    /**
     * Builds a new list, open sessions first and then pending, each in insertion order. Closing
     * sessions are not included, and callers may iterate the result without holding lock.
     */
    public List<CaptureSession2> getSessions() {
        synchronized (lock) {
            List<CaptureSession2> sessions = new ArrayList<>();
            List<CaptureSession2> open;
            synchronized (lock) {
                open = new ArrayList<>(this.openSessions);
            }
            sessions.addAll(open);
            List<CaptureSession2> pending;
            synchronized (lock) {
                pending = new ArrayList<>(this.pendingSessions);
            }
            sessions.addAll(pending);
            return sessions;
        }
    }
}
