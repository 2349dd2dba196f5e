/*
 * Which success method fires tells the caller the source; an error arrives without saying which
 * screen's request failed.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

/**
 * The follow answers for the details screen and for the reader arrive through separate methods but
 * share one onError.
 */
public interface FollowCallback {
    void onFollowedFromDetails(Bean<String> bean);
    void onFollowedFromReader(Bean<String> bean);
    void onError(Throwable e);
}
