/*
 * Retrofit service with one form-encoded POST that pages the video list by page and limit,
 * returning the list as a String inside Bean.
 */
package app.api;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoApi {

    /**
     * 获取视频列表
     */
    @POST("welfare/video/list")
    @FormUrlEncoded
    Observable<Bean<String>> getVideoList(@Field("page") int page,
                                          @Field("limit") int limit);
}
