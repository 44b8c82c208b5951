/*
 * Touch listener on a camera preview that turns a quick single-finger tap into a
 * focus-and-metering request. It can also forward events to a scale gesture detector. The tap
 * state lives on the host fragment. Down records the position and time, and move keeps the tap
 * candidate only while the finger stays under 20 pixels from that point. Up within 150 ms of down
 * then starts focusing, if a camera is bound.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.zxing.common.detector.MathUtils;

public final class PreviewFocusTouchListener implements View.OnTouchListener {
    public final CameraPreviewFragment host;
    public final ScaleGestureDetector scaleDetector;

    public PreviewFocusTouchListener(CameraPreviewFragment host, ScaleGestureDetector scaleDetector) {
        this.host = host;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CameraPreviewFragment host = this.host;
        ScaleGestureDetector scaleGestureDetector = scaleDetector;

        // Multi-finger events skip tap tracking but still reach the scale detector below.
        if (event.getPointerCount() == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    host.tapCandidate = true;
                    host.downX = event.getX();
                    host.downY = event.getY();
                    host.downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    if (host.tapCandidate) {
                        // Example: down at 1000 ms and up at 1120 ms gives 1150 > 1120, so it
                        // counts as a tap; an up at 1150 ms or later does not.
                        if ((host.downTime + 150) > System.currentTimeMillis()) {
                            //单击事件
                            float x = event.getX();
                            float y = event.getY();
                            BoundCamera camera = host.camera;
                            if (null != camera) {
                                CameraLogger.debug("startFocusAndMetering:" + x + "," + y);
                                FocusPoint focusPoint = host.previewView.getMeteringPointFactory().createPoint(x, y);
                                camera = host.camera;
                                camera.getCameraControl().startFocusAndMetering(new FocusRequest(new FocusRequest.Builder(focusPoint, 7)));
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Example: down at (100,100) and move to (112,116) gives a distance of exactly
                    // 20, which is not below 20, so the tap is cancelled.
                    float distance = MathUtils.distance(host.downX, host.downY, event.getX(), event.getY());
                    if (distance < 20) {
                        host.tapCandidate = true;
                    } else {
                        host.tapCandidate = false;
                    }
                    break;
            }
        }
        // When scaling is disabled, the event is reported as unconsumed, so the view's own
        // onTouchEvent still runs.
        return host.scaleEnabled ? scaleGestureDetector.onTouchEvent(event) : false;


  }
}
