/*
 * Holds a 256-entry int color table with a count and a transparent index.
 */
package com.obrodex.tuzhuanzhuan;

public class ColorMap {

    public int colorCount;
    public int[] colors;
    public int transparentIndex;

    public ColorMap(ColorConfig colorConfig) {
        this.colors = new int[256];
    }
}
