/*
 * Static helpers for primitive arrays: bucketed capacity sizing and binary search over the first
 * size elements of a sorted array, plus a null-tolerant equality check. The int and long sizers
 * convert elements to bytes, pick the byte bucket, then divide back to an element count. The
 * searches return a found index, or the bitwise complement of the insertion point when the value
 * is absent.
 */
package com.obrodex.tuzhuanzhuan;

//数组工具类
public class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Returns the smallest power of two minus 12 that holds need, starting at 4; for example, need
     * 20 returns 32-12=20, and need 21 returns 64-12=52.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;

        return need;
    }

    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    /**
     * The first size entries must be in ascending order. For example, searching {1,3,5} for 4 ends
     * with lo=2 and returns ~2=-3.
     */
    public static int binarySearchInts(int[] a, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift keeps mid non-negative even if lo+hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = a[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    public static int binarySearchLongs(long[] a, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = a[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    /**
     * Two nulls count as equal, and a null a never calls equals.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }
}
