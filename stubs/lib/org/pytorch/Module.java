package org.pytorch;

import java.io.File;

/**
 * Stand-in for PyTorch Android lite's Module (its native interpreter does not load on the JVM, and no counting model
 * can be had): load checks that the model file is there; forward takes the [1,3,H,W] RGB 0..1 input and answers a
 * tuple whose first tensor holds one detection row [cx, cy, w, h, confidence, score] for each dark blob (grey below
 * one half, 4-connected, at least 4 pixels) on the light ground, so the counting code counts the dark objects.
 */
public class Module {
    private Module() {
    }

    public static Module load(String modelPath) {
        if (!new File(modelPath).isFile()) {
            throw new IllegalArgumentException("model file not found: " + modelPath);
        }
        return new Module();
    }

    public IValue forward(IValue... inputs) {
        Tensor input = inputs[0].toTensor();
        int h = (int) input.shape()[2], w = (int) input.shape()[3], plane = w * h;
        float[] rgb = input.getDataAsFloatArray();
        boolean[] dark = new boolean[plane];
        for (int i = 0; i < plane; i++) dark[i] = (rgb[i] + rgb[plane + i] + rgb[2 * plane + i]) / 3 < 0.5f;
        java.util.ArrayList<Float> rows = new java.util.ArrayList<>();
        int[] stack = new int[plane];
        for (int start = 0; start < plane; start++) {
            if (!dark[start]) continue;
            int top = 0, n = 0, x0 = w, y0 = h, x1 = -1, y1 = -1;
            stack[top++] = start;
            dark[start] = false;
            while (top > 0) {
                int p = stack[--top], x = p % w, y = p / w;
                n++;
                x0 = Math.min(x0, x); x1 = Math.max(x1, x); y0 = Math.min(y0, y); y1 = Math.max(y1, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) if (q >= 0 && dark[q]) { dark[q] = false; stack[top++] = q; }
            }
            if (n < 4) continue;
            float bw = x1 - x0 + 1, bh = y1 - y0 + 1;
            java.util.Collections.addAll(rows, x0 + bw / 2, y0 + bh / 2, bw, bh, 1f, 1f);
        }
        float[] out = new float[rows.size()];
        for (int i = 0; i < out.length; i++) out[i] = rows.get(i);
        return IValue.tupleFrom(IValue.from(Tensor.fromBlob(out, new long[]{1, out.length / 6, 6})));
    }

    public void destroy() {
    }
}
