/*
 * Loads what the reader needs and delivers it to the screen's callback. loadChapterList decodes
 * the chapter list, stores it in AppConfig.chapterList and passes it on. The three chapter loaders
 * share load, which serves details from AppConfig.chapterDetailsCache or else fetches, decodes and
 * caches them. unlock drops a chapter's cached details before asking the server.
 */
package com.store.comic.mvvm.viewmodel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.ChapterDetails;
import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.view.activity.ComicReadChapterListToken;

import java.util.ArrayList;
import java.util.List;

import app.api.ComicRepository;
import app.base.core.mvvm.BaseModel;
import app.base.core.mvvm.BaseViewModel;
import app.binding.StringUtil;
import app.comic.callback.ChapterCallback;
import app.comic.callback.ComicApi;
import app.config.AppConfig;
import app.member.vip.ChapterDetailsTypeToken;
import app.prefs.json.JsonCodec;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The reader's chapters: list, pages (cached in AppConfig.chapterDetailsCache) and unlocks. Results
 * go to the callback current when they arrive (the screen may have been recreated).
 */
public class ReadViewModel extends BaseViewModel<ChapterCallback, ComicApi> {
    private static final Gson gson = new Gson();

    @Override
    public BaseModel createModel() {
        return new ComicRepository();
    }

    /** Loads the comic's chapters into AppConfig.chapterList, then hands them on. */
    public void loadChapterList(String workId, Consumer<List<ChapterList>> then) {
        execute(model.getCover(workId), bean -> {
            // A non-200 code and a list that decodes to null both end as an error carrying the
            // server's message. Only the data of a 200 reply is decoded.
            List<? extends ChapterList> list = bean.getCode() == 200 ? JsonCodec.fromJson(StringUtil.decodeData(bean.getData()), new ComicReadChapterListToken()) : null;
            if (list == null) {
                callback.onError(new IllegalStateException(bean.getMsg()));
                return;
            }
            // Copies into a new list, so the shared AppConfig.chapterList is not the decoder's own
            // list object.
            AppConfig.chapterList = new ArrayList<>(list);
            then.accept(AppConfig.chapterList);
        }, e -> callback.onError(e));
    }

    public void loadChapter(String workId, String chapterId) {
        load(workId, chapterId, b -> callback.onChapterLoaded(b));
    }

    public void loadPrevChapter(String workId, String chapterId) {
        load(workId, chapterId, b -> callback.onPreviousChapter(b));
    }

    public void loadNextChapter(String workId, String chapterId) {
        load(workId, chapterId, b -> callback.onNextChapter(b));
    }

    /** Ad unlock (type 1) or reading report (type 2) of a chapter; the answer goes to onCountLoaded. */
    public void unlock(String chapterId, int type) {
        // Dropping the cached details first makes the next load of this chapter go to the server,
        // so it sees the effect of this request.
        AppConfig.chapterDetailsCache.remove(chapterId);
        execute(model.getRating(chapterId, type), b -> callback.onCountLoaded(b), e -> callback.onError(e));
    }

    private void load(String workId, String chapterId, Consumer<Bean<ChapterDetails>> done) {
        Bean<ChapterDetails> cached = AppConfig.chapterDetailsCache.get(chapterId);
        if (cached != null) {
            // Cached details still go through execute, so cached and fetched results reach done
            // along the same path.
            execute(Observable.just(cached), done, e -> callback.onError(e));
            return;
        }
        execute(model.getChapters(workId, chapterId), bean -> {
            // The server sends the details as a JSON string: put it in the envelope the token reads.
            JsonObject envelope = gson.toJsonTree(bean).getAsJsonObject();
            if (bean.getData() != null) {
                envelope.add("data", JsonParser.parseString(StringUtil.decodeData(bean.getData())));
            }
            Bean<ChapterDetails> details = gson.fromJson(envelope, new ChapterDetailsTypeToken().getType());
            // Only successful replies are cached. A failed one is still passed on and is fetched
            // again next time.
            if (details.getCode() == 200) {
                AppConfig.chapterDetailsCache.put(chapterId, details);
            }
            done.accept(details);
        }, e -> callback.onError(e));
    }
}
