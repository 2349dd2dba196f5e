/*
 * Maps DtoComicHistory to the DTO_COMIC_HISTORY table. The Comic and the chapter list go through
 * their converters to text on write and back on read, while id, comic id and time use plain
 * columns. The Properties ordinals 0 to 4 fix the column order in createTable, the cursor offsets
 * in both readEntity methods and, plus one, the slots in bindValues, so a new column must go in
 * the same place in all of them. After an insert the row id is copied into the entity.
 */
package com.store.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.dto.convert.ChapterListConvert;
import com.store.comic.mvvm.model.bean.dto.convert.ComicConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/** DAO of table "DTO_COMIC_HISTORY"; comic and chapterList are stored as JSON. */
public class DtoComicHistoryDao extends AbstractDao<DtoComicHistory, Long> {
    public static final String TABLENAME = "DTO_COMIC_HISTORY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        public static final Property Comic = new Property(2, String.class, "comic", false, "COMIC");
        public static final Property ChapterList = new Property(3, String.class, "chapterList", false, "CHAPTER_LIST");
        /**
         * long.class rather than Long.class, so greenDAO treats time as non-null, matching the NOT
         * NULL column.
         */
        public static final Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    /**
     * Each converter is made once per DAO and reused for every row written or read.
     */
    private final ComicConvert comicConverter = new ComicConvert();
    private final ChapterListConvert chapterListConverter = new ChapterListConvert();

    public DtoComicHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // COMIC_ID is UNIQUE, so one comic has at most one history row; a plain insert for a comic
        // already present is rejected by SQLite.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DTO_COMIC_HISTORY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"COMIC_ID\" TEXT UNIQUE ,"
                + "\"COMIC\" TEXT,"
                + "\"CHAPTER_LIST\" TEXT,"
                + "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_COMIC_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoComicHistory entity) {
        // Without this, a slot left unbound for a null field would keep the value bound for the
        // previously written row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
        Comic comic = entity.getComic();
        if (comic != null) {
            // The Comic is stored as the converter's text; a null Comic leaves the column NULL.
            stmt.bindString(3, comicConverter.convertToDatabaseValue(comic));
        }
        List<ChapterList> chapterList = entity.getChapterList();
        if (chapterList != null) {
            stmt.bindString(4, chapterListConverter.convertToDatabaseValue(chapterList));
        }
        // Bound with no null check because time is primitive; an entity whose time was never set
        // stores 0.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoComicHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 for a NULL key, so a missing id is not mistaken for row 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DtoComicHistory readEntity(Cursor cursor, int offset) {
        return new DtoComicHistory(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : comicConverter.convertToEntityProperty(cursor.getString(offset + 2)),
                cursor.isNull(offset + 3) ? null : chapterListConverter.convertToEntityProperty(cursor.getString(offset + 3)),
                cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, DtoComicHistory entity, int offset) {
        // Refreshes an existing object in place; every field is overwritten, and NULL columns
        // become null.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setComicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComic(cursor.isNull(offset + 2) ? null : comicConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setChapterList(cursor.isNull(offset + 3) ? null : chapterListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(DtoComicHistory entity, long rowId) {
        // Writing the row id back, for example 1 for the first row, lets later updates and deletes
        // target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DtoComicHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DtoComicHistory entity) {
        // A null id marks the entity as not yet stored; this needs a non-null entity, while getKey
        // accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
