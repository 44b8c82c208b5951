/*
 * Keeps the last pair passed to update together with low and high bounds derived from it.
 * Integer.MIN_VALUE marks a value as absent.
 */
package com.obrodex.tuzhuanzhuan;

public class IntRangeTracker
{
    public int low = 0;
    public int high = 0;
    public int rawFirst = Integer.MIN_VALUE;
    public int rawSecond = Integer.MIN_VALUE;
    public int lastLow = 0;
    public int lastHigh = 0;
    public boolean reversed = false;
    public boolean hasRange = false;

    /**
     * Raw values are always stored, but a MIN_VALUE argument leaves its bound unchanged. When
     * reversed is set, first feeds high and second feeds low. For example, update(5, MIN_VALUE)
     * with reversed set makes high 5 and keeps low.
     */
    public void update(int first, int second)
    {
        this.rawFirst = first;
        this.rawSecond = second;
        this.hasRange = true;
        if(this.reversed)
        {
            if(second != Integer.MIN_VALUE)
            {
                this.low = second;
            }
            if(first != Integer.MIN_VALUE)
            {
                this.high = first;
            }
        }
        else
        {
            if(first != Integer.MIN_VALUE)
            {
                this.low = first;
            }
            if(second != Integer.MIN_VALUE)
            {
                this.high = second;
            }
        }
    }
}
