/*
 * Adapts the callback ComicApi to a Retrofit proxy of app.api.ComicApi, passing arguments in the
 * same order and returning each Observable unchanged, so subscribers get the raw Bean wrapper. No
 * state is kept beyond the proxy, which is created once per repository.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.Page;
import com.store.comic.mvvm.model.bean.download.ComicDownloadBean;

import io.reactivex.Observable;

import java.util.List;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;

/**
 * Each callback ComicApi method forwards to one ComicApi call. Names differ between the two, so follow
 * the call made.
 */
public final class ComicRepository extends BaseModel implements app.comic.callback.ComicApi {
    public final ComicApi api;

    public ComicRepository() {
        // Reads the shared Retrofit at construction, so the application must have set it up before
        // a repository is built.
        api = BaseApplication.getRetrofit().create(ComicApi.class);
    }

    @Override
    public Observable<Bean<String>> getChapters(
        String work_id,
        String chapter_id
    ) {
        return api.getChapterDetail(
            work_id,
            chapter_id
        );
    }

    @Override
    public Observable<Bean<Page>> getPageList(
        String value,
        int page,
        int pagesize
    ) {
        return api.search(
            value,
            page,
            pagesize
        );
    }

    @Override
    public Observable<Bean<List<Comic>>> getComics() {
        return api.getLikedComics();
    }

    @Override
    public Observable<Bean<ComicDownloadBean>> getDownloadInfo(int download_id) {
        return api.downloadHandle(download_id);
    }

    /**
     * getCover returns the result of getChapterList for work_id, typed as a Bean of String.
     */
    @Override
    public Observable<Bean<String>> getCover(String work_id) {
        return api.getChapterList(
            work_id
        );
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> getBanners(String msg_id) {
        return api.searchRecommend(
            msg_id
        );
    }

    @Override
    public Observable<Bean<Comic>> getComic(String work_id) {
        return api.getComicDetail(
            work_id
        );
    }

    /**
     * lastChapterId is passed as the second argument of watchAdUnlockChapter, and the Integer
     * payload is whatever that call returns.
     */
    @Override
    public Observable<Bean<Integer>> getRating(String chapter_id, int lastChapterId) {
        return api.watchAdUnlockChapter(
            chapter_id,
            lastChapterId
        );
    }

}
