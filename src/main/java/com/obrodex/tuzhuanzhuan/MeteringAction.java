package com.obrodex.tuzhuanzhuan;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the points used for auto focus (AF), auto exposure (AE) and auto white balance (AWB).
 *
 * <p>To build a {@link MeteringAction}, use {@link MeteringAction.Builder}.
 */
public final class MeteringAction {

  public final List<FocusPoint> mAfPoints;
  public final List<FocusPoint> mAePoints;
  public final List<FocusPoint> mAwbPoints;
  public final long timeoutMs;

  /**
   * The lists are unmodifiable views over the builder's lists, not copies, so adding to a builder
   * after construction still shows up here.
   */
  public MeteringAction(Builder builder) {
    this.mAfPoints = Collections.unmodifiableList(builder.afPoints);
    this.mAePoints = Collections.unmodifiableList(builder.aePoints);
    this.mAwbPoints = Collections.unmodifiableList(builder.awbPoints);
    this.timeoutMs = builder.timeoutMs;
  }

  /**
   * Builder for {@link MeteringAction} that holds a point for AF, AE and AWB.
   */
  public static class Builder {

     public final List<FocusPoint> afPoints = new ArrayList<>();
     public final List<FocusPoint> aePoints = new ArrayList<>();
     public final List<FocusPoint> awbPoints = new ArrayList<>();
     /**
      * Defaults to 5000 ms, that is five seconds, unless reassigned before building.
      */
     public long timeoutMs = 5000L;

    /**
     * Adds the point to the lists selected by the bits of {@code meteringMode}:
     * 1 for AF, 2 for AE and 4 for AWB.
     *
     * @param meteringMode one or more of the flags 1, 2 and 4 combined
     */
    public Builder(FocusPoint point,  int meteringMode) {
      AppCompatDelegateImpl.u751f.虵(point != null, "Point cannot be null.");
      // The mode must be 1 to 7: at least one flag set and no bit above 4.
      AppCompatDelegateImpl.u751f.虵(
          meteringMode >= 1 && meteringMode <= 7,
          "Invalid metering mode " + meteringMode);
      // Each bit is tested on its own; mode 3 adds the point to AF and AE, and mode 7 adds it to
      // all three.
      if ((meteringMode & 1) != 0) {
        afPoints.add(point);
      }
      if ((meteringMode & 2) != 0) {
        aePoints.add(point);
      }
      if ((meteringMode & 4) != 0) {
        awbPoints.add(point);
      }
    }

  }
}
