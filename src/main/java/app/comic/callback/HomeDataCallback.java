/*
 * Receives banner and leaderboard lists on separate methods, each wrapped in a Bean, with one
 * shared error path.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.LeaderboardBean;

import java.util.List;

public interface HomeDataCallback {
    void onBanners(Bean<List<BannerInfo>> bean);
    void onLeaderboards(Bean<List<LeaderboardBean>> bean);
    void onError(Throwable t);
}
