/*
 * Delivers a loaded list of AD items wrapped in a Bean, or the Throwable if loading failed.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.AD;

import java.util.List;

/**
 * 广告回调
 */
public interface AdCallback {

    /** 广告列表加载完成 */
    void onAds(Bean<List<AD>> bean);

    void onError(Throwable e);
}
