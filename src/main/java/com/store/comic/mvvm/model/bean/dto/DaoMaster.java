/*
 * Defines a two-table schema and builds the sessions that use it. The constructor registers both
 * DAO classes so the base class keeps a config for each, and newSession passes those configs to a
 * DaoSession, which clones them. OpenHelper ties the schema version to the database file and
 * creates both tables the first time that file is made.
 */
package com.store.comic.mvvm.model.bean.dto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Written in greenDAO 3.3's generated form: the schema and its DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes the open helper treat existing databases as old and run the
     * upgrade its subclass provides.
     */
    public static final int SCHEMA_VERSION = 2;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DtoComicDao.createTable(db, ifNotExists);
        DtoComicHistoryDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DtoComicDao.dropTable(db, ifExists);
        DtoComicHistoryDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DtoComicDao.class);
        registerDaoClass(DtoComicHistoryDao.class);
    }

    @Override
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on a new database; subclasses handle upgrades. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means plain CREATE TABLE, which suits a new database; a table that already
            // existed would make it fail.
            createAllTables(db, false);
        }
    }
}
