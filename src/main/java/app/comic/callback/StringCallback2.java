package app.comic.callback;

import com.shulin.tools.bean.Bean;

/**
 * Two string results arrive through separate methods but share one onError.
 */
public interface StringCallback2 {
    void onFirstStringLoaded(Bean<String> bean);
    void onSecondStringLoaded(Bean<String> bean);
    void onError(Throwable e);
}
