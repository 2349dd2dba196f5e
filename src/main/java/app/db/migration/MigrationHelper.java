/*
 * Supplies the SQLite lookups and reflective DAO calls a greenDAO schema upgrade needs: whether a
 * table exists, the columns a table has, the column list of a DAO, and running one static create
 * or drop method across many DAO classes. State is static: a single shared instance and a weakly
 * held listener, so registering a listener does not keep its owner alive.
 */
package app.db.migration;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The table lookups MigrationOpenHelper's upgrade uses. */
public final class MigrationHelper {
    public static final MigrationHelper instance = new MigrationHelper();
    public static WeakReference<OnMigrateListener> weakListener;

    public interface OnMigrateListener {
        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    /**
     * Counts matching rows in the schema table; temporary tables are listed in sqlite_temp_master
     * and others in sqlite_master, so isTemp picks which to search. An empty cursor or a count of
     * 0 gives false.
     */
    public boolean isTableExists(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        // The table name goes in as a bound argument; only the schema table name is concatenated,
        // and it is one of the two constants above.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?", new String[]{"table", tableName})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    /**
     * Joins the DAO's column names with commas, e.g. columns _id and NAME give "_id,NAME", a list
     * usable in a SELECT or INSERT; the result is also logged at debug level.
     */
    public String describeColumns(DaoConfig daoConfig) {
        String columns = TextUtils.join(",", daoConfig.allColumns);
        Log.d("MigrationHelper", daoConfig.tablename + ": " + columns);
        return columns;
    }

    /** Calls the static method(Database, boolean) of each DAO class, e.g. createTable. */
    public void invokeDaoMethod(Database db, String methodName, boolean isExists, Class... daoClasses) {
        for (Class daoClass : daoClasses) {
            try {
                // invoke(null, ...) needs the method to be static; a missing method, an access
                // failure or a throwing method is logged and the loop moves on to the next class.
                daoClass.getDeclaredMethod(methodName, Database.class, boolean.class).invoke(null, db, isExists);
            } catch (ReflectiveOperationException e) {
                Log.e("MigrationHelper", methodName + " failed on " + daoClass.getName(), e);
            }
        }
    }

    /** One column of a table; equal by name. */
    public static final class ColumnInfo {
        public String name;
        public boolean notNull;
        public String defaultValue;

        @Override
        public boolean equals(Object o) {
            // Equality ignores notNull and defaultValue, so the same column with different
            // constraints in two tables still matches; hashCode follows the same name-only rule.
            return o instanceof ColumnInfo && TextUtils.equals(name, ((ColumnInfo) o).name);
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }

        /** The columns of a table (temporary tables too); empty on error. */
        public static List<ColumnInfo> getColumns(Database db, String tableName) {
            List<ColumnInfo> columns = new ArrayList<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
                while (c.moveToNext()) {
                    ColumnInfo column = new ColumnInfo();
                    column.name = c.getString(1);
                    column.notNull = c.getInt(3) == 1;
                    column.defaultValue = c.getString(4);
                    columns.add(column);
                }
            } catch (RuntimeException e) {
                Log.e("MigrationHelper", "no columns for " + tableName, e);
            }
            return columns;
        }
    }
}
