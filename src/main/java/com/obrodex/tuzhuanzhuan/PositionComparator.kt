package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.imagecount.ScanCounter

/** Reading order of counted objects: by the box centre from top to bottom, then from left to right. */
class PositionComparator(private val counter: ScanCounter) : Comparator<ScanCounter.Detection> {
    override fun compare(a: ScanCounter.Detection, b: ScanCounter.Detection): Int {
        val byY = a.box.centerY().compareTo(b.box.centerY())
        return if (byY != 0) byY else a.box.centerX().compareTo(b.box.centerX())
    }
}
