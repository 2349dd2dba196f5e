/*
 * Declares Retrofit endpoints for comic search and search recommendations, comic detail, chapter
 * purchase, ad-based chapter unlock, liked comics, download handling, and chapter list and detail
 * retrieval. Each method returns an RxJava Observable of a Bean wrapper. Retrofit sends the POST
 * only when that Observable is subscribed.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.Page;
import com.store.comic.mvvm.model.bean.download.ComicDownloadBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComicApi {

    /**
     * Page number and page size go as form fields, and the search text is sent under the field
     * name value.
     */
    @POST("search")
    @FormUrlEncoded
    Observable<Bean<Page>> search(@Field("value") String key, @Field("page") int page, @Field("limit") int limit);

    @POST("search_recommend")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> searchRecommend(@Field("plat") String plat);

    @POST("comic/detail")
    @FormUrlEncoded
    Observable<Bean<Comic>> getComicDetail(@Field("work_id") String id);

    @POST("comic/chapter_buy")
    @FormUrlEncoded
    Observable<Bean<Object>> chapterBuy(@Field("work_id") String id, @Field("chapter_id") String chapterId);

    @POST("comic/like")
    Observable<Bean<List<Comic>>> getLikedComics();

    @POST("my/download_handle")
    @FormUrlEncoded
    Observable<Bean<ComicDownloadBean>> downloadHandle(@Field("type") int i);

    @POST("watch_ad_unlock_chapter")
    @FormUrlEncoded
    Observable<Bean<Integer>> watchAdUnlockChapter(@Field("chapter_id") String chapterId, @Field("type") int type);

    @POST("v/comic/chapter_list")
    @FormUrlEncoded
    Observable<Bean<String>> getChapterList(@Field("work_id") String id);

    @POST("v/comic/chapter_detail")
    @FormUrlEncoded
    Observable<Bean<String>> getChapterDetail(@Field("work_id") String id, @Field("chapter_id") String chapterId);
}
