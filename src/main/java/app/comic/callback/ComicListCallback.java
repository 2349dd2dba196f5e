/*
 * Receives a Bean-wrapped list of Comic items, or the Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Comic;

import java.util.List;

public interface ComicListCallback {
    void onComicsLoaded(Bean<List<Comic>> bean);
    void onError(Throwable e);
}
