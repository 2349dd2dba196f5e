package com.store.comic.mvvm.viewmodel

import app.api.ShelfModel
import app.base.core.mvvm.BaseModel
import app.base.core.mvvm.BaseViewModel
import app.comic.callback.StringCallback2
import app.comic.callback.TwoStringListener2

/**
 * Follows a comic for the screen (its StringCallback2): the details screen's follow (first value)
 * answers onFirstStringLoaded, the reader's (second value) onSecondStringLoaded.
 */
class FollowViewModel : BaseViewModel<StringCallback2, ShelfModel>(), TwoStringListener2 {
    override fun createModel(): BaseModel = ShelfModel()

    override fun onFirstValue(value: String) =
        execute(model.getToken(value), { callback.onFirstStringLoaded(it) }, { callback.onError(it) })

    override fun onSecondValue(comicId: String) =
        execute(model.getToken(comicId), { callback.onSecondStringLoaded(it) }, { callback.onError(it) })
}
