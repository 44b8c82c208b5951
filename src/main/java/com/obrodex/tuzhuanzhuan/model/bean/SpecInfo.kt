/*
 * Describes one photo spec (id, tab, name, dpi, width and height with their _mm counterparts, tips
 * and offered background colours) and round-trips it through a Parcel. Fields are written and read
 * in declaration order, so a new field needs the same slot in both writeToParcel and
 * createFromParcel. CREATOR always builds a plain SpecInfo, so a subclass object such as
 * ResumeSpecInfo comes back as a new SpecInfo holding its values.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * colors and hex_colors pair up by index; each gradual entry holds two hex values joined by a
 * comma.
 */
open class SpecInfo(
    val spec: Int,
    val tab: Int = 0,
    val name: String,
    val dpi: Int = 300,
    val width: Int = 0,
    val height: Int = 0,
    val width_mm: Int = 0,
    val height_mm: Int = 0,
    val tips: String = "",
    val colors: List<String> = listOf("white", "blue", "red", "blue_gradual", "red_gradual", "gray_gradual"),
    val hex_colors: List<String> = listOf("#FFFFFF", "#3C90E8", "#F00001", "#3C90E8,#FFFFFF", "#F00001,#FFFFFF", "#9D9D9D,#FFFFFF")
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecInfo> = object : Parcelable.Creator<SpecInfo> {
            // Each !! throws if the parcel holds null where a string or list is expected.
            override fun createFromParcel(source: Parcel): SpecInfo = SpecInfo(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<SpecInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(spec)
        dest.writeInt(tab)
        dest.writeString(name)
        dest.writeInt(dpi)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(width_mm)
        dest.writeInt(height_mm)
        dest.writeString(tips)
        dest.writeStringList(colors)
        dest.writeStringList(hex_colors)
    }
}
