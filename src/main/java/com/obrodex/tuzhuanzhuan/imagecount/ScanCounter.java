/*
 * Runs a TorchScript detector on a bitmap and returns deduplicated boxes through a listener. The
 * single enum instance holds the model, a one-thread executor and a main-looper handler;
 * initialize() and loadModel() must both be called before runModel(), which uses all three.
 * runModel letterboxes the bitmap into a white 640x640 square, runs the model, keeps rows whose
 * confidence column passes the threshold and maps them back to source pixels. It then sorts them
 * by score and applies greedy non-maximum suppression, posting onStart and then onResult to the
 * main thread.
 */
package com.obrodex.tuzhuanzhuan.imagecount;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.obrodex.tuzhuanzhuan.ScoreComparators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.pytorch.IValue;
import org.pytorch.Tensor;
import org.pytorch.torchvision.TensorImageUtils;

public enum ScanCounter {
    INSTANCE;

    /**
     * Null until loadModel runs; runModel dereferences it on the worker thread, so a model must be
     * loaded first.
     */
    private org.pytorch.Module mModule = null;
    private final float[] NO_MEAN_RGB = new float[]{0.0f, 0.0f, 0.0f};
    private final float[] NO_STD_RGB = new float[]{1.0f, 1.0f, 1.0f};
    private final int INPUT_TENSOR_WIDTH = 640;
    private final int INPUT_TENSOR_HEIGHT = 640;
    /**
     * Guards initialize so that repeated calls keep the first executor and handler rather than
     * creating new ones.
     */
    private boolean isInitialized = false;
    private ExecutorService mExecutorService;
    private Handler mHandler;

    public void initialize() {
        if (!isInitialized) {
            // One worker thread, so overlapping runModel calls are queued and processed one at a
            // time in submission order.
            mExecutorService = Executors.newFixedThreadPool(1);
            // Bound to the main looper, so both listener callbacks run on the UI thread.
            mHandler = new Handler(Looper.getMainLooper());
            isInitialized = true;
        }
    }

    public void loadModel(String filePath) {
        if (mModule != null) {
            // Releases the previous module's native resources before the reference is replaced.
            mModule.destroy();
        }
        mModule = org.pytorch.Module.load(filePath);
    }

    /**
     * Upper bound on how many boxes suppression may keep.
     */
    private final int BOX_LIMIT = 9999;

