/*
 * Captures the Comic type so Gson can deserialize a single comic.
 */
package com.store.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.store.comic.mvvm.model.bean.Comic

class ComicReadComicToken : TypeToken<Comic>()
