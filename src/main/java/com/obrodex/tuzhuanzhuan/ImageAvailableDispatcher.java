/*
 * Moves work off the ImageReader callback: each availability event wraps the stored processor and
 * frame in a new ImageProcessTask and submits it to the executor.
 */
package com.obrodex.tuzhuanzhuan;

import android.media.ImageReader;

import java.util.concurrent.Executor;

/**
 * 图像可用时把处理任务交给执行器
 */
public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {

    public final ImageSource2.Frame frame;

    public final ImageProcessor processor;

    public final Executor executor;

    public ImageAvailableDispatcher(ImageProcessor processor, Executor executor, ImageSource2.Frame frame) {
        this.processor = processor;
        this.executor = executor;
        this.frame = frame;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        ImageProcessor processor = this.processor;
        Executor executor = this.executor;
        ImageSource2.Frame frame = this.frame;
        // The reader argument is not used; the task only sees the processor and frame fixed at
        // construction.
        executor.execute(new ImageProcessTask(processor, frame));
    }
}
