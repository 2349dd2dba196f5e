/*
 * Exposes the paged video list as fetchStrings, passing page and limit to a VideoApi proxy that
 * createRetrofit builds against its own base address.
 */
package app.api;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.StringApi;

public final class VideoModel extends BaseModel implements StringApi {

    public final VideoApi api;

    public VideoModel() {
        this.api = BaseApplication.createRetrofit("http://video-service.example/").create(VideoApi.class);
    }

    @Override
    public Observable<Bean<String>> fetchStrings(int page, int limit) {
        return api.getVideoList(page, limit);
    }
}
