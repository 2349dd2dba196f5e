package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BannerInfo;
import com.store.comic.mvvm.model.bean.Category;
import com.store.comic.mvvm.model.bean.LeaderboardBean;
import com.store.comic.mvvm.model.bean.Page;
import com.store.comic.mvvm.model.bean.Recommend;

import io.reactivex.Observable;

import java.util.List;

/** 首页内容接口 */
public interface ContentApi {

    /** 获取分类列表 */
    Observable<Bean<List<Category>>> getCategories();

    /** 获取排行榜列表 */
    Observable<Bean<List<LeaderboardBean>>> getLeaderboards();

    /** 获取漫画列表 */
    Observable<Bean<Page>> getPage(int categoryId, int pageSize);

    /** 获取筛选后的漫画列表 */
    Observable<Bean<Page>> getFilteredPage(int categoryId, int tagId,
                                           int sortBy, int status, int gender, int mode);

    /** 获取推荐列表 */
    Observable<Bean<List<Recommend>>> getRecommends(int limit);

    /** 获取首页轮播图 */
    Observable<Bean<List<BannerInfo>>> getBanners(int target);

    /** 获取轮播图列表 */
    Observable<Bean<List<BannerInfo>>> getBannersByType(String position);

    /** 获取轮播图分组 */
    Observable<Bean<List<BannerInfo>>> getBannerGroup(String version, int width, int height);
}