    public void runModel(Bitmap bitmap, final float confidence, Listener listener) {
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // This is posted to the same main-thread handler as the result, so onStart is
                // delivered before onResult.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                });
                // Scale the image into a white square of the model's input size
                Bitmap resizedBitmap = Bitmap.createBitmap(INPUT_TENSOR_WIDTH, INPUT_TENSOR_HEIGHT, bitmap.getConfig());
                // Fits the whole image inside the square: for a 1280x960 bitmap, min(640/1280,
                // 640/960) = 0.5, so it is drawn at 640x480 and the bottom 160 rows stay white.
                float scale = Math.min((INPUT_TENSOR_WIDTH / (float) bitmap.getWidth()), (INPUT_TENSOR_HEIGHT / (float) bitmap.getHeight()));
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                Canvas canvas = new Canvas(resizedBitmap);
                // The matrix only scales, so the image sits at the top-left corner with no offset;
                // that is why box coordinates are mapped back by dividing by scale alone.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                // Zero means and unit deviations make the library's per-channel normalization
                // apply no shift or rescale.
                Tensor inputTensor = TensorImageUtils.bitmapToFloat32Tensor(resizedBitmap,
                        NO_MEAN_RGB, NO_STD_RGB);
                // Only the first element of the returned tuple is read.
                IValue[] outputTuple = mModule.forward(IValue.from(inputTensor)).toTuple();
                Tensor outputTensor = outputTuple[0].toTensor();
                float[] outputs = outputTensor.getDataAsFloatArray();
                ArrayList<Detection> results = new ArrayList<>();
                // Each row: center x, center y, width, height, confidence, score
                for (int i = 0; i < outputs.length; i += 6) {
                    // A row is kept only when column 4 is strictly above the caller's threshold;
                    // column 5 becomes the detection's score.
                    if (outputs[i + 4] > confidence) {
                        float cx = outputs[i];
                        float cy = outputs[i + 1];
                        float w = outputs[i + 2];
                        float h = outputs[i + 3];
                        // Converts center form to corner form, then divides by scale to get
                        // source-bitmap pixels: with scale 0.5, cx 320 and w 100 give left (320 -
                        // 50) / 0.5 = 540 and right 740.
                        float left = (cx - w / 2) / scale;
                        float top = (cy - h / 2) / scale;
                        float right = (cx + w / 2) / scale;
                        float bottom = (cy + h / 2) / scale;
                        float max = outputs[i + 5];

                        Detection detection = new Detection();
                        detection.score = max;
                        detection.box = new RectF(left, top, right, bottom);
                        results.add(detection);
                    }
                }

                // Non-maximum suppression over the sorted detections
                Collections.sort(results, ScoreComparators.byScoreDesc);
                ArrayList<Detection> selected = new ArrayList<>();
                final int count = results.size();
                // active[k] becomes false once box k is suppressed by a higher-scoring kept box;
                // suppressed boxes are never selected or compared again.
                boolean[] active = new boolean[count];
                Arrays.fill(active, true);
                int numActive = count;

                boolean done = false;

                // Greedy pass: each still-active box, in descending score order, is kept and then
                // removes every later active box that overlaps it too much.
                for (int i = 0; i < results.size() && !done; i++) {
                    if (active[i]) {
                        Detection a = results.get(i);
                        selected.add(a);

                        // Selection stops as soon as BOX_LIMIT boxes have been kept.
                        if (selected.size() >= BOX_LIMIT) {
                            done = true;
                            break;
                        }

                        for (int j = i + 1; j < results.size(); j++) {
                            if (active[j]) {
                                Detection b = results.get(j);

                                RectF boxA = a.box;
                                RectF boxB = b.box;
                                float intersection = 0.0f;
                                final float areaA = (boxA.right - boxA.left) * (boxA.bottom - boxA.top);
                                float iou;
                                // A box with zero or negative width or height gets IoU 0, so it
                                // neither suppresses nor is suppressed.
                                if (areaA <= 0) {
                                    iou = 0.0f;
                                } else {
                                    final float areaB = (boxB.right - boxB.left) * (boxB.bottom - boxB.top);
                                    if (areaB <= 0) {
                                        iou = 0.0f;
                                    } else {
                                        float intersectionLeft = Math.max(boxA.left, boxB.left);
                                        float intersectionTop = Math.max(boxA.top, boxB.top);
                                        float intersectionRight = Math.min(boxA.right, boxB.right);
                                        float intersectionBottom = Math.min(boxA.bottom, boxB.bottom);
                                        float intersectionWidth = Math.max(
                                                intersectionRight - intersectionLeft, 0.0f);
                                        float intersectionHeight = Math.max(
                                                intersectionBottom - intersectionTop, 0.0f);
                                        intersection = intersectionWidth * intersectionHeight;
                                        // Intersection over union: boxes (0,0,10,10) and
                                        // (5,0,15,10) each have area 100 and overlap 5 x 10 = 50,
                                        // giving 50 / (100 + 100 - 50) ≈ 0.33.
                                        iou = intersection / (areaA + areaB - intersection);
                                    }
                                }
                                // The caller's confidence value also serves as the overlap
                                // threshold; with 0.3, the pair above would drop the lower-scoring
                                // box.
                                if (iou > confidence) {
                                    active[j] = false;
                                    numActive--;
                                    if (numActive <= 0) {
                                        done = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // Only the scratch square is recycled; the caller's bitmap is left untouched.
                resizedBitmap.recycle();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // selected is in descending score order with boxes in source-bitmap
                            // coordinates, and it is an empty list when no row passes the
                            // threshold.
                            listener.onResult(selected);
                        }
                    }
                });
            }
        });
    }

    /**
     * Result record holding a box in the input bitmap's pixel space and a score taken from column
     * 5 of the model output.
     */
    public static class Detection {
        public RectF box;
        public Float score;
    }

    /**
     * Both methods are invoked on the main thread through mHandler.
     */
    public interface Listener {
        void onStart();
        void onResult(ArrayList<Detection> results);
    }
}
