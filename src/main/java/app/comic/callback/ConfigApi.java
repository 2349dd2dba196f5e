package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Config;

import io.reactivex.Observable;

/**
 * 配置接口
 */
public interface ConfigApi {

    /** 配置信息 */
    Observable<Bean<Config>> getConfig();
}
