/*
 * Compares TimelineList.Entry objects; any other type fails the cast.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Comparator;

// Orders entries with the most recent time first
public class RecencyComparator implements Comparator {
    public RecencyComparator(TimelineList timelineList) {
    }

    @Override  // java.util.Comparator
    public int compare(Object first, Object second) {
        TimelineList.Entry firstEntry = (TimelineList.Entry)first;
        // Example: times 100 and 200 give a difference of 100 and a result of 1, so the later
        // entry sorts first; equal times give 0.
        long difference = ((TimelineList.Entry)second).time.millis() - firstEntry.time.millis();
        return difference > 0L ? 1 : (difference < 0L ? -1 : 0);
    }
}
