/*
 * Holds one offline comic row: database id, comic id, the Comic and a list of DownloadComicBean
 * entries. The DAO builds it with the four-argument constructor when reading and sets id after an
 * insert.
 */
package com.store.comic.mvvm.model.bean.dto;

import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.List;

/** A comic kept for offline reading, with the chapters queued or downloaded. */
public class DtoComic {
    /**
     * Null until the entity is first inserted; the DAO's hasKey reads a null id as a new entity.
     */
    private Long id;
    private String comicId;
    private Comic comic;
    private List<DownloadComicBean> workIds;

    public DtoComic(Long id, String comicId, Comic comic, List<DownloadComicBean> workIds) {
        this.id = id;
        this.comicId = comicId;
        this.comic = comic;
        this.workIds = workIds;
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

    public List<DownloadComicBean> getWorkIds() {
        return workIds;
    }

    public void setWorkIds(List<DownloadComicBean> workIds) {
        this.workIds = workIds;
    }
}
