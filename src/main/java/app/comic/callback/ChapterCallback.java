/*
 * Chapter load, previous-chapter and next-chapter results each arrive on their own method with a
 * ChapterDetails bean, so an implementer can tell them apart; counts, saves and errors share this
 * interface.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.ChapterDetails;

/**
 * 章节内容回调
 */
public interface ChapterCallback {

    /** 章节元数据加载成功 */
    void onChapterLoaded(Bean<ChapterDetails> bean);

    /** 已切换到上一章 */
    void onPreviousChapter(Bean<ChapterDetails> bean);

    /** 已切换到下一章 */
    void onNextChapter(Bean<ChapterDetails> bean);

    /** 数量结果 */
    void onCountLoaded(Bean<Integer> bean);

    /** 保存操作完成 */
    void onSaved(Bean<Object> bean);

    void onError(Throwable e);
}
