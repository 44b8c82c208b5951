package com.obrodex.tuzhuanzhuan;

/**
 * Movement is reported as x and y deltas, not absolute positions.
 */
public interface PositionListener {
    /**
     * translate listener
     *
     * @param changeX change x
     * @param changeY change y
     */
    void onPositionChanged(float changeX, float changeY);
}
