/*
 * Completer that runs a linear zoom change on the zoom control's task executor and finishes the
 * given completer from there.
 */
package com.obrodex.tuzhuanzhuan;

public final class LinearZoomCommand implements Completer {
	public final ZoomControl zoomControl;
	public final ZoomValue executor;

	public LinearZoomCommand(ZoomControl zoomControl2, ZoomValue zoomValue) {
		this.zoomControl = zoomControl2;
		this.executor = zoomValue;
	}

	@Override
	public final Object resolve(FutureCompleter completer) {
		ZoomControl zoomControl2 = this.zoomControl;
		ZoomValue zoomValue = this.executor;
		zoomControl2.taskExecutor.execute(() -> zoomControl2.applyZoom(completer, zoomValue));
		// The returned string names the operation, while the zoom result arrives later through
		// completer.
		return "setLinearZoom";
	}
}
