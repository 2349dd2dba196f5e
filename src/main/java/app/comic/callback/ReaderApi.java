package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Page;

import io.reactivex.Observable;

/**
 * 阅读器接口
 */
public interface ReaderApi {

    /** 获取页列表 */
    Observable<Bean<Page>> getPages(int comicId, int chapterId);

    /** 获取图片 URL */
    Observable<Bean<String>> getImageUrl(String imagePath);

    /** 获取阅读链接 */
    Observable<Bean<String>> getChapterUrl(String comicId);

    /** 获取 token */
    Observable<Bean<String>> getToken(String chapterId);
}
