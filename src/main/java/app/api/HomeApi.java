/*
 * Retrofit endpoints that feed the home and browsing screens: banners, recommendation blocks and
 * their paged lists, ranking types and ranking lists, categories, category listings filtered by
 * free, status and hot, and free books. Each call is a POST that yields an Observable of Bean and
 * is sent when subscribed. Methods with no parameters leave out form encoding.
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi {

    /**
     * plat goes as an int here, while ComicApi.searchRecommend sends plat as a String. Both become
     * the same form text in the request body.
     */
    @POST("home/banner")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getBanners(@Field("plat") int i);

    @POST("home/recommend")
    @FormUrlEncoded
    Observable<Bean<List<Recommend>>> getRecommend(@Field("plat") int plat);

    @POST("home/recommend_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRecommendList(@Field("id") String id, @Field("page") int page, @Field("limit") int limit);

    @POST("home/ranking_type")
    Observable<Bean<List<LeaderboardBean>>> getRankingTypes();

    @POST("home/ranking_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRankingList(@Field("typeId") String id);

    @POST("comic/category")
    Observable<Bean<List<Category>>> getCategories();

    /**
     * 获取作品列表
     *
     * @param id     分类id
     * @param free   是否为限免
     * @param status 写作状态
     * @param hot    热门筛选
     * @param page   页数
     * @param limit  每页大小
     */
    @POST("comic/category_detail")
    @FormUrlEncoded
    Observable<Bean<Page>> getCategoryDetail(@Field("id") int id, @Field("free") int free, @Field("status") int status, @Field("hot") int hot, @Field("page") int page, @Field("limit") int limit);

    @POST("free/book")
    @FormUrlEncoded
    Observable<Bean<Page>> getFreeBooks(@Field("page") int page, @Field("limit") int limit);
}
