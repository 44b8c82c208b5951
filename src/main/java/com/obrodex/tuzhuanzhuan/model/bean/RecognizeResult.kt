/*
 * Carries one recognition hit (name, root, score and an optional BaikeInfo) and flattens it into a
 * Parcel. writeToParcel and createFromParcel must keep the same field order, because a Parcel
 * stores no field names and each read simply takes the next value.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RecognizeResult(val baike_info: BaikeInfo?,
                           val name: String?,
                           val root: String?,
                           val score: Float) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecognizeResult> = object : Parcelable.Creator<RecognizeResult> {
            // The leading int is a null flag written by writeToParcel, with 0 meaning no
            // BaikeInfo. Reading it first keeps the later name, root and score reads aligned with
            // what was written.
            override fun createFromParcel(source: Parcel): RecognizeResult = RecognizeResult(
                if (source.readInt() == 0) null else BaikeInfo.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readFloat()
            )
            override fun newArray(size: Int): Array<RecognizeResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (baike_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            baike_info.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(root)
        dest.writeFloat(score)
    }
}
