/*
 * Checks that a comic and a reading history entry, each holding beans parsed with JsonCodec, come
 * back intact after a write through the DAO session and a reload. The comic, its download entries
 * and its chapter list are inserted through the two DAOs and then loaded by the returned row ids.
 * Both sides are compared as re-serialised JSON, so any field the stored converters drop or change
 * shows up as a differing string.
 */
package com.store.comic.app;

import static org.junit.Assert.*;

import com.google.gson.reflect.TypeToken;
import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.dto.DaoSession;
import com.store.comic.mvvm.model.bean.dto.DtoComic;
import com.store.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.store.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.db.migration.SessionHolder;
import app.prefs.json.JsonCodec;

@RunWith(RobolectricTestRunner.class)
public class StoredComicsTest {
    @Test
    public void comicAndHistoryReadBackThroughTheConverters() {
        DaoSession session = SessionHolder.session;
        Comic comic = JsonCodec.fromJson("{\"id\":\"c7\"}", Comic.class);
        List<DownloadComicBean> works = JsonCodec.fromJson("[{\"workId\":\"c7\",\"chapter_id\":\"3\",\"title\":\"Ch 3\","
                + "\"priority\":2,\"status\":1,\"position\":4,\"content\":[{}]}]", new TypeToken<List<DownloadComicBean>>() {});
        List<ChapterList> chapters = JsonCodec.fromJson("[{\"work_id\":\"c7\",\"chapter_id\":\"3\",\"status\":1}]",
                new TypeToken<List<ChapterList>>() {});

        // The null primary key lets the DAO assign the row id, which insert returns and load uses
        // below.
        long id = session.getDtoComicDao().insert(new DtoComic(null, "c7", comic, works));
        long hid = session.getDtoComicHistoryDao().insert(new DtoComicHistory(null, "c7", comic, chapters, 1234L));
        // Clearing the session's identity cache makes load rebuild each entity from its stored
        // columns. Without it, load would hand back the objects inserted above, and every check
        // would compare an object with itself.
        session.clear();

        DtoComic stored = session.getDtoComicDao().load(id);
        assertEquals("c7", stored.getComic().getId());
        assertEquals(JsonCodec.toJson(works), JsonCodec.toJson(stored.getWorkIds()));
        // The one empty content object must come back as a one-element list rather than being
        // dropped.
        assertEquals(1, stored.getWorkIds().get(0).getContent().size());
        DtoComicHistory history = session.getDtoComicHistoryDao().load(hid);
        assertEquals(JsonCodec.toJson(comic), JsonCodec.toJson(history.getComic()));
        assertEquals("3", history.getChapterList().get(0).getChapter_id());
        assertEquals(JsonCodec.toJson(chapters), JsonCodec.toJson(history.getChapterList()));
        assertEquals(1234L, history.getTime());
    }
}
