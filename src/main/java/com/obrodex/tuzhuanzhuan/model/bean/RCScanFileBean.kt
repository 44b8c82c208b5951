/*
 * Describes one scanned file: its id, path, name, modification time, size and source type. It also
 * gives the date and size formatted for display. The class implements Parcelable by hand, and
 * writeToParcel and createFromParcel must use the same field order and types.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.util.UUID

/**
 * @Description 扫描文件
 */
data class RCScanFileBean(
        var id: String = UUID.randomUUID().toString(),
        var filePath: String = "",
        var fileName: String = "",
        var lastModification: Long = 0,
        var length: Long = 0,
        var fileType: RCScanFileType = RCScanFileType.OTHER
) : Parcelable {

    /**
     * Recomputed from lastModification on every read.
     */
    val formatDate: String
        get() = LocalHelper.scanPDfDateFormatTime.format(lastModification)

    val formatSize: String?
        get() = FileUtils.formatFileSize(length)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.filePath)
        dest.writeString(this.fileName)
        dest.writeLong(this.lastModification)
        dest.writeLong(this.length)
        // The enum is written by name so valueOf can rebuild it.
        dest.writeString(this.fileType.name)
    }

    companion object CREATOR : Parcelable.Creator<RCScanFileBean> {
        override fun createFromParcel(parcel: Parcel): RCScanFileBean {
            // Reads fields in the order writeToParcel wrote them. A null string throws at !!, and
            // an unknown type name makes valueOf throw IllegalArgumentException.
            return RCScanFileBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    RCScanFileType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RCScanFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
