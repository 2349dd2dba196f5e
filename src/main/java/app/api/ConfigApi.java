package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Config;

import io.reactivex.Observable;

import u1fab.u1d29.u1c0c;

/**
 * Configuration is fetched as one object, with no parameters.
 */
public interface ConfigApi {

    @u1c0c("about/config_v3")
    Observable<Bean<Config>> getConfig();

}
