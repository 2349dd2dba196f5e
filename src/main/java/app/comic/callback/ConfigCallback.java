/*
 * Receives the loaded Config wrapped in a Bean, or the failure's Throwable.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Config;

public interface ConfigCallback {

    /** 配置信息加载完成 */
    void onConfigLoaded(Bean<Config> bean);

    void onError(Throwable e);
}
