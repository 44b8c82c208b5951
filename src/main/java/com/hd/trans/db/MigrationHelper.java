/*
 * Rebuilds greenDAO tables after a schema change without losing rows. migrate first copies each
 * existing table into a temporary table, then drops and recreates the tables through the DAO
 * classes' own static SQL methods, then copies the rows back. Only columns the current entity
 * still declares are restored, and columns it gained are added to the temporary copy first. The
 * steps must run in this order, since recreating before copying would discard the old data.
 */
package com.hd.trans.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.obrodex.tuzhuanzhuan.ConcatUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationHelper {

    private static MigrationHelper instance;

    private MigrationHelper() {
    }

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    // sqlite_master表中记录了sqlite数据库中所有表的信息，故直接查询该表，可以获得对应的表名
    private static final String SQLITE_MASTER = "sqlite_master";
    /**
     * Temporary tables are listed here rather than in sqlite_master, which is why restoreData
     * checks with temp set to true.
     */
    private static final String SQLITE_TEMP_MASTER = "sqlite_temp_master";
    /**
     * Message for an entity field whose Java type getTypeByClass cannot map to a column type.
     */
    private static final String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";

    /**
     * 迁移
     * 执行generateTempTables，如果拥有旧表，就生成临时表并进行数据移动，
     * 然后重建最新的表，并把数据恢复到与新字段匹配的表中
     */
    public void migrate(Database database, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        //生成临时表保存原来表的数据
        generateTempTables(database, daoClasses);
        //删除原来的表
        dropAllTables(database, true, daoClasses);
        //创建表
        createAllTables(database, false, daoClasses);
        //恢复数据
        restoreData(database, daoClasses);
    }

    /**
     *  生成临时表
     */
    private void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Only tables that already exist are copied; CREATE TABLE AS SELECT keeps the rows and
        // column names but not keys or constraints. Any SQL failure is rethrown and stops the
        // migration before anything is dropped.
        for (int i = 0; i < daoClasses.length; i++) {
            //根据构造的对象获取到对应的表名
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            //获取表名
            String tableName = daoConfig.tablename;
            //如果表存在
            if (isTableExists(db, false, tableName)) {
                try {
                    //创建临时表的表名
                    String tempTableName = daoConfig.tablename.concat("_TEMP");
                    //Drops the table on this SQLite database.(删除已存在的临时表)
                    db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                    //创建临时表
                    db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM " + tableName + ";");
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * 检查表是否存在
     *
     * @param temp       是否是临时表
     * @param tableName  表名字;
     */
    private boolean isTableExists(Database db, boolean temp, String tableName) {
        // A null database or blank name counts as not existing, without querying.
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        String dbName = temp ? SQLITE_TEMP_MASTER : SQLITE_MASTER;

        // Type and name are bound as arguments instead of being concatenated into the SQL.
        String sql = ConcatUtils.concatThree("SELECT COUNT(*) FROM ", dbName, " WHERE type = ? AND name = ?");

        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery(sql, new String[]{"table", tableName});

            // A query error is only logged; count then stays 0, so the table is reported missing.
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            count = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    /**
     * 获取数据库表字段名称
     *
     * @param tableName 表名
     */
    private List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            // limit 0 returns no rows, but the cursor still carries the column names; on error the
            // list stays empty.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 0", null);
            if (cursor != null) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }

    /**
     * 类生成对应的类型
     */
    private String getTypeByClass(Class<?> type) throws Exception {
        // Maps entity field types to column definitions for ALTER TABLE. Numeric and boolean types
        // get DEFAULT 0, so rows already in the table read 0 instead of NULL. Any other type, such
        // as Double, throws, which restoreData turns into a RuntimeException.
        if (type.equals(String.class)) {
            return " TEXT ";
        }

        if (type.equals(Long.class) || type.equals(Integer.class) || type.equals(long.class) || type.equals(int.class)
                || type.equals(Boolean.class) || type.equals(boolean.class)) {
            return " INTEGER DEFAULT 0 ";
        }

        Exception exception = new Exception(CONVERSION_CLASS_NOT_FOUND_EXCEPTION.concat(" - Class: ").concat(type.toString()));
        exception.printStackTrace();
        throw exception;
    }

    /**
     *  恢复数据
     */
    private void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Restores only where a temporary copy exists, so tables that were newly created stay
        // empty.
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            //需要恢复的表名
            String tableName = daoConfig.tablename;
            //临时表名
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            //临时表存在时才恢复
            if (isTableExists(db, true, tempTableName)) {
                try {
                    // 获取临时表的字段
                    List<String> columns = getColumns(db, tempTableName);
                    // The restore list comes from the current entity's properties, so columns that
                    // exist only in the old table are not copied back. Example: old columns A,B
                    // and entity A,B,C add C to the temporary table, then run INSERT INTO t
                    // (A,B,C) SELECT A,B,C FROM t_TEMP.
                    ArrayList<String> properties = new ArrayList<>(columns.size());
                    for (int j = 0; j < daoConfig.properties.length; j++) {
                        String columnName = daoConfig.properties[j].columnName;
                        // 当表中存在该属性的字段时，添加到properties中
                        if (columns.contains(columnName)) {
                            properties.add(columnName);
                        } else {
                            // 不存在的属性添加（主要为新版本中新增的列 即在升级时修改某一个bean）
                            properties.add(columnName);
                            String StringBuffer = "ALTER TABLE " + tempTableName + " ADD COLUMN " + columnName + getTypeByClass(daoConfig.properties[j].type);
                            String addString = "" + StringBuffer;
                            db.execSQL(addString);
                        }
                    }
                    // The temporary table is dropped even when no columns were restored.
                    if (properties.size() > 0) {
                        final String columnSQL = TextUtils.join(",", properties);

                        String insertTableStringBuilder = "INSERT INTO " + tableName + " (" + columnSQL + ") SELECT " + columnSQL + " FROM " + tempTableName + ";";
                        String sw = insertTableStringBuilder;
                        db.execSQL(sw);
                    }
                    //删除临时表
                    db.execSQL("DROP TABLE " + tempTableName);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Called after the drop step, so no IF NOT EXISTS guard is needed.
     */
    private static void createAllTables(Database db, boolean ifNotExists, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        reflectMethod(db, "createTable", ifNotExists, daoClasses);
    }

    /**
     * IF EXISTS lets the drop succeed for tables that were never created.
     */
    private static void dropAllTables(Database db, boolean ifExists, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        reflectMethod(db, "dropTable", ifExists, daoClasses);
    }

    /**
     * dao class already define the sql exec method, so just invoke it
     */
    private static void reflectMethod(Database db, String methodName, boolean isExists, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // An empty class list does nothing.
        if (daoClasses.length < 1) {
            return;
        }
        try {
            for (Class<? extends AbstractDao<?, ?>> cls : daoClasses) {
                // Generated DAO classes declare static createTable and dropTable methods taking
                // (Database, boolean), so they are invoked with a null receiver. Errors are only
                // printed and the remaining classes are skipped.
                Method method = cls.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, isExists);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
