/*
 * Captures List<ChapterList> so Gson can deserialize chapter lists for reading.
 */
package com.store.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.store.comic.mvvm.model.bean.ChapterList

class ComicReadChapterListToken : TypeToken<List<ChapterList>>()
