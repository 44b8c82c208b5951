/*
 * Opens the SQLite database "bookmarks.db" at schema version 11 and defines its two tables,
 * collection and crop. A fresh install runs onCreate, which builds both tables with their full
 * column lists. An existing database on an older version runs onUpgrade, which brings it forward
 * with a series of blocks, one per version step. SQLiteOpenHelper runs either method inside one
 * transaction, so a failing statement rolls back the whole create or upgrade.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BookmarkDbHelper extends SQLiteOpenHelper {
    public static BookmarkDbHelper instance;

    public BookmarkDbHelper(Context context) {
        // Version 11 is what the helper asks for. A database stored with a lower number is passed
        // to onUpgrade with that number as oldVersion.
        super(context, "bookmarks.db", null, 11);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // This column list matches the one used for the version-2 rebuild in onUpgrade, so both
        // paths give collection the same shape.
        database.execSQL("CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT, record_name TEXT, record_real_name TEXT, expressions TEXT, is_new TEXT, read_name TEXT, txt_path TEXT, xls_path TEXT, PDF_path TEXT, ocr_type TEXT, read_time INTEGER, read_size INTEGER, is_upload TEXT, file_tag TEXT, lang_type TEXT, typography TEXT, file_path TEXT, parent_id TEXT, record_txt TEXT)");
        database.execSQL("CREATE TABLE crop (id INTEGER PRIMARY KEY AUTOINCREMENT, crop_name TEXT, father_name TEXT, init_path TEXT, alter_path TEXT, read_me TEXT, left_toppoint TEXT, right_toppoint TEXT, left_bottompoint TEXT, right_bottompoint TEXT, read_time INTEGER, father_id INTEGER, read_size INTEGER, expressions TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        Log.i("Rain", "oldVersion = " + oldVersion + " newVersion = " + newVersion);

        // This check is keyed on the target version, not the stored one. It drops and recreates
        // collection, losing its rows, only when the helper is opened at version 2.
        if (newVersion == 2) {
            database.execSQL("DROP TABLE IF EXISTS collection");

            database.execSQL("CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT, record_name TEXT, record_real_name TEXT, expressions TEXT, is_new TEXT, read_name TEXT, txt_path TEXT, xls_path TEXT, PDF_path TEXT, ocr_type TEXT, read_time INTEGER, read_size INTEGER, is_upload TEXT, file_tag TEXT, lang_type TEXT, typography TEXT, file_path TEXT, parent_id TEXT, record_txt TEXT)");
        }

        // Each block below tests oldVersion, so an old database runs every later block in order.
        // For example, from version 7 the blocks for below 8, 9 and 10 run, adding lang_type,
        // typography, parent_id and record_txt. From version 10, no block runs.
        if (oldVersion < 3) {
            database.execSQL("ALTER TABLE collection ADD COLUMN record_name Text; ");
            database.execSQL("ALTER TABLE collection ADD COLUMN expressions Text; ");
        }

        if (oldVersion < 4) {
            database.execSQL("ALTER TABLE collection ADD COLUMN record_real_name Text; ");

            database.execSQL("ALTER TABLE collection ADD COLUMN txt_path Text; ");
            database.execSQL("ALTER TABLE collection ADD COLUMN xls_path Text; ");
            database.execSQL("ALTER TABLE collection ADD COLUMN PDF_path Text; ");

            database.execSQL("ALTER TABLE collection ADD COLUMN ocr_type Text; ");
        }

        if (oldVersion < 5) {
            database.execSQL("ALTER TABLE collection ADD COLUMN is_new Text; ");
        }

        // The crop table did not exist before version 6, so older databases create it here with
        // the same columns as onCreate.
        if (oldVersion < 6) {
            database.execSQL("CREATE TABLE crop (id INTEGER PRIMARY KEY AUTOINCREMENT, crop_name TEXT, father_name TEXT, init_path TEXT, alter_path TEXT, read_me TEXT, left_toppoint TEXT, right_toppoint TEXT, left_bottompoint TEXT, right_bottompoint TEXT, read_time INTEGER, father_id INTEGER, read_size INTEGER, expressions TEXT);");
        }

        if (oldVersion < 7) {
            database.execSQL("ALTER TABLE collection ADD COLUMN is_upload Text; ");
            database.execSQL("ALTER TABLE collection ADD COLUMN file_tag Text; ");
        }

        if (oldVersion < 8) {
            database.execSQL("ALTER TABLE collection ADD COLUMN lang_type Text; ");
            database.execSQL("ALTER TABLE collection ADD COLUMN typography Text; ");
        }

        if (oldVersion < 9) {
            database.execSQL("ALTER TABLE collection ADD COLUMN parent_id Text; ");
        }

        if (oldVersion < 10) {
            database.execSQL("ALTER TABLE collection ADD COLUMN record_txt Text; ");
        }
    }
}
