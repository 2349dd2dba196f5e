/*
 * Receives a Bean-wrapped BannerInfo list, or the Throwable when loading fails.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

public interface BannerCallback {
    void onBannersLoaded(Bean<List<BannerInfo>> bean);
    void onError(Throwable e);
}
