/*
 * Combines CameraObserver and Content into one type, adding no members.
 */
package com.obrodex.tuzhuanzhuan;

public interface LifecycleCameraCallback extends CameraObserver, Content {
}
