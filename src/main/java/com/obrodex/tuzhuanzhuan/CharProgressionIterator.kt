/*
 * Iterates chars from first toward last by step, ending after last is emitted; a range pointing
 * against step's sign is empty from the start.
 */
package com.obrodex.tuzhuanzhuan

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, val last: Char, val step: Int) : CharIterator() {

    var hasMore = if (step > 0) first <= last else first >= last

    var nextValue = if (hasMore) first.toInt() else last.toInt()

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val next = nextValue
        // Reaching last clears hasMore, so 'a' to 'c' step 1 yields a, b, c.
        if (next == last.toInt()) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            nextValue = next + step
        }
        return next.toChar()
    }

}
