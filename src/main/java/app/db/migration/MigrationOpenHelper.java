/*
 * Upgrades the greenDAO schema in three ordered passes: back up each listed table into a temporary
 * table, drop and recreate the schema, then copy the shared columns back. Table checks and column
 * reads go through the shared MigrationHelper instance. Before the recreate pass it also sets
 * MigrationHelper's static weakListener. The backups must exist before the drop, because the drop
 * empties the real tables.
 */
package app.db.migration;

import android.content.Context;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.store.comic.mvvm.model.bean.dto.DaoMaster;
import com.store.comic.mvvm.model.bean.dto.DtoComicDao;
import com.store.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * An upgrade keeps rows by copying each table to a temporary table, recreating the schema and
 * copying back the columns both versions share. A failed copy fails the upgrade, which then
 * leaves the database as it was.
 */
public final class MigrationOpenHelper extends DaoMaster.OpenHelper {
    /**
     * DaoMaster.OpenHelper creates all tables for a new database and calls onUpgrade when the
     * stored schema version is older.
     */
    public MigrationOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * oldVersion and newVersion are not read, so every upgrade runs the same full backup and
     * restore, whatever the version gap.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper helper = MigrationHelper.instance;
        // Both callbacks act on every table DaoMaster knows, not only the DAOs listed below.
        MigrationHelper.OnMigrateListener listener = new MigrationHelper.OnMigrateListener() {
            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        };
        // Only these DAOs get a backup and restore. A table left off this list keeps no rows if
        // the recreate pass drops it.
        Class[] daoClasses = new Class[]{DtoComicDao.class, DtoComicHistoryDao.class};
        // Because this is only a weak reference, the fallback branch below runs if it has been
        // cleared by the time it is read.
        MigrationHelper.weakListener = new WeakReference<>(listener);

        // copy every existing table into a temporary table
        for (Class daoClass : daoClasses) {
            DaoConfig tableInfo = new DaoConfig(db, daoClass);
            String tableName = tableInfo.tablename;
            // The flag is false here and true for the temp-table check below, matching a permanent
            // and a temporary table. A table absent from the old database gets no backup and is
            // later just created empty.
            if (helper.isTableExists(db, false, tableName)) {
                String tempTableName = null;
                try {
                    tempTableName = tableInfo.tablename + "_TEMP";
                    // Dropping first clears any leftover temp table of the same name, so CREATE
                    // ... AS SELECT does not fail on an existing name.
                    db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                    // In SQLite, CREATE TABLE ... AS SELECT copies column names and rows but not
                    // constraints or defaults. A TEMPORARY table lives only as long as the
                    // connection.
                    db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                    helper.describeColumns(tableInfo);
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "\u3010Failed to generate temp table\u3011" + tempTableName, e);
                    // Rethrowing stops the upgrade before any table is dropped.
                    throw e;
                }
            }
        }

        // recreate the tables, through the listener if it is still alive
        MigrationHelper.OnMigrateListener migrateListener = null;
        WeakReference<MigrationHelper.OnMigrateListener> reference = MigrationHelper.weakListener;
        if (reference != null) {
            migrateListener = reference.get();
        }
        if (migrateListener != null) {
            migrateListener.dropAllTables(db, true);
            // The drop passes ifExists=true, so missing tables are tolerated. The create passes
            // false, so it issues a plain CREATE TABLE.
            migrateListener.createAllTables(db, false);
        } else {
            // Same drop then create, reached by method name on each listed DAO class.
            helper.invokeDaoMethod(db, "dropTable", true, daoClasses);
            helper.invokeDaoMethod(db, "createTable", false, daoClasses);
        }

        // copy the data back from the temporary tables
        for (Class daoClass : daoClasses) {
            DaoConfig tableInfo = new DaoConfig(db, daoClass);
            String tableName = tableInfo.tablename;
            String tempTableName = tableInfo.tablename + "_TEMP";
            // No backup means no old rows, so the new empty table is left as created.
            if (!helper.isTableExists(db, true, tempTableName)) {
                continue;
            }
            try {
                List<MigrationHelper.ColumnInfo> newColumns = MigrationHelper.ColumnInfo.getColumns(db, tableName);
                List<MigrationHelper.ColumnInfo> tempColumns = MigrationHelper.ColumnInfo.getColumns(db, tempTableName);
                ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                // Matching uses ColumnInfo equality. Example: temp columns ID, NAME, OLD and new
                // columns ID, NAME, COVER (NOT NULL) copy ID and NAME and drop OLD, while COVER is
                // handled by the next loop.
                for (MigrationHelper.ColumnInfo column : tempColumns) {
                    if (newColumns.contains(column)) {
                        String columnName = "`" + column.name + "`";
                        intoColumns.add(columnName);
                        selectColumns.add(columnName);
                    }
                }
                // new NOT NULL columns are filled with their default value
                for (MigrationHelper.ColumnInfo column : newColumns) {
                    if (column.notNull && !tempColumns.contains(column)) {
                        String columnName = "`" + column.name + "`";
                        intoColumns.add(columnName);
                        // The default is quoted as a text literal: a default of 0 becomes '0' AS
                        // `COVER`. With no default, '' fills the column so the NOT NULL constraint
                        // holds.
                        selectColumns.add((column.defaultValue != null ? "'" + column.defaultValue + "' AS " : "'' AS ") + columnName);
                    }
                }
                // With no shared columns nothing is copied, but the temp table is still dropped
                // below.
                if (intoColumns.size() != 0) {
                    // REPLACE INTO resolves a key or unique conflict by deleting the existing row
                    // instead of failing.
                    db.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns) + ") SELECT "
                            + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                }
                // Not reached if the copy throws: the failure ends the upgrade and its transaction
                // rolls back, so the old tables keep their rows.
                db.execSQL("DROP TABLE " + tempTableName);
            } catch (SQLException e) {
                Log.e("MigrationHelper", "\u3010Failed to restore data from temp table \u3011" + tempTableName, e);
                throw e;
            }
        }
    }
}
