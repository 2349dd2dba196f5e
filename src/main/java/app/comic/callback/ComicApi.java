package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.Page;
import com.store.comic.mvvm.model.bean.download.ComicDownloadBean;

import io.reactivex.Observable;

import java.util.List;

/** 漫画接口 */
public interface ComicApi {

    /** 漫画列表 */
    Observable<Bean<List<Comic>>> getComics();

    /** 封面 */
    Observable<Bean<String>> getCover(String sort);

    /** 漫画评分 */
    Observable<Bean<Integer>> getRating(String body, int count);

    /** 漫画详情 */
    Observable<Bean<Comic>> getComic(String keyword);

    /** 轮播图 */
    Observable<Bean<List<BannerInfo>>> getBanners(String area);

    /** 章节 */
    Observable<Bean<String>> getChapters(String time, String isAsc);

    /** 分页列表 */
    Observable<Bean<Page>> getPageList(String keyword, int page, int size);

    /** 获取下载信息 */
    Observable<Bean<ComicDownloadBean>> getDownloadInfo(int comicId);
}
