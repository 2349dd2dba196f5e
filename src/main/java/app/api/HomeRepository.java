/*
 * Implements ContentApi for home content by forwarding each call to a Retrofit proxy of HomeApi
 * created in the constructor. Arguments pass through in order and the Observables come back
 * unchanged, so the endpoint and the subscriber handle paging, filtering and errors.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.Category;
import com.store.comic.mvvm.model.bean.LeaderboardBean;
import com.store.comic.mvvm.model.bean.Page;
import com.store.comic.mvvm.model.bean.Recommend;

import io.reactivex.Observable;

import java.util.List;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.ContentApi;

public final class HomeRepository extends BaseModel implements ContentApi {
    public final HomeApi api;

    public HomeRepository() {
        api = BaseApplication.getRetrofit().create(HomeApi.class);
    }

    @Override
    public Observable<Bean<List<LeaderboardBean>>> getLeaderboards() {
        return api.getRankingTypes();
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> getBanners(int type) {
        return api.getBanners(type);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> getBannersByType(String id) {
        // Forwards id to getRankingList; getBanners and getBannerGroup reach other endpoints.
        return api.getRankingList(id);
    }

    @Override
    public Observable<Bean<List<Category>>> getCategories() {
        return api.getCategories();
    }

    /**
     * The six ints keep their order: cat, gender, sort, status, page, limit. Because all six share
     * the int type, swapping any two at the call site still compiles.
     */
    @Override
    public Observable<Bean<Page>> getFilteredPage(int cat, int gender, int sort, int status, int page, int limit) {
        return api.getCategoryDetail(cat, gender, sort, status, page, limit);
    }

    @Override
    public Observable<Bean<Page>> getPage(int page, int limit) {
        // Unfiltered paging uses getFreeBooks.
        return api.getFreeBooks(page, limit);
    }

    /**
     * id, page and limit go to getRecommendList, which returns BannerInfo items here.
     */
    @Override
    public Observable<Bean<List<BannerInfo>>> getBannerGroup(String id, int page, int limit) {
        return api.getRecommendList(id, page, limit);
    }

    @Override
    public Observable<Bean<List<Recommend>>> getRecommends(int page) {
        return api.getRecommend(page);
    }

}
