package com.obrodex.tuzhuanzhuan

/** Access to the `image` table of data/local/AppDatabase; implemented by [MediaDaoImpl]. */
interface ImageRecordDao {
    fun insert(imageRecord: ImageRecord)
}
