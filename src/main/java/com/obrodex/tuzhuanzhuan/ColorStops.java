/*
 * Holds a gradient as parallel arrays, with colors[i] placed at fractional position positions[i];
 * the two- and three-color constructors spread their stops evenly from 0 to 1.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.List;

public final class ColorStops {
    public final int[] colors;
    public final float[] positions;

    /**
     * The length follows colors; positions needs at least as many entries, and any extra positions
     * are dropped.
     */
    public ColorStops(List<Integer> colors, List<Float> positions) {
        int length = colors.size();
        this.colors = new int[length];
        this.positions = new float[length];
        for (int i = 0; i < length; i++) {
            this.colors[i] = colors.get(i);
            this.positions[i] = positions.get(i);
        }
    }

    public ColorStops(int start, int end) {
        this.colors = new int[]{start, end};
        this.positions = new float[]{0f, 1f};
    }

    public ColorStops(int start, int middle, int end) {
        this.colors = new int[]{start, middle, end};
        this.positions = new float[]{0f, 0.5f, 1f};
    }
}
