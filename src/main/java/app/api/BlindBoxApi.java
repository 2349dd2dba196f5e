/*
 * Declares two form-encoded POST endpoints: one creates an entry from age, wxid, city, content and
 * sex, and the other looks one up by sex.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BlindBoxBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface BlindBoxApi {

    /**
     * Ints are sent as decimal text, so sex 1 becomes sex=1.
     */
    @POST("blind_box/create")
    @FormUrlEncoded
    Observable<Bean<Object>> createBlindBox(
        @Field("age") int age,
        @Field("wxid") String wxid,
        @Field("city") String city,
        @Field("content") String content,
        @Field("sex") int sex
    );

    @POST("blind_box/find")
    @FormUrlEncoded
    Observable<Bean<BlindBoxBean>> findBlindBox(@Field("sex") int sex);

}
