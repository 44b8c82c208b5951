/*
 * Declares the Room database and its schema upgrades. Room generates the bodies of the five
 * abstract accessors. Each companion Migration moves the schema forward by exactly one version,
 * from 1 to 6, so an upgrade across several versions needs every step in between. Most steps add
 * NOT NULL columns to t_ocr_result with defaults, so existing rows stay valid. One step creates
 * the spec_info table and its index.
 */
package com.obrodex.tuzhuanzhuan.model.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obrodex.tuzhuanzhuan.OcrRecordDao2
import com.obrodex.tuzhuanzhuan.OcrResultDao
import com.obrodex.tuzhuanzhuan.RCSignDataSource
import com.obrodex.tuzhuanzhuan.ScanFileDao
import com.obrodex.tuzhuanzhuan.SpecRepository

abstract class AppDataBase : RoomDatabase() {
    companion object {
        @JvmField
        val MIGRATION_1_2: Migration = object :
            Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default to add a NOT NULL column to a table that already has
                // rows. '[]' is an empty JSON array, so a Gson list converter reading an old row
                // gets an empty list.
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN objectRecognitionResult text NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN objectRecognitionScene text NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val MIGRATION_2_3: Migration = object :
            Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN unZipDir text NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val MIGRATION_3_4: Migration = object :
            Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN preDocumentTranslateLanguage text NOT NULL DEFAULT 'zh'")
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN postDocumentTranslateLanguage text NOT NULL DEFAULT 'en'")
            }
        }

        @JvmField
        val MIGRATION_4_5: Migration = object :
            Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks the migrated schema against the entity definition. Column names,
                // types, NOT NULL flags and the primary key here must match it exactly, or opening
                // the database fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL,`tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))")
                // The name follows Room's index_<table>_<column> pattern, which the schema check
                // compares against.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)")
            }
        }


        @JvmField
        val MIGRATION_5_6: Migration = object :
            Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Like every column added in these migrations, the name must match the entity
                // field letter for letter.
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN convertImgPath text NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN convertimgType text NOT NULL DEFAULT ''")
            }
        }
    }

    /**
     * Room implements this accessor; call it on the instance Room builds, not on a subclass.
     */
    abstract fun ocrResultDao(): OcrResultDao

    abstract fun documentDao(): OcrRecordDao2

    abstract fun pdfDao(): RCSignDataSource

    abstract fun convertDao(): ScanFileDao

    abstract fun specInfoDao(): SpecRepository
}
