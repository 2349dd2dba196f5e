/*
 * Declares one POST with no arguments that fetches the configuration wrapped in Bean.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Config;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ConfigApi {

    @POST("about/config_v3")
    Observable<Bean<Config>> getConfig();

}
