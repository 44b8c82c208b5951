/*
 * A Room database with one DAO accessor. The @Volatile instance slot makes a database stored by
 * one thread visible to the others.
 */
package com.obrodex.tuzhuanzhuan.data.local

import androidx.room.RoomDatabase
import com.obrodex.tuzhuanzhuan.ImageRecordDao

/** The saved-pictures database ("Watermark.db"); Room creates [AppDatabase_Impl]. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun imageRecordDao(): ImageRecordDao

    companion object {
        @Volatile
        var instance: AppDatabase? = null
    }
}
