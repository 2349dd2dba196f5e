/*
 * Retrofit endpoints for the user's followed comics: a paged list, follow and unfollow of one work
 * by id, and a batch unfollow. All of them are form-encoded POSTs that return Observables of Bean.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Page;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComicFollowApi {
    @POST("comic/my_comic")
    @FormUrlEncoded
    Observable<Bean<Page>> getMyComic(@Field("page") int page, @Field("limit") int limit);

    /**
     * follow and unfollow send the same single work_id form field and differ only in path.
     */
    @POST("comic/follow")
    @FormUrlEncoded
    Observable<Bean<String>> follow(@Field("work_id") String id);

    @POST("comic/unfollow")
    @FormUrlEncoded
    Observable<Bean<String>> unfollow(@Field("work_id") String id);

    /**
     * 批量取消关注漫画
     */
    @POST("comic/batch_unfollow")
    @FormUrlEncoded
    Observable<Bean<String>> batchUnfollow(@Field("word_ids") String ids);
}
