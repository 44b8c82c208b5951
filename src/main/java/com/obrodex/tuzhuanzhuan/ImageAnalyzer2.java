/*
 * Captures an analyzer, an executor, a host callback and a config. When analyze is called, it
 * queues one AnalyzeTask built from these and the given completer on the executor, then returns a
 * fixed label string right away.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ImageAnalyzer2 implements Completer {
    public final ImageAnalyzer analyzer;
    public final Executor executor;
    public final CameraHost callback;
    public final ImageAnalysis.Config config;
    public ImageAnalyzer2(ImageAnalyzer analyzer, Executor executor, CameraHost callback, ImageAnalysis.Config config) {
        this.analyzer = analyzer;
        this.executor = executor;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final Object analyze(FutureCompleter completer) {
        ImageAnalyzer func = this.analyzer;
        Executor executor = this.executor;
        CameraHost callback = this.callback;
        ImageAnalysis.Config config = this.config;
        // A null analyzer fails here with NullPointerException, before any task is queued.
        Objects.requireNonNull(func);
        executor.execute(new AnalyzeTask(func, callback, config, completer));
        // The returned value is a constant label, not an analysis result.
        return "analyzeImage";
    }
}
