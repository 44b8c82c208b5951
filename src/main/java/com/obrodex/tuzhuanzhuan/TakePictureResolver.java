/*
 * Starts a still capture whose outcome completes the given completer, and returns a fixed label
 * for the resolvable future. It registers a CaptureCallback, then chains stages on imageCapture.法:
 * an optional PreCaptureTask, CaptureSuccessHandler, CaptureFailureHandler, ResultFunction through
 * a ChainingFuture, and CaptureFinishHandler with the output options. One captureState object is
 * shared by the success, failure and completion stages. If the completer has a cancellation
 * future, a CancelOnFailure that wraps the final future listens on it.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.camera.core.ImageCapture;
import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TakePictureResolver implements u96e8u7406 {
    public final ImageCapture imageCapture;
    public final ImageCapture.u679c outputOptions;

    public TakePictureResolver(ImageCapture imageCapture, ImageCapture.u679c options) {
        this.imageCapture = imageCapture;
        this.outputOptions = options;
    }

    @Override
    public final Object 晴(FutureCompleter futureCompleter) {
        ImageCapture imageCapture = this.imageCapture;
        ImageCapture.u679c options = this.outputOptions;
        imageCapture.席.苦(new CaptureCallback(futureCompleter), AppCompatDelegateImpl.u751f.鸭艇());
        ImageCapture.u5e08 captureState = new ImageCapture.u5e08();
        synchronized (imageCapture.死) {
            // 死 is filled only while still null, inside its own lock, so later or concurrent calls
            // keep the first 席() value.
            if (imageCapture.死.get() == null) {
                imageCapture.死.set(imageCapture.席());
            }
        }
        // The pre-capture step is skipped, with the chain starting from a completed null future,
        // only when 福 is false and 席() is nonzero; otherwise PreCaptureTask is scheduled with zero
        // delay.
        ChainedFuture chain = ChainedFuture.wrap(!imageCapture.福 && imageCapture.席() != 0 ? FutureUtils.immediateFuture(null)
                : imageCapture.虵.续(new PreCaptureTask(imageCapture), 0L, null))
                .transform(new CaptureSuccessHandler(imageCapture, captureState), imageCapture.法)
                .transform(new CaptureFailureHandler(imageCapture, captureState), imageCapture.法);
        ResultFunction resultFunction = ResultFunction.INSTANCE;
        ExecutorService executorService = imageCapture.法;
        FunctionAdapter functionAdapter = new FunctionAdapter(resultFunction);
        ChainingFuture chainingFuture = new ChainingFuture<>(functionAdapter, chain);
        // The ChainingFuture must listen on chain so that ResultFunction runs once chain finishes.
        chain.addListener(chainingFuture, executorService);
        ChainedFuture transform = ChainedFuture.wrap(chainingFuture).transform(new CaptureFinishHandler(imageCapture, options), imageCapture.法);
        CaptureCompletionCallback completionCallback = new CaptureCompletionCallback(imageCapture, captureState, futureCompleter);
        ExecutorService executorService2 = imageCapture.法;
        transform.addListener(new FutureUtils.CallbackRunnable<>(transform, completionCallback), executorService2);
        CancelOnFailure cancelOnFailure = new CancelOnFailure(transform);
        Executor executor = AppCompatDelegateImpl.u751f.江();
        AbstractResolvableFuture cancellationFuture = futureCompleter.cancellationFuture;
        // Without a cancellation future there is nothing to link to, so cancelling cannot reach
        // the chain.
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelOnFailure, executor);
        }
        return "takePictureInternal";
    }
}
