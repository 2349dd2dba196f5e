/*
 * Receives BannerInfo and Recommend lists through separate Bean-wrapped callbacks, and both share
 * one onError for failures.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.Recommend;

import java.util.List;

public interface HomeCallback {
    void onBannersLoaded(Bean<List<BannerInfo>> bean);
    void onRecommendsLoaded(Bean<List<Recommend>> bean);
    void onError(Throwable e);
}
