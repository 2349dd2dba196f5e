/*
 * Holds one reading-history row: database id, comic id, the Comic, its chapter list and a time.
 * The DAO builds it through the constructor when reading, fills it through the setters when
 * refreshing it in place, and sets id after an insert.
 */
package com.store.comic.mvvm.model.bean.dto;

import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.model.bean.Comic;

import java.util.List;

/** A reading-history entry; time orders the entries. */
public class DtoComicHistory {
    private Long id;
    private String comicId;
    private Comic comic;
    private List<ChapterList> chapterList;
    /**
     * Primitive, so never null and 0 when unset; the table's TIME column is NOT NULL to match.
     */
    private long time;

    public DtoComicHistory(Long id, String comicId, Comic comic, List<ChapterList> chapterList, long time) {
        this.id = id;
        this.comicId = comicId;
        this.comic = comic;
        this.chapterList = chapterList;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public Comic getComic() {
        return comic;
    }

    public void setComic(Comic comic) {
        this.comic = comic;
    }

    public List<ChapterList> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterList> chapterList) {
        this.chapterList = chapterList;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
