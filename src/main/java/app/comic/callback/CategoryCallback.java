/*
 * Receives a Bean-wrapped Category list and a Page through separate methods, with one onError
 * handling failures for both.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Category;
import com.store.comic.mvvm.model.bean.Page;

import java.util.List;

public interface CategoryCallback {
    void onCategoriesLoaded(Bean<List<Category>> bean);
    void onPageLoaded(Bean<Page> bean);
    void onError(Throwable e);
}
