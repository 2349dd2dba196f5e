package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.AD;
import com.store.comic.mvvm.model.bean.PopContentBean;
import com.store.comic.mvvm.model.bean.PopSwitchBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * Only getAds takes a parameter and carries @FormUrlEncoded. The two popup endpoints take no arguments.
 */
public interface AdApi {

    // 获取广告信息
    @POST("ad")
    @FormUrlEncoded
    Observable<Bean<List<AD>>> getAds(
        @Field("id") String id
    );

    //弹窗状态
    @POST("popup/index")
    Observable<Bean<PopSwitchBean>> getPopupSwitch();

    //弹窗内容
    @POST("popup/get_content")
    Observable<Bean<PopContentBean>> getPopupContent();

}
