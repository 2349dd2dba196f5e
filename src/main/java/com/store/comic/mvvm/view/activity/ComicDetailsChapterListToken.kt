/*
 * Captures List<ChapterList> so Gson can deserialize a list of chapters.
 */
package com.store.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.store.comic.mvvm.model.bean.ChapterList

class ComicDetailsChapterListToken : TypeToken<List<ChapterList>>()
