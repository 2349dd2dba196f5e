package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.message.InteractMessage;
import com.store.comic.mvvm.model.bean.message.MessageList;
import com.store.comic.mvvm.model.bean.message.SystemMessage;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息service
 */
public interface MessageApi {

    /**
     * 获取系统消息
     */
    @POST("message/system_list")
    @FormUrlEncoded
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@Field("page") int page,
                                                                   @Field("limit") int limit);

    /**
     * 获取互动消息
     */
    @POST("message/interact_list")
    @FormUrlEncoded
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(@Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * 清空消息
     */
    @POST("message/clear")
    @FormUrlEncoded
    Observable<Bean<Object>> clearMessage(@Field("messageId") String messageId);
}
