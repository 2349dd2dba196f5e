/*
 * Receives several download results, each wrapped in Bean: a String, the Comic, a next
 * ChapterDetails and the ComicDownloadBean, with one onError covering failures for all of them.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.ChapterDetails;
import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.download.ComicDownloadBean;

public interface DownloadCallback {
    void onStringLoaded(Bean<String> t);
    void onComicLoaded(Bean<Comic> t);
    void onNextChapter(Bean<ChapterDetails> t);
    void onDownloadLoaded(Bean<ComicDownloadBean> t);
    void onError(Throwable e);
}
