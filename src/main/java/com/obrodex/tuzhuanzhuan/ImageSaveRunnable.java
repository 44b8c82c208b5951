/*
 * Defers a save step. run reads the ImageCapture$4 held in captureResult.生 and builds a new
 * ImageSaver from host, that object's captured values and the host image's rotation degrees. It
 * then passes the saver to it.this$0.赛.execute.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCapture$4;
import androidx.camera.core.ImageSaver;

public final class ImageSaveRunnable implements Runnable{
 @Override
 public final void run() {
  ImageCapture.u679c outer=captureResult;
  CameraHost cameraHost=host;
     ImageCapture$4 it = (ImageCapture$4) outer.生;
     // The rotation is read from host when run executes, not when the runnable is built.
     it.this$0.赛.execute(new ImageSaver(cameraHost, it.val$晴, cameraHost.getImageInfo().getRotationDegrees(), it.val$祸, it.this$0.今, it.val$雨));
 }

public ImageSaveRunnable( ImageCapture.u679c captureResult2, CameraHost cameraHost ){
  captureResult=captureResult2;
  host=cameraHost;
}
    public final ImageCapture.u679c captureResult;
    public final CameraHost host;
}
