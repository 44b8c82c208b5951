package com.obrodex.tuzhuanzhuan;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Access object for the t_scan_file table, in the shape of the other *DaoImpl classes.
 */
public final class ScanFileDaoImpl implements ScanFileDao {
  public final RoomDatabase __db;

  public ScanFileDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
