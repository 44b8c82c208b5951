/*
 * Builds an Android GestureDetector for a context and listener at construction and exposes it
 * through the marker interface Detector, held as a DetectorHolderImpl that wraps the detector in a
 * public field.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;

public final class GestureDetectorHolder {
    public final Detector detector;

    public GestureDetectorHolder(Context context, GestureDetector.OnGestureListener listener) {
        super();
        // With a null Handler, GestureDetector uses the Looper of the thread that constructs it.
        detector = new DetectorHolderImpl(context, listener, null /* Handler */);
    }

    public interface Detector {
    }

    public static class DetectorHolderImpl implements Detector {
        public final GestureDetector detector;

        public DetectorHolderImpl(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
            super();
            detector = new GestureDetector(context, listener, handler);
        }
    }
}
