/*
 * Retrofit endpoint that requests a conversion code for a user.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.JointMemberBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StoryConversionApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segments in the base URL.
     */
    @POST("/story_conversion_code/create_code")
    @FormUrlEncoded
    Observable<Bean<JointMemberBean>> createCode(@Field("cartoon_user_id") String userId,
            @Field("cartoon_user_mobile") String mobile, @Field("code_type") String codeType);
}
