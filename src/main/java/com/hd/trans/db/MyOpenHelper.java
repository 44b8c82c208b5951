/*
 * Opens the module's database through the generated DaoMaster helper, and on a schema upgrade from
 * version 1 migrates the translate-record and OCR-history tables while keeping their rows.
 */
package com.hd.trans.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.hd.trans.db.greenDao.DaoMaster;
import com.hd.trans.db.greenDao.OCRImageHistoryDao;
import com.hd.trans.db.greenDao.TranslateRecordDao;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import com.obrodex.tuzhuanzhuan.LogHub;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Only an upgrade from version 1 does any work; other old versions leave the tables unchanged,
     * and tables not listed here are not migrated.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogHub.LOGGER.log(ConcatUtils.concatIntsMixed("===================database onUpgrade. oldVersion is ",oldVersion,
                " , newVersion is ",newVersion));
        if (oldVersion == 1) { // 版本 1
            MigrationHelper.getInstance().migrate(db, TranslateRecordDao.class, OCRImageHistoryDao.class);
        }
    }
}
