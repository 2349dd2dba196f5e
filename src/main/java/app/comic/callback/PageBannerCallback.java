/*
 * Receives a Bean-wrapped Page and a BannerInfo list through separate methods, with one onError
 * for any failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.Page;

import java.util.List;

public interface PageBannerCallback {
    void onPageLoaded(Bean<Page> bean);
    void onBannersLoaded(Bean<List<BannerInfo>> bean);
    void onError(Throwable e);
}
