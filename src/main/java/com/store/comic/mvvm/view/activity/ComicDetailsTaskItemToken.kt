/*
 * Captures List<Task.Item> so Gson can deserialize a list of task items.
 */
package com.store.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.store.comic.mvvm.model.bean.Task

class ComicDetailsTaskItemToken : TypeToken<List<Task.Item>>()
