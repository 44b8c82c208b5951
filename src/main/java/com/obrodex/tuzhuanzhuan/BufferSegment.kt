/*
 * Holds the bytes of one array between pos and limit, as one node of a circular doubly linked
 * list. push links a segment after this one, and pop unlinks this one. writeTo moves bytes into an
 * owning sink, compacting the sink when its tail lacks room. share returns a non-owning view of
 * the same array.
 */
package com.obrodex.tuzhuanzhuan

class BufferSegment(
    @JvmField val data: ByteArray,
    @JvmField var pos: Int,
    @JvmField var limit: Int,
    @JvmField var shared: Boolean,
    // 是否拥有该数据，只有拥有者才能写入
    @JvmField var owner: Boolean
) {
    // next默认为空
    @JvmField
    var next: BufferSegment? = null

    // prev默认为空
    @JvmField
    var prev: BufferSegment? = null

    constructor() : this(ByteArray(8192), 0, 0, shared = false, owner = true)

    /**
     * 将当前节点从链表中移除，返回其后继节点；若后继为自身则返回null
     */
    fun pop(): BufferSegment? {
        // A node linked to itself is the last one, so pop returns null for the emptied list.
        val result = if (next === this) null else next
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    // push默认插在当前节点的下一个节点
    fun push(segment: BufferSegment): BufferSegment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    /**
     * 数据转移，将当前[BufferSegment]中的[byteCount]长度数据转移到[sink]中
     */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        // 拥有写权限才能够写
        check(sink.owner) { "only owner can write" }
        if (sink.limit + byteCount > 8192) {
            // 尾部空间不足，需将sink已有数据移到开头
            if (sink.shared) {
                throw IllegalArgumentException();
            }
            if (sink.limit + byteCount - sink.pos > 8192) {
                throw IllegalArgumentException()
            }

            // For example, with pos 500, limit 8000 and byteCount 300, the 7500 bytes shift to the
            // front, and the new bytes land at 7500 to 7800.
            sink.data.copyInto(sink.data, 0, sink.pos, sink.limit)
            // limit缩减，pos归零
            sink.limit -= sink.pos
            sink.pos = 0
        }
        // 将当前数据复制到sink
        data.copyInto(sink.data ,sink.limit , pos ,pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    // 分享该buffer
    fun share(): BufferSegment {
        this.shared = true

        // 生成buffer，共享内存
        return BufferSegment(this.data, this.pos, this.limit, shared = true, owner = false)
    }
}
