/*
 * Shelf model that implements ReaderApi on top of ComicFollowApi. It loads pages of followed
 * comics and makes follow and unfollow calls, each forwarded directly to a proxy built from the
 * shared application Retrofit.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Page;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.ReaderApi;

public final class ShelfModel extends BaseModel implements ReaderApi {

    public final ComicFollowApi api;

    public ShelfModel() {
        this.api = BaseApplication.getRetrofit().create(ComicFollowApi.class);
    }

    @Override
    public Observable<Bean<Page>> getPages(int lastId, int limit) {
        return api.getMyComic(lastId, limit);
    }

    @Override
    public Observable<Bean<String>> getChapterUrl(String word_ids) {
        // Going by the calls, getChapterUrl batch-unfollows the given ids, getImageUrl unfollows
        // one work and getToken follows one work.
        return api.batchUnfollow(word_ids);
    }

    @Override
    public Observable<Bean<String>> getImageUrl(String work_id) {
        return api.unfollow(work_id);
    }

    @Override
    public Observable<Bean<String>> getToken(String work_id) {
        return api.follow(work_id);
    }
}
