/*
 * Maps DtoComic to the DTO_COMIC table. The id and comic id go into their own columns, while the
 * Comic and the download list pass through the two converters to text on write and back on read.
 * The Properties ordinals 0 to 3 are the column order of createTable, the cursor offsets
 * readEntity uses and, plus one, the statement slots bindValues fills, so a new column has to be
 * added in all of these places together.
 */
package com.store.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.dto.convert.ComicConvert;
import com.store.comic.mvvm.model.bean.dto.convert.ComicWorkIdsConvert;
import com.store.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/** DAO of table "DTO_COMIC"; comic and workIds are stored as JSON. */
public class DtoComicDao extends AbstractDao<DtoComic, Long> {
    public static final String TABLENAME = "DTO_COMIC";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        /**
         * String rather than Comic, because the column stores the converter's text.
         */
        public static final Property Comic = new Property(2, String.class, "comic", false, "COMIC");
        public static final Property WorkIds = new Property(3, String.class, "workIds", false, "WORK_IDS");
    }

    private final ComicConvert comicConverter = new ComicConvert();
    private final ComicWorkIdsConvert workIdsConverter = new ComicWorkIdsConvert();

    public DtoComicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // COMIC_ID is UNIQUE, so a plain insert of a second row for the same comic id is rejected
        // by SQLite instead of adding a duplicate.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DTO_COMIC\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"COMIC_ID\" TEXT UNIQUE ,"
                + "\"COMIC\" TEXT,"
                + "\"WORK_IDS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_COMIC\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoComic entity) {
        // The statement is reused between rows and a null field is stored by leaving its slot
        // unbound, so without this clear the previous entity's value would be written instead.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Unbound when null, so the insert sends NULL and AUTOINCREMENT picks the next id.
            stmt.bindLong(1, id);
        }
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
        Comic comic = entity.getComic();
        if (comic != null) {
            stmt.bindString(3, comicConverter.convertToDatabaseValue(comic));
        }
        List<DownloadComicBean> workIds = entity.getWorkIds();
        if (workIds != null) {
            stmt.bindString(4, workIdsConverter.convertToDatabaseValue(workIds));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoComic entity) {
        // Wraps the platform statement so both bind paths run the one method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DtoComic readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+3 in Properties order; a NULL column becomes null without
        // calling the converter.
        return new DtoComic(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : comicConverter.convertToEntityProperty(cursor.getString(offset + 2)),
                cursor.isNull(offset + 3) ? null : workIdsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    public void readEntity(Cursor cursor, DtoComic entity, int offset) {
        // Overwrites every field of an existing entity in place, setting null wherever the column
        // is NULL.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setComicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComic(cursor.isNull(offset + 2) ? null : comicConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setWorkIds(cursor.isNull(offset + 3) ? null : workIdsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(DtoComic entity, long rowId) {
        // The first row in an empty table gets rowId 1; storing it here lets later updates and
        // deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DtoComic entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DtoComic entity) {
        // greenDAO's save uses this, inserting on a null id and updating otherwise; unlike getKey,
        // it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
