/*
 * Runnable that stops CameraX background work: it shuts down the wrapped executor service, quits
 * the 趋 field, and then completes the future.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.CameraX;

import java.util.concurrent.Executor;

public final class CameraShutdownRunnable implements Runnable {
	public final CameraX cameraX;
	public final FutureCompleter completer;

	public CameraShutdownRunnable(CameraX cameraX2, FutureCompleter completer2) {
		this.cameraX = cameraX2;
		this.completer = completer2;
	}

	@Override
	public final void run() {
		CameraX cameraX2 = this.cameraX;
		FutureCompleter completer2 = this.completer;
		// When 趋 is null, nothing runs and completer is never set.
		if (cameraX2.趋 != null) {
			Executor executor = cameraX2.续;
			if (executor instanceof ExecutorWrapper) {
				ExecutorWrapper executorWrapper = (ExecutorWrapper) executor;
				// Checking and shutting down under the wrapper's lock keeps that pair atomic with
				// other code holding the same lock.
				synchronized (executorWrapper.lock) {
					if (!executorWrapper.service.isShutdown()) {
						executorWrapper.service.shutdown();
					}
				}
			}
			cameraX2.趋.quit();
			completer2.set(null);
		}
	}
}
