package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.imagecount.ScanCounter;

import java.util.Comparator;

/** Orders of ScanCounter's detections. */
public final class ScoreComparators {
    /** Highest score first, as the suppression pass walks them. */
    public static final Comparator<ScanCounter.Detection> byScoreDesc = (a, b) -> Float.compare(b.score, a.score);

    private ScoreComparators() {
    }
}
