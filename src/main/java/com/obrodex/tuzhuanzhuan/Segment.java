/*
 * Immutable text span with start and end positions and a step value, which the three-argument
 * constructor sets to -1.
 */
package com.obrodex.tuzhuanzhuan;

public class Segment {
    public final String text;
    public final int start;
    public final int end;
    public final int step;

    public Segment(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.step = -1;
    }

    public Segment(String text, int start, int end, int step) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
