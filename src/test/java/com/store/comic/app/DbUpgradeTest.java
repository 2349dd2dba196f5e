/*
 * Builds a version 1 qhmh.db by hand and opens it through MigrationOpenHelper to check the upgrade
 * to DaoMaster.SCHEMA_VERSION. Columns shared by old and new tables must keep their rows, columns
 * the new schema lacks must go, new NOT NULL columns get defaults, and no temporary tables may
 * remain. The last test feeds a row that cannot be copied and checks that the failed upgrade
 * leaves the file at version 1 with its data.
 */
package com.store.comic.app;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.store.comic.mvvm.model.bean.dto.DaoMaster;
import com.store.comic.mvvm.model.bean.dto.DaoSession;
import com.store.comic.mvvm.model.bean.dto.DtoComic;
import com.store.comic.mvvm.model.bean.dto.DtoComicHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.db.migration.MigrationOpenHelper;
import app.db.migration.SessionHolder;

@RunWith(RobolectricTestRunner.class)
public class DbUpgradeTest {
    private Context ctx;
    private SQLiteDatabase db;

    /** A version 1 qhmh.db: DTO_COMIC has an extra OLD_FLAG and no WORK_IDS, DTO_COMIC_HISTORY no TIME. */
    @Before
    public void upgradeVersion1() {
        ctx = RuntimeEnvironment.getApplication();
        // The App opened qhmh.db at start; closing its session first lets the file be deleted and
        // rebuilt.
        SessionHolder.session.getDatabase().close();
        ctx.deleteDatabase("qhmh.db");
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("qhmh.db"), null);
        v1.execSQL("CREATE TABLE DTO_COMIC (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_ID TEXT UNIQUE, COMIC TEXT, OLD_FLAG TEXT)");
        v1.execSQL("CREATE TABLE DTO_COMIC_HISTORY (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_ID TEXT UNIQUE, COMIC TEXT)");
        v1.execSQL("INSERT INTO DTO_COMIC (COMIC_ID, COMIC, OLD_FLAG) VALUES (?, ?, ?)", new Object[]{"c1", "{\"id\":\"c1\"}", "x"});
        v1.execSQL("INSERT INTO DTO_COMIC_HISTORY (COMIC_ID, COMIC) VALUES (?, ?)", new Object[]{"c2", "{\"id\":\"c2\"}"});
        // Version 1, below the schema version, makes the helper upgrade on open.
        v1.setVersion(1);
        v1.close();
        db = new MigrationOpenHelper(ctx, "qhmh.db").getWritableDatabase();
    }

    @Test
    public void sharedColumnsKeepTheirRowsAndDroppedOnesGo() {
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        List<DtoComic> comics = session.getDtoComicDao().loadAll();
        assertEquals(1, comics.size());
        assertEquals("c1", comics.get(0).getComicId());
        assertEquals("c1", comics.get(0).getComic().getId());
        // WORK_IDS did not exist in version 1, so the copied row holds null there.
        assertNull(comics.get(0).getWorkIds());
        try (Cursor c = db.rawQuery("SELECT * FROM DTO_COMIC", null)) {
            // -1 means the column is no longer in the table.
            assertEquals(-1, c.getColumnIndex("OLD_FLAG"));
        }
        // In LIKE the underscore matches any single character, so this counts every temporary
        // table whose name ends in one character followed by TEMP.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_temp_master WHERE name LIKE ?", new String[]{"%_TEMP"})) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }

    @Test
    public void newNotNullColumnGetsItsDefault() {
        List<DtoComicHistory> history = new DaoMaster(db).newSession().getDtoComicHistoryDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("c2", history.get(0).getComic().getId());
        // TIME was absent before, so the copied row gets 0.
        assertEquals(0L, history.get(0).getTime());
    }

    @Test
    public void failedCopyBackLeavesTheOldDatabase() {
        // Drops the database upgraded in @Before so this test can build its own version 1 file.
        db.close();
        ctx.deleteDatabase("qhmh.db");
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("qhmh.db"), null);
        v1.execSQL("CREATE TABLE DTO_COMIC_HISTORY (_id INTEGER PRIMARY KEY AUTOINCREMENT, COMIC_ID TEXT UNIQUE, COMIC TEXT, TIME INTEGER)");
        v1.execSQL("INSERT INTO DTO_COMIC_HISTORY (COMIC_ID) VALUES (?)", new Object[]{"c3"}); // no TIME, which is now NOT NULL
        v1.setVersion(1);
        v1.close();
        // Copying the null TIME into the NOT NULL column throws, and the exception reaches
        // getWritableDatabase.
        assertThrows(SQLException.class, () -> new MigrationOpenHelper(ctx, "qhmh.db").getWritableDatabase());
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("qhmh.db"), null);
        // Still version 1 with row c3 intact: the failed upgrade was undone as a whole.
        assertEquals(1, old.getVersion());
        try (Cursor c = old.rawQuery("SELECT COMIC_ID FROM DTO_COMIC_HISTORY", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("c3", c.getString(0));
        }
        old.close();
    }
}
