/*
 * Follows a comic through the model's getToken request, started either from the details screen or
 * from the reader. Both paths send the same request; they differ only in which callback method
 * receives the result, so the screen can tell where the follow started. Errors go to onError in
 * both cases.
 */
package com.store.comic.mvvm.viewmodel

import app.api.ShelfModel
import app.base.core.mvvm.BaseModel
import app.base.core.mvvm.BaseViewModel
import app.comic.callback.FollowCallback
import app.comic.callback.FollowListener

/**
 * Follows a comic for the screen (its FollowCallback): the details screen's follow answers
 * onFollowedFromDetails, the reader's onFollowedFromReader.
 */
class FollowViewModel : BaseViewModel<FollowCallback, ShelfModel>(), FollowListener {
    override fun createModel(): BaseModel = ShelfModel()

    override fun followFromDetails(comicId: String) =
        execute(model.getToken(comicId), { callback.onFollowedFromDetails(it) }, { callback.onError(it) })

    override fun followFromReader(comicId: String) =
        execute(model.getToken(comicId), { callback.onFollowedFromReader(it) }, { callback.onError(it) })
}
