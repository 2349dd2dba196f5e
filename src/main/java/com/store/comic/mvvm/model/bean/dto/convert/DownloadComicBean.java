/*
 * Holds one downloaded chapter of a comic: its work and chapter ids, title, queue priority,
 * status, position and the page content list. Getters replace a missing id, title or status with a
 * default, so callers reading those never see null. The content list and position come back as
 * stored and may be null. The nested Content type carries per-page size, url and ordering fields
 * in the same style, but the content field does not hold it.
 */
package com.store.comic.mvvm.model.bean.dto.convert;

import com.store.comic.mvvm.model.bean.ChapterDetails;

import java.util.List;

public final class DownloadComicBean {
    private String workId;
    private String chapter_id;
    private String title;
    /**
     * Starts at -1 while no priority has been set; setPriority overwrites it with any int.
     */
    private int priority = -1;
    private List<ChapterDetails.Content> content;
    private Integer status;
    private Integer position;

    /**
     * An unset chapter id reads as the string "0", the same fallback getWorkId uses, so both ids
     * compare as "0" rather than null.
     */
    public final String getChapter_id() {
        String chapterId = this.chapter_id;
        return chapterId == null ? "0" : chapterId;
    }

    public final List<ChapterDetails.Content> getContent() {
        return this.content;
    }

    /**
     * Unlike status, a missing position is not defaulted and comes back as null, so unboxing it to
     * int throws NullPointerException.
     */
    public final Integer getPosition() {
        return this.position;
    }

    public final int getPriority() {
        return this.priority;
    }

    /**
     * A status that was never set, or was set to null, comes back as 0, so callers cannot tell an
     * unset status from an explicit 0.
     */
    public final Integer getStatus() {
        Integer status = this.status;
        if (status == null) {
            return 0;
        }
        return status;
    }

    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public final String getWorkId() {
        String workId = this.workId;
        return workId == null ? "0" : workId;
    }

    public final void setChapter_id(String chapterId) {
        this.chapter_id = chapterId;
    }

    public final void setContent(List<ChapterDetails.Content> content) {
        this.content = content;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Declared as an inner, non-static class, so creating one needs an enclosing DownloadComicBean
     * instance. Its string getters return "" for null, and its int fields start at 0.
     */
    public final class Content {
        private int count;
        private int height;
        private String id;
        private int position;
        private String title;
        private int type;
        private String url;
        private int width;

        public final int getCount() {
            return this.count;
        }

        public final int getHeight() {
            return this.height;
        }

        public final String getId() {
            String id = this.id;
            return id == null ? "" : id;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getTitle() {
            String title = this.title;
            return title == null ? "" : title;
        }

        public final int getType() {
            return this.type;
        }

        public final String getUrl() {
            String url = this.url;
            return url == null ? "" : url;
        }

        public final int getWidth() {
            return this.width;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final void setWidth(int width) {
            this.width = width;
        }
    }
}
