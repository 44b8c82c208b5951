/*
 * Holds one A4 page image with an optional watermark mask, the masked and unmasked file paths, and
 * two ordered string maps of recognition results and extra fields. The ticket-info getters turn
 * those maps into new RCTicketInfo lists in insertion order. The Parcelable methods write and read
 * the fields in one fixed order, which both sides must keep in step.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: A4 图片，含水印遮罩与识别信息。
 */
data class RCA4Image(
    var mask: RCMask? = null,
    var imagePath: String = "",
    var imagePathNoMask: String = "",
    var info: LinkedHashMap<String, String> = LinkedHashMap(),
    var extraInfo: LinkedHashMap<String, String> = LinkedHashMap()
) : Parcelable {

    /**
     * Watermark presence is decided only by a non-null mask; neither path is checked.
     */
    fun hasWatermark(): Boolean {
        return mask != null
    }

    /**
     * Builds a new list on every read: all info entries first, then all extraInfo entries, each in
     * insertion order. A key present in both maps appears twice; for example, info {a=1} and
     * extraInfo {a=2, b=3} give (a,1), (a,2), (b,3).
     */
    val ticketInfo: List<RCTicketInfo>
        get() {
            val list = mutableListOf<RCTicketInfo>()
            info.entries.forEach {
                list.add(RCTicketInfo(it.key, it.value))
            }
            extraInfo.entries.forEach {
                list.add(RCTicketInfo(it.key, it.value))
            }
            return list
        }

    /**
     * Only the info map counts, so an image with extraInfo entries but empty info returns false.
     */
    fun isHaveOcr(): Boolean {
        return info.size > 0
    }

    val infoTicketInfo: List<RCTicketInfo>
        get() {
            val list = mutableListOf<RCTicketInfo>()
            info.entries.forEach {
                list.add(RCTicketInfo(it.key, it.value))
            }
            return list
        }

    val extraInfoTicketInfo: List<RCTicketInfo>
        get() {
            val list = mutableListOf<RCTicketInfo>()
            extraInfo.entries.forEach {
                list.add(RCTicketInfo(it.key, it.value))
            }
            return list
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An int flag of 0 or 1 goes before the mask, so the reader knows whether mask bytes
        // follow.
        if (mask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mask!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(imagePath)
        parcel.writeString(imagePathNoMask)

        // Each map is written as its size followed by key and value string pairs, which
        // createFromParcel reads back using the same count.
        parcel.writeInt(info.size)
        info.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }

        parcel.writeInt(extraInfo.size)
        extraInfo.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCA4Image> {
            override fun createFromParcel(parcel: Parcel): RCA4Image {
                // Constructor arguments are evaluated left to right, matching the write order:
                // flag and mask, the two paths, info, then extraInfo.
                return RCA4Image(
                    if (parcel.readInt() == 0) null else RCMask.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    LinkedHashMap<String, String>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // The key is read before its value, as in writeToParcel; a repeated
                            // key would overwrite the earlier value.
                            this[parcel.readString()!!] = parcel.readString()!!
                        }
                    },
                    LinkedHashMap<String, String>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            this[parcel.readString()!!] = parcel.readString()!!
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RCA4Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
