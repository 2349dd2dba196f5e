/*
 * Reader data: a link as Bean<String> and a Page bean arrive on separate methods, with a shared
 * error path.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Page;

/**
 * 翻页 / 阅读器相关回调
 */
public interface PageCallback {

    /** 链接加载完成 */
    void onUrl(Bean<String> bean);

    /** 页码列表加载完成 */
    void onPage(Bean<Page> bean);

    void onError(Throwable e);
}
